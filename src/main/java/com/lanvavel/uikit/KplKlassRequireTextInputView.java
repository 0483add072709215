/*
 * Text input with a live character count, inflating its layout into itself. In edit mode the field
 * is clickable, focused and hinted. Otherwise its container gets another background and this
 * layout swallows every touch, so the field cannot be reached. The internal watcher keeps an
 * "n/200" counter current and hides it while the text is blank. Callers can add their own watchers
 * through addTextChangedListener.
 */
package com.lanvavel.uikit;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnerio.util.SpannableUtil;
import com.lanvavel.student.R;

public class KplKlassRequireTextInputView extends RelativeLayout {

    EditText       editComment;
    TextView       tvCommentCount;
    private View   baseView;
    private View   containerView;
    private TextWatcher onTextWatcher;
    /**
     * Starts true, so a new view accepts touches until setEditMode(false) is called.
     */
    boolean isEditMode = true;
    public KplKlassRequireTextInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        baseView = inflater.inflate(R.layout.kpl_klass_require_text_input, this);
        containerView = findViewById(R.id.send_edt_container);
        editComment = baseView.findViewById(R.id.send_edt);
        // The counter id comes from com.zalnerio.order.R, not from the R used for the layout, so the
        // inflated layout must contain that id.
        tvCommentCount = baseView.findViewById(com.zalnerio.order.R.id.tv_comment_count);
        editComment.addTextChangedListener(textWatcher);
    }

    public String getText() {
        return editComment.getText().toString();
    }

    public void setText(String t) {
        editComment.setText(t);
    }

    /**
     * Showing the cursor also requests focus so the field is ready for typing; hiding it leaves
     * focus as it is.
     */
    public void setCursorVisible(boolean visible){
        editComment.setCursorVisible(visible);
        if (visible){
            editComment.requestFocus();
        }
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        super.setBackgroundColor(color);
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        super.setBackgroundResource(resid);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setBackgroundTintMode(@Nullable PorterDuff.Mode tintMode) {
        super.setBackgroundTintMode(tintMode);
    }

    public EditText getEditText() {
        return editComment;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        if (isEditMode) {
            containerView.setBackgroundResource(R.drawable.input_bg);
            editComment.setClickable(true);
            editComment.requestFocus();
            editComment.setHint("请输入课程要求");
        } else {
            containerView.setBackgroundResource(R.drawable.input_voice_bg);
            editComment.setHint("");
            editComment.setClickable(false);
            editComment.clearFocus();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true routes the whole gesture to this layout, so the EditText receives no taps
        // outside edit mode even though it is not disabled.
        if(!isEditMode){
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Caller watchers are added after the internal one, so they run after the counter has been
     * updated.
     */
    public void addTextChangedListener(TextWatcher textChangedListener){
        editComment.addTextChangedListener(textChangedListener);
    }


    public void setOnSaveListener(OnSaveListener onSaveListener) {

    }

    public interface OnSaveListener{
        public void onSave(String comment);
    }

    TextWatcher textWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int size = s.length();
            // The count is the raw length, whitespace included. For example, 35 characters give
            // "35/200", with "35" passed as the key to highlight.
            tvCommentCount.setText(SpannableUtil.highLightFirstKey(size + "/" + 200, "" + size, Color.parseColor("#F8542E")));
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Because the text is trimmed, text made only of spaces hides the counter even though
            // its length is not zero.
            if (TextUtils.isEmpty(editComment.getText().toString().trim())) {
                tvCommentCount.setVisibility(View.GONE);
            } else {
                tvCommentCount.setVisibility(View.VISIBLE);
            }
        }
    };

}
