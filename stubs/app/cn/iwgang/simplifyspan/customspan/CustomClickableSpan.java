// Stand-in for the SimplifySpan library, which is not served: the span on a clickable part; it carries the unit's tag to the listener.
package cn.iwgang.simplifyspan.customspan;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;

public class CustomClickableSpan extends ClickableSpan {
    private final SpecialClickableUnit unit;
    private final Integer textColor;

    public CustomClickableSpan(SpecialClickableUnit unit, Integer textColor) {
        this.unit = unit;
        this.textColor = textColor;
    }

    public Object getTag() {
        return unit.getTag();
    }

    @Override
    public void onClick(View widget) {
        if (unit.getListener() != null) {
            unit.getListener().onClick((TextView) widget, this);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (textColor != null) {
            ds.setColor(textColor);
        }
        ds.setUnderlineText(false);
    }
}
