package com.zalnerio.uikit;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalnerio.common.R;

/**
 * A text view for long texts: limitTextViewString cuts the text and adds a "see more" link that
 * shows the whole text.
 */
public class SeeMoreTextView extends AppCompatTextView {

    public SeeMoreTextView(Context context) {
        super(context);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows text in textView. A text longer than maxLength is cut to maxLength characters and
     * followed by a "see more" link; tapping the link shows the whole text and calls listener.
     */
    public void limitTextViewString(final String text, int maxLength, final TextView textView, final View.OnClickListener listener) {
        if (text == null || text.length() <= maxLength) {
            textView.setText(text);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text.substring(0, maxLength));
        builder.append("...");
        int start = builder.length();
        builder.append(getResources().getString(R.string.see_more));
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                textView.setText(text);
                if (listener != null) {
                    listener.onClick(widget);
                }
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
    }
}
