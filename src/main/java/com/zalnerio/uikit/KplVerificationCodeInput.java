/*
 * A row of single-character boxes for entering a code. The boxes are built once in the constructor
 * and placed side by side by the custom onMeasure and onLayout. A shared currentPosition follows
 * the focused box: typing advances it, delete moves it back, and the focus listener resets it from
 * the box id. After each non-empty edit, and after each handled delete, the boxes are read in
 * order and the optional Listener receives a completion flag and the characters read so far. Paste
 * in any box spreads the clipboard across all of them.
 */
package com.zalnerio.uikit;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalnerio.common.R;
import com.zalnerio.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class KplVerificationCodeInput extends LinearLayout implements TextWatcher, View.OnFocusChangeListener, View.OnKeyListener {
    private int boxWidth;//输入框宽度
    private int boxHeight;//输入框高度

    private int box = 6;//输入框个数
    private int childHPadding = 20;//输入框左右距离
    private int childVPadding;//输入框上下距离

    private String inputType = "number";

    private Drawable boxBgFocus = null;//设置输入框焦点背景
    private Drawable boxBgNormal = null;//设置输入框普通背景

    private Listener listener;//输入完成监听接口
    private int currentPosition;
    private boolean focus = false;

    private static final String TYPE_NUMBER = "number";
    private static final String TYPE_TEXT = "text";
    private static final String TYPE_PASSWORD = "password";
    private static final String TYPE_PHONE = "phone";

    private List<EditText> mEditTextList = new ArrayList<>();

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public KplVerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        //读取attrs.xml中自定义的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KplVerificationCodeInput);
        // The attribute default of 4 overrides the field's initial 6 whenever this constructor
        // runs.
        box = typedArray.getInt(R.styleable.KplVerificationCodeInput_box, 4);
        childVPadding = (int) typedArray.getDimension(R.styleable.KplVerificationCodeInput_child_v_padding, 0);
        boxBgFocus = typedArray.getDrawable(R.styleable.KplVerificationCodeInput_box_bg_focus);
        boxBgNormal = typedArray.getDrawable(R.styleable.KplVerificationCodeInput_box_bg_normal);
        // The value is null when the attribute is absent. None of the type checks in initViews
        // then match, so the boxes keep TYPE_CLASS_PHONE.
        inputType = typedArray.getString(R.styleable.KplVerificationCodeInput_inputType);
        boxWidth = (int) typedArray.getDimension(R.styleable.KplVerificationCodeInput_child_width, boxWidth);
        boxHeight = (int) typedArray.getDimension(R.styleable.KplVerificationCodeInput_child_height, boxHeight);
        //typedArray用完要recycle
        typedArray.recycle();

        initViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initViews() {
        for (int i = 0; i < box; i++) {
            // MyEditText here is the inner class below, not com.zalnerio.uikit.MyEditText, because the
            // member class shadows the package class. Each box is a square of (screenWidth -
            // dip2px(50)) / box pixels. With screenWidth 1080 and dip2px(50) returning 150, four
            // boxes are 232 each.
            MyEditText editText = new MyEditText(getContext());
            //等宽等高的正方形输入框
            LayoutParams layoutParams = new LayoutParams(
                    (ScreenUtil.screenWidth - ScreenUtil.dip2px(50.0F)) / box,
                    (ScreenUtil.screenWidth - ScreenUtil.dip2px(50.0F)) / box);
            // Only the last box gets no right margin, so the gaps fall only between boxes.
            if(i != box -1){
                layoutParams.rightMargin = childHPadding;
            }
            layoutParams.gravity = Gravity.CENTER;
            editText.setOnKeyListener(this);

            // The first box starts with the focus background, matching currentPosition 0.
            if(i == 0){
                setBg(editText,true);
            }else {
                setBg(editText,false);
            }

            editText.setTextColor(Color.BLACK);
            editText.setLayoutParams(layoutParams);
            editText.setGravity(Gravity.CENTER);
            editText.setTextSize(14);
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            InputFilter[] filters = {new InputFilter.LengthFilter(1)};
            //只允许一位输入
            editText.setFilters(filters);
            if (TYPE_NUMBER.equals(inputType)) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }else if(TYPE_PASSWORD.equals(inputType)){
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else if(TYPE_TEXT.equals(inputType)){
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if(TYPE_PHONE.equals(inputType)){
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
            }
            // The box id equals its index, so onFocusChange can copy the id into currentPosition.
            // Box ids therefore run 0 to box-1.
            editText.setId(i);
            editText.setEms(1);//宽度为1个字符
            editText.setOnFocusChangeListener(this);
            editText.addTextChangedListener(this);
            addView(editText, i);

            mEditTextList.add(editText);
        }
    }


    /**
     * Focuses the first empty box in child order. If every box is filled, focus stays where it is.
     */
    private void focus(){
        int size = getChildCount();
        for (int i=0;i<size;i++){
            EditText editText = (EditText) getChildAt(i);
            if(editText.getText().length() <1){
                editText.requestFocus();
                return;
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void resetBg(){
        // Uses the focus background for currentPosition and the normal background for every other
        // box. A box keeps its old background when the matching drawable is null.
        for (int i = 0;i<box;i++){
            if(i == currentPosition){
                setBg(mEditTextList.get(i),true);
            }else {
                setBg(mEditTextList.get(i),false);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setBg(EditText editText, boolean focus){
        if(boxBgNormal != null && !focus){
            editText.setBackground(boxBgNormal);
        }else if(boxBgFocus != null && focus){
            editText.setBackground(boxBgFocus);
        }
    }


    /**
     * 检查是否输入完毕，输入完毕回调接口
     */
    private void checkAndCommit() {
        // Reads boxes left to right and stops at the first empty one. With boxes "1", "2", "",
        // "4", the listener gets false and "12". It gets true only when every box holds a
        // character.
        StringBuilder result = new StringBuilder();
        boolean complete = true;  //判断是否输入完毕的标记
        for (int i = 0; i < box; i++) {
            String string = ((EditText) getChildAt(i)).getText().toString();
            if (string.length() == 0) {
                complete = false;
                break;
            } else {
                result.append(string);
            }
        }
        if (listener != null) {
            listener.onComplete(complete,result.toString());
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enables or disables only the boxes. The container's own enabled flag is left as it was.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            childAt.setEnabled(enabled);
        }
    }

    //清空输入内容
    public void initInput() {
        for (int i = 0; i < mEditTextList.size(); i++) {
            // Each setText("") fires the text watcher, but an emptied box reports nothing, so the
            // listener is not called during clearing.
            mEditTextList.get(i).setText("");
        }
        // Resets position to the first box. focus() then moves focus there, because every box is
        // now empty.
        currentPosition = 0;
        focus();
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(),attrs);
    }

    /**
     * 测量子view，获得自定义view的宽高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //先测量所有view
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            //测量当前view的宽高
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
        }
        if (childCount > 0) {
            View childAt = getChildAt(0);
            //把第一个子View的高度作为自定义ViewGroup的高度
            int childHeight = childAt.getMeasuredHeight();
            int childWidth = childAt.getMeasuredWidth();
            //childVPadding在上下都是 所以有两个
            int measureHeight = childHeight + childVPadding * 2;
            // Width adds one padding per box plus one more. With childWidth 232, box 4 and padding
            // 20, that gives 4*232 + 5*20 = 1028. resolveSize then fits this to the parent's spec.
            // With no children, the measurement from super stands.
            int measureWidth = childWidth * box + childHPadding * (box + 1);

            //resolveSize解析widthMeasureSpec或heightMeasureSpec，得出view的宽高
            setMeasuredDimension(resolveSize(measureWidth, widthMeasureSpec),
                    resolveSize(measureHeight, heightMeasureSpec));
        }
    }

    /**
     * ViewGroup的摆放
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            childAt.setVisibility(VISIBLE);
            //获取子View的宽高
            int childWidth = childAt.getMeasuredWidth();
            int childHeight = childAt.getMeasuredHeight();
            //按addView添加View的顺序来进行排序
            int left = (childWidth + childHPadding) * i;
            int top = childVPadding;
            int right = left + childWidth;
            int bottom = top + childHeight;
            //layout摆放
            childAt.layout(left, top, right, bottom);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Nothing is reported before the edit: the old content would repeat a complete code that
        // is being removed. afterTextChanged and onKey report the content after it.
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A start of 0 with count at least 1 means a character went into the box, since each box
        // holds one. The position then advances unless this is the last box.
        if(start == 0 && count >=1){
            if(currentPosition != mEditTextList.size() -1){
                currentPosition ++;//光标向前进一个位置
                //设置光标的焦点在下一个输入框
                mEditTextList.get(currentPosition).requestFocus();

                //用于设置边框颜色
                resetBg();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An emptied box returns early, so clearing never reaches the listener from here. onKey
        // reports deletions itself.
        if (s.length() == 0) {
            return;
        }
        // Focus goes to the first empty box, which can differ from the advance made in
        // onTextChanged, for example after a paste.
        focus();
        //每次输入都回调接口
        checkAndCommit();

    }

    /**
     * 按键监听，主要用于删除回退监听
     * @param v
     * @param keyCode
     * @param event
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        //keyCode 是否为删除键
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            //只处理按下事件，避免一次删除键处理两次
            int action = event.getAction();
            //不在第一个输入框时，清空当前输入框；当前为空时回退并清空上一个
            if (currentPosition != 0 && action == KeyEvent.ACTION_DOWN) {
                // Clears the current box, or moves back and clears the previous one when the
                // current box is empty. Returning false still lets the EditText handle the key.
                if (mEditTextList.get(currentPosition).getText().length() == 0) {
                    // Example: at position 2 with box 2 empty, delete moves to position 1, then
                    // clears and focuses box 1.
                    currentPosition--;
                }
                mEditTextList.get(currentPosition).setText("");
                //获取焦点
                mEditTextList.get(currentPosition).requestFocus();

                //用于设置边框颜色
                resetBg();
                //及时回调out Listener
                checkAndCommit();
                // checkAndCommit runs explicitly because setText("") stops at afterTextChanged's
                // early return.
                return false;
            }
        }
        return false;
    }

    /**
     * 以输入框id记录当前位置
     * @param v
     * @param hasFocus
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Relies on each box's id being its index, as set in initViews.
        currentPosition = v.getId();
    }

    //输入框输入完成接口
    public interface Listener {
        /**
         * isFinish is true only when every box is filled. result holds the characters up to the
         * first empty box.
         */
        void onComplete(boolean isFinish, String result);
    }

    public class MyEditText extends AppCompatEditText {

        public MyEditText(Context context) {
            super(context);
        }

        public MyEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onTextContextMenuItem(int id) {
            if (id == android.R.id.paste) { //粘贴 取剪切板值
                ClipboardManager clip = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if(mEditTextList.size() > 0){
                    for (int i = 0;i<mEditTextList.size();i++){
                        if(clip != null){
                            EditText item = mEditTextList.get(i);
                            String s = clip.getText().toString();
                            //剪切板内容不足时，多余的输入框置空
                            if(i >= s.length()){
                                item.setText("");
                                continue;
                            }
                            item.setText(s.substring(i,i + 1));
                        }
                    }
                }
            }
            return true;
        }
    }
}
