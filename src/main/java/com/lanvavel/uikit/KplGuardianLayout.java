/*
 * Shows a horizontal row of guardian items, one inflated child per GuardianBean, each taking an
 * equal share of the width. setGuardianList either updates the existing children in place or, when
 * the list no longer matches them, clears the row and rebuilds it through addGuardianView. Each
 * child is matched to its bean by its view tag, which holds the bean identifier. Only the four
 * identifiers handled in addGuardianView get a tag, an id and a Lottie animation. A click on any
 * child goes to the one listener set with setOnItemClickListener, together with that child's bean.
 */
package com.lanvavel.uikit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvavel.student.menu.bean.GuardianBean;

import java.util.ArrayList;

import com.lanvavel.student.R;

/**
 * Guardian layout.
 */
public class KplGuardianLayout extends LinearLayout {


    public KplGuardianLayout(Context context) {
        this(context, null);
    }

    public KplGuardianLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KplGuardianLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * A null or empty list returns without touching the row, so the previous children stay. A
     * rebuild is needed when the child count differs or any bean has no child tagged with its
     * identifier; for example, three beans against four children rebuild at once.
     */
    public void setGuardianList(ArrayList<GuardianBean> guardianList) {
        if (guardianList != null && guardianList.size() > 0) {
            boolean needRefresh = guardianList.size() != getChildCount();
            for (GuardianBean bean : guardianList) {
                // findViewWithTag also searches descendants. A bean whose identifier is not one of
                // the four tagged in addGuardianView is never found, so a list containing one is
                // rebuilt on every call. Beans before the first miss have already been updated
                // here, and are then replaced by the rebuild.
                View findView = findViewWithTag(bean.getIdentifier());
                if (findView == null) {
                    needRefresh = true;
                    break;
                } else {
                    TextView textView = findView.findViewById(R.id.text);
                    String text = bean.getText();
                    // A null text leaves the current label as it is, whereas addGuardianView sets
                    // the label directly.
                    if (text != null) {
                        textView.setText(text);
                    }

                    View newView = findView.findViewById(com.lanvavel.student.R.id.new_view);
                    LottieAnimationView imageView = findView.findViewById(R.id.image);


                    if (bean.getHasNew()) {
                        newView.setVisibility(View.VISIBLE);
                        // Starting only when idle keeps a running animation from jumping back to
                        // its first frame.
                        if (!imageView.isAnimating()) {
                            imageView.setRepeatCount(ValueAnimator.INFINITE);
                            imageView.playAnimation();
                        }
                    } else {
                        newView.setVisibility(View.GONE);
                        if (imageView.isAnimating()) {
                            // Dropping the repeat count to zero lets the current cycle finish
                            // instead of stopping it at once.
                            imageView.setRepeatCount(0);
                        }
                    }
                }
            }

            // The rebuild discards every child, with its listener and animation, and re-adds the
            // beans in list order.
            if (needRefresh) {
                removeAllViews();
                for (GuardianBean bean : guardianList) {
                    addGuardianView(bean);
                }
            }
        }
    }


    private void addGuardianView(final GuardianBean guardianBean) {
        if (getContext() != null) {
            String identifier = guardianBean.getIdentifier();
            String text = guardianBean.getText();
            guardianBean.getImage();
            Boolean hasNew = guardianBean.getHasNew();
            boolean isPlay = hasNew;

            View view = LayoutInflater.from(getContext()).inflate(com.lanvavel.student.R.layout.home_guardian_item, this, false);
            // The handler captures this bean, so clicks report the bean from the last rebuild even
            // after later in-place updates.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(v, guardianBean);
                }
            });

            LottieAnimationView imageView = (LottieAnimationView) view.findViewById(R.id.image);

            // Each known identifier gets a fixed view id, the tag that setGuardianList looks up,
            // and its animation asset. The animation always loops but only starts when the bean
            // has something new.
            if (TextUtils.equals(identifier, "grow_up")) {
                view.setId(com.lanvavel.student.R.id.guardian_grow_up);
                view.setTag(identifier);
                imageView.setAnimation("json/home_grow_up.json");
                imageView.setRepeatCount(ValueAnimator.INFINITE);
                if (isPlay)
                    imageView.playAnimation();
            } else if (TextUtils.equals(identifier, "homework")) {
                view.setId(com.lanvavel.student.R.id.guardian_work);
                view.setTag(identifier);
                imageView.setAnimation("json/home_work.json");
                imageView.setRepeatCount(ValueAnimator.INFINITE);
                if (isPlay)
                    imageView.playAnimation();
            } else if (TextUtils.equals(identifier, "score")) {
                view.setId(com.lanvavel.student.R.id.guardian_score);
                view.setTag(identifier);
                imageView.setAnimation("json/home_score.json");
                imageView.setRepeatCount(ValueAnimator.INFINITE);
                if (isPlay)
                    imageView.playAnimation();
            } else if (TextUtils.equals(identifier, "classroom")) {
                view.setId(com.lanvavel.student.R.id.guardian_classroom);
                view.setTag(identifier);
                imageView.setAnimation("json/home_classroom.json");
                imageView.setRepeatCount(ValueAnimator.INFINITE);
                if (isPlay)
                    imageView.playAnimation();
            }

            TextView textView = (TextView) view.findViewById(R.id.text);
            View newView = (View) view.findViewById(com.lanvavel.student.R.id.new_view);
            textView.setText(text);

            if (isPlay) {
                newView.setVisibility(View.VISIBLE);
            } else {
                newView.setVisibility(View.GONE);
            }
            // Zero width with weight 1 splits the row evenly: four items each take a quarter of
            // the width.
            LinearLayout.LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1.0f;
            addView(view, layoutParams);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, GuardianBean bean);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
