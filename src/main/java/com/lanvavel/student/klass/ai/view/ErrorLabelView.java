/*
 * A compound view with a single label that forwards taps and long presses to one
 * OnLongPressListener. setLabelText picks an orange or yellow background from the text itself.
 * sectionIndex is a value the caller stores on the view.
 */
package com.lanvavel.student.klass.ai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvavel.student.R;

public class ErrorLabelView extends RelativeLayout {

    private TextView labelText;
    /**
     * Kept only for callers to read back; nothing in this class reads it.
     */
    private int sectionIndex;

    public ErrorLabelView(Context context) {
        super(context);
        init(context);
    }

    public ErrorLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ErrorLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        // attachToRoot is true, so the inflated views become children of this layout and
        // findViewById below can find the label.
        LayoutInflater.from(context).inflate(R.layout.error_label_layout, this, true);
        labelText = findViewById(R.id.label_text);
        labelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the click and the long click go through the same listener. With no listener
                // set, taps are ignored.
                if (onLongPressListener != null)
                    onLongPressListener.onClick();
            }
        });

        labelText.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onLongPressListener != null)
                    onLongPressListener.onLongPress();
                // Returning true consumes the long press, so no click is delivered on release.
                return true;
            }
        });
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public void setLabelText(String text) {
        if (labelText != null){
            labelText.setText(text);
            // These three texts get the orange background and any other text gets the yellow one.
            // A null text reaches equals here and throws after setText has already run.
            if (text.equals("多") || text.equals("少") || text.equals("错"))
                labelText.setBackgroundResource(R.drawable.error_label_orange_bg);
            else
                labelText.setBackgroundResource(R.drawable.error_label_yellow_bg);
        }
    }

    public void setLabelColor(int color) {
        if (labelText != null)
            labelText.setTextColor(color);
    }


    /**
     * The argument is used as a drawable resource id, not as a colour.
     */
    public void setLabelBg(int color) {
        if (labelText != null)
            labelText.setBackgroundResource(color);
    }

    private OnLongPressListener onLongPressListener;

    public interface OnLongPressListener{
        void onLongPress();
        void onClick();
    }

    public void setOnLongPressListener(OnLongPressListener onLongPressListener) {
        this.onLongPressListener = onLongPressListener;
    }
}
