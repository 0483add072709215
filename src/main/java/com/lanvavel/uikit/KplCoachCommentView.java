/*
 * Compound view for writing a coach comment: it inflates kpl_coach_comment into itself, binds the
 * text box and the counter label with ButterKnife, and keeps the counter in step with the text
 * through a TextWatcher. getComment and setComment read and replace the text, and setCursorVisible
 * toggles the cursor and takes focus when showing it.
 */
package com.lanvavel.uikit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnerio.order.R;

/**
 * 教练评价View
 */
public class KplCoachCommentView extends RelativeLayout {

    /**
     * 掌管文字输入框
     */
    @BindView(R.id.edit_comment)
    EditText editComment;
    /**
     * 掌管评论字数
     */
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;

    public KplCoachCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Binding must finish before the watcher is attached, since editComment is null until
        // ButterKnife fills it.
        ButterKnife.bind(this,inflater.inflate(R.layout.kpl_coach_comment, this));
        editComment.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Runs on every edit, including setComment, and rewrites the label from the whole length;
        // 12 characters shows "(12/300)".
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int count_check = s.length();	//已经输入的字符数
            String showText = "(" + count_check + "/300)";	//显示的数字
            tvCommentCount.setText(showText);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public void setOnSaveListener(final OnSaveListener onSaveListener) {

    }

    public String getComment(){
        return editComment.getText().toString();
    }

    public void setComment(String val) {
        editComment.setText(val);
    }

    /**
     * 是否打开光标
     * @param cursorVisible
     */
    public void setCursorVisible(boolean cursorVisible) {
        editComment.setCursorVisible(cursorVisible);
        // Focus is only requested when showing the cursor; hiding it leaves focus where it is.
        if (cursorVisible) {
            editComment.requestFocus();
        }
    }

    public interface OnSaveListener {
        // 存储字符串
        void onSave(String comment);
    }
}
