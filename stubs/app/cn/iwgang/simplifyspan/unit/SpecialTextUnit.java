// Stand-in for the SimplifySpan library, which is not served: one piece of text with its colour, size (sp) and click.
package cn.iwgang.simplifyspan.unit;

public class SpecialTextUnit {
    private final String text;
    private int textColor;
    private boolean hasColor;
    private float textSize;
    private SpecialClickableUnit clickableUnit;

    public SpecialTextUnit(String text) {
        this.text = text;
    }

    public SpecialTextUnit setTextColor(int color) {
        this.textColor = color;
        this.hasColor = true;
        return this;
    }

    public SpecialTextUnit setTextSize(float sp) {
        this.textSize = sp;
        return this;
    }

    public SpecialTextUnit setClickableUnit(SpecialClickableUnit unit) {
        this.clickableUnit = unit;
        return this;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean hasTextColor() {
        return hasColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public SpecialClickableUnit getClickableUnit() {
        return clickableUnit;
    }
}
