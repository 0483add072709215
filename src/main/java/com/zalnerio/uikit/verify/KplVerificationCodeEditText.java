/*
 * Turns an EditText into a row of code cells. An input filter limits the text to figures
 * characters, and onDraw paints one cell per figure with a bottom line and the character typed for
 * it. The cell whose index equals the text length is the selected one. Each change moves the
 * cursor to the end and goes to the listener, followed by onInputCompleted when the length reaches
 * figures. Every setter stores its value and redraws.
 */
package com.zalnerio.uikit.verify;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * An input for a verification code: one cell with a bottom line per figure (6 by default), the
 * next cell to fill marked by the selected line colour. The listener hears each change and the
 * completed code.
 */
public class KplVerificationCodeEditText extends AppCompatEditText implements VerificationAction {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cellPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int figures;
    private int verCodeMargin;
    private int bottomLineHeight;
    private int bottomNormalColor = 0xFFCCCCCC;
    private int bottomSelectedColor = 0xFFF8542E;
    private int selectedBackgroundColor = Color.TRANSPARENT;
    private OnVerificationCodeChangedListener listener;

    public KplVerificationCodeEditText(Context context) {
        this(context, null);
    }

    public KplVerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Default line height of 2dp and gap between cells of 10dp, converted to pixels.
        bottomLineHeight = (int) (2 * density);
        verCodeMargin = (int) (10 * density);
        // Removing the background, cursor and long-press menu leaves only the drawn cells visible.
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setMinHeight((int) (48 * density));
        textPaint.setTextAlign(Paint.Align.CENTER);
        setFigures(6);
    }

    @Override
    public void setBottomLineHeight(int height) {
        bottomLineHeight = height;
        invalidate();
    }

    @Override
    public void setBottomNormalColor(int color) {
        // Takes a colour resource id, not a colour value; the other colour setters do the same.
        bottomNormalColor = ContextCompat.getColor(getContext(), color);
        invalidate();
    }

    @Override
    public void setBottomSelectedColor(int color) {
        bottomSelectedColor = ContextCompat.getColor(getContext(), color);
        invalidate();
    }

    @Override
    public void setFigures(int figures) {
        this.figures = figures;
        // The length filter replaces any earlier filters and stops the text from growing past the
        // number of cells.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
        invalidate();
    }

    @Override
    public void setVerCodeMargin(int margin) {
        verCodeMargin = margin;
        invalidate();
    }

    @Override
    public void setSelectedBackgroundColor(int strokeColorResId) {
        selectedBackgroundColor = ContextCompat.getColor(getContext(), strokeColorResId);
        invalidate();
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The cells are drawn instead of the plain text.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The gaps come out of the inner width first: 600 px, a 30 px margin and 6 figures give
        // cells of (600 - 150) / 6 = 75 px, one starting every 105 px.
        float cellWidth = (width - verCodeMargin * (figures - 1)) / (float) figures;
        float bottom = getHeight() - getPaddingBottom();
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());
        // A single baseline for all cells centres the characters on the view's full height.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < figures; i++) {
            float left = getPaddingLeft() + i * (cellWidth + verCodeMargin);
            // The next cell to fill is the selected one; once every figure is entered, length
            // equals figures and no cell is selected.
            boolean selected = i == length;
            // With the default transparent colour, no fill is drawn.
            if (selected && selectedBackgroundColor != Color.TRANSPARENT) {
                cellPaint.setColor(selectedBackgroundColor);
                canvas.drawRect(left, getPaddingTop(), left + cellWidth, bottom, cellPaint);
            }
            linePaint.setColor(selected ? bottomSelectedColor : bottomNormalColor);
            canvas.drawRect(left, bottom - bottomLineHeight, left + cellWidth, bottom, linePaint);
            if (i < length) {
                canvas.drawText(String.valueOf(text.charAt(i)), left + cellWidth / 2, baseline, textPaint);
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // figures stays 0 until setFigures runs, so text changes during construction are skipped.
        if (figures == 0) {
            // Still in the constructor.
            return;
        }
        // Keeps the cursor at the end, so input always goes to the next cell.
        setSelection(text.length());
        if (listener != null) {
            listener.onVerCodeChanged(text, start, lengthBefore, lengthAfter);
            // Fires on every change that leaves the text full, for example on the sixth digit of
            // six.
            if (text.length() == figures) {
                listener.onInputCompleted(text);
            }
        }
    }
}
