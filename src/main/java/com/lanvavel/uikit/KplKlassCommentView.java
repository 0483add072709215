/*
 * Wraps a comment box and its character counter, inflating its layout into itself and binding both
 * views through ButterKnife. The text watcher rewrites the counter on every change, and
 * saveComment hands non-empty text to the save listener.
 */
package com.lanvavel.uikit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnerio.order.R;
import com.zalnerio.uikit.MyEditText;

public class KplKlassCommentView extends RelativeLayout {

    @BindView(R.id.edit_comment)
    MyEditText     editComment;

    @BindView(R.id.tv_comment_count)
    TextView       tvCommentCount;

    public KplKlassCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(com.lanvavel.student.R.layout.kpl_klass_comment, this);
        // Binding must come before the watcher is added, because both fields are null until then.
        ButterKnife.bind(this, contentView);
        editComment.addTextChangedListener(textWatcher);
    }

    public void setComment(String comment) {
        editComment.setText(comment);
    }

    public String getComment() {
        return editComment.getText().toString();
    }

    public void setOnSaveListener(OnSaveListener onSaveListener) {
        this.onSaveListener = onSaveListener;
    }

    public void setEditTextUnFouse(boolean focusable){
        editComment.setFocusable(true);
        editComment.setCursorVisible(focusable);
    }

    /**
     * Empty text is ignored. Otherwise the listener must already be set, because it is called
     * without a null check.
     */
    public void saveComment() {
        if (editComment.getText().toString().length() > 0) {
            onSaveListener.onSave(editComment.getText().toString());
        }
    }

    private OnSaveListener onSaveListener;

    public interface OnSaveListener{
        public void onSave(String comment);
    }

    TextWatcher textWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every character counts, spaces included: 12 typed characters show "(12/300)".
            // setComment also passes through here, so loaded text updates the counter.
            int size = s.length();
            tvCommentCount.setText("(" + size + "/" + 300 +")");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
