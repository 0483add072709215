/*
 * A comment box made of an EditText and a counter label, inflated from a layout into this
 * RelativeLayout. A TextWatcher attached in the constructor rewrites the counter as (length/300)
 * after every change, including changes made through setComment. getComment and setComment read
 * and write the EditText text directly.
 */
package com.zalnerio.uikit;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnerio.common.R;

public class KplCoachCommentView extends RelativeLayout {
    EditText editComment;
    TextView tvCommentCount;
    /**
     * Created by a field initializer, which runs before the constructor body, so it already exists
     * when the constructor attaches it.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int length = s.length();
            // Shows the character count after the change: typing a fifth character shows (5/300).
            // Nothing here limits input to 300.
            tvCommentCount.setText("(" + length + "/300)");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public KplCoachCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views to this layout, so lookups on the
        // returned view find them.
        View view = inflater.inflate(R.layout.kpl_coach_comment, this);
        editComment = (EditText) view.findViewById(R.id.edit_comment);
        tvCommentCount = (TextView) view.findViewById(R.id.tv_comment_count);
        editComment.addTextChangedListener(textWatcher);
    }


    public String getComment() {
        return editComment.getText().toString();
    }

    public void setComment(String comment) {
        editComment.setText(comment);
    }

    public interface OnSaveListener {
        void onSave(String comment);
    }

    public void setCursorVisible(boolean visible) {
        editComment.setCursorVisible(visible);
        // Focus is requested only when the cursor is shown; hiding the cursor leaves focus where
        // it is.
        if (visible) {
            editComment.requestFocus();
        }
    }

    public void setOnSaveListener(OnSaveListener listener) {
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
    }

    @Override
    public void setBackgroundTintMode(@Nullable PorterDuff.Mode mode) {
        super.setBackgroundTintMode(mode);
    }
}
