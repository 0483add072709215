/*
 * Title bar that inflates a fixed layout into itself and styles it from XML attributes:
 * background, title text and colour, an optional right-hand text and the back icon. Tapping the
 * back area finishes the hosting Activity unless setOnBackClick swaps in another listener. The
 * public setters change the same child views after construction.
 */
package com.zalnerio.uikit;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnerio.common.R;

public class KplCommonTitleView extends RelativeLayout {
    private Context mContext;
    private RelativeLayout titleLayout;
    private TextView titleText;
    private TextView titleRightText;
    private RelativeLayout rlTitleBack;
    private ImageView titleBack;

    public KplCommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout's children directly to this view and
        // returns it, so view and this find the same children.
        View view = inflater.inflate(R.layout.kpl_common_title, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KplCommonTitleView);

        titleLayout = (RelativeLayout) view.findViewById(R.id.title_layout);
        // Falls back to a transparent background when the attribute is missing.
        titleLayout.setBackgroundResource(typedArray.getResourceId(R.styleable.KplCommonTitleView_title_background, R.color.transparent));
        rlTitleBack = (RelativeLayout) view.findViewById(R.id.rl_title_back);
        rlTitleBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a context that is not an Activity, the default back tap does nothing.
                if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
            }
        });
        titleText = (TextView) view.findViewById(R.id.title_text);
        titleText.setText(typedArray.getString(R.styleable.KplCommonTitleView_title_text));
        titleRightText = (TextView) view.findViewById(R.id.title_right_text);
        // The right text keeps the layout's own visibility unless the attribute is given.
        if (typedArray.getString(R.styleable.KplCommonTitleView_title_right_text)!=null){
            titleRightText.setVisibility(VISIBLE);
            titleRightText.setText(typedArray.getString(R.styleable.KplCommonTitleView_title_right_text));
        }
        titleText.setTextColor(typedArray.getColor(R.styleable.KplCommonTitleView_title_text_color, getResources().getColor(R.color.white)));


        titleBack = (ImageView) findViewById(R.id.title_back);
        titleBack.setImageResource(typedArray.getResourceId(R.styleable.KplCommonTitleView_title_back, R.drawable.kpl_title_back));


        // Recycled only after every attribute has been read; the array must not be used
        // afterwards.
        typedArray.recycle();
    }

    public void setTitleBG(int id){
        titleLayout.setBackgroundResource(id);
    }

    public void setBGColor(int color){
        titleLayout.setBackgroundColor(color);
    }

    public void setTitleText(String str){
        titleText.setText(str);
    }
    public void setTitleRightText(String str){
        titleRightText.setVisibility(VISIBLE);
        titleRightText.setText(str);
    }
    /**
     * 是否隐藏返回按钮
     * @param isHide
     */
    public void setBackGone(boolean isHide){
        // INVISIBLE rather than GONE keeps the back area's space in the layout.
        rlTitleBack.setVisibility(isHide?INVISIBLE:VISIBLE);
    }
    public void setOnBackClick(OnClickListener onClickListener){
        // Replaces the default finish behaviour entirely.
        rlTitleBack.setOnClickListener(onClickListener);
    }
    public void setOnRightClick(OnClickListener onClickListener){
        titleRightText.setOnClickListener(onClickListener);
    }
}
