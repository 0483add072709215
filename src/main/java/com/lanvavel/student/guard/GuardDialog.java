/*
 * Shows a full-screen, non-cancelable four-page onboarding dialog that points out controls inside
 * a host view by drawing pictures at those controls' on-screen positions. GuardDialog wires up the
 * pager and buttons; its nested adapter inflates one page per position and measures each target
 * with getLocationOnScreen. It then subtracts the status bar height and places icon, caption and
 * logo images as RelativeLayout margins. Pager setup is posted 500 ms after onCreate on the host
 * view's Handler. Next moves forward, while skip and get-it dismiss the dialog and set a Prefs
 * flag; every button click sends a clickGuide tracking event.
 */
package com.lanvavel.student.guard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalnerio.uikit.CircleIndicator;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.lanvavel.student.R;

import java.util.HashMap;

/**
 * Acts as the click listener for its own next, skip and get-it buttons, telling them apart by view
 * id in onClick.
 */
public class GuardDialog extends Dialog implements View.OnClickListener {
    /**
     * Prefs key set to true when the dialog is closed through skip or get-it.
     */
    private static final String PRE_KEY_HAS_GUARDED = "has_guarded";
    private RelativeLayout container;
    private GuardViewPager viewPager;
    private GuardPageAdapter adapter;
    /**
     * Host view whose child controls are located for each page; onCreate also posts the delayed
     * setup through its Handler, so it must be non-null and attached when the dialog is created.
     */
    private View rootView;
    /**
     * Subtracted from most measured screen y values before they become top margins in the page
     * layout.
     */
    private int statusBarHeight;

    /**
     * Leaves rootView and statusBarHeight unset, while onCreate dereferences rootView.
     */
    public GuardDialog(@NonNull Context context) {
        super(context);
    }

    public GuardDialog(@NonNull Context context, int themeResId, View rootView, int statusBarHeight) {
        super(context, themeResId);
        this.rootView = rootView;
        this.statusBarHeight = statusBarHeight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guard);
        Window window = getWindow();
        if (window != null) {
            // Combining all four edge gravities makes the window fill the screen in both
            // directions.
            window.setGravity(Gravity.TOP | Gravity.BOTTOM | Gravity.LEFT | Gravity.RIGHT);
        }
        // Back and outside touches cannot close the dialog, so the skip or get-it buttons are the
        // only way out.
        setCancelable(false);

        container = (RelativeLayout) findViewById(R.id.container);
        viewPager = (GuardViewPager) findViewById(R.id.guard_view_pager);
        // Paging by swipe is enabled, so onPageSelected also runs for swipes and not just for the
        // next button.
        viewPager.setCanScroll(true);

        final View nextView = findViewById(R.id.next_page);
        final View getItView = findViewById(R.id.get_it_btn);
        View skipView = findViewById(R.id.skip_btn);

        nextView.setOnClickListener(this);
        getItView.setOnClickListener(this);
        skipView.setOnClickListener(this);

        // The adapter gets the host view and status bar height because every page is laid out
        // relative to controls in that view.
        adapter = new GuardPageAdapter(rootView, statusBarHeight);
        // Showing the container, attaching the adapter and creating the indicator all wait 500 ms,
        // so pages are built only after that delay.
        rootView.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                container.setVisibility(View.VISIBLE);
                viewPager.setAdapter(adapter);
                final CircleIndicator indicator = (CircleIndicator) findViewById(R.id.indicator);
                // Four dots with index 0 selected, matching getCount and the four cases in
                // instantiateItem.
                indicator.createIndicators(4, 0);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        indicator.setIndicators(position);
                        // On the last page the next button is hidden and get-it is shown; with
                        // getCount 4 that happens at position 3, and going back to 0 through 2
                        // swaps them again.
                        if (position == adapter.getCount() - 1) {
                            nextView.setVisibility(View.INVISIBLE);
                            getItView.setVisibility(View.VISIBLE);
                        } else {
                            nextView.setVisibility(View.VISIBLE);
                            getItView.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
        }, 500);
    }

    @Override
    public void onClick(View view) {
        // Raw map carrying a single buttonName entry for the tracking call.
        HashMap props = new HashMap<>();
        String buttonName = null;
        switch (view.getId()) {
            case R.id.next_page:
                int currentItem = viewPager.getCurrentItem();
                // The bound check keeps the pager in range; for example, from page 3 the next
                // index 4 is not below 4, so the pager stays put.
                int nextItem = currentItem + 1;
                if (nextItem < adapter.getCount()) {
                    // False jumps straight to the page without the scroll animation.
                    viewPager.setCurrentItem(nextItem, false);
                }
                // Labels exist only for pages 0 through 2, so next pressed on page 3 leaves
                // buttonName null.
                if (currentItem == 0) {
                    buttonName = "第一页下一步icon";
                } else if (currentItem == 1) {
                    buttonName = "第二页下一步icon";
                } else if (currentItem == 2) {
                    buttonName = "第三页下一步icon";
                }
                break;
            case R.id.skip_btn:
                // Dismisses first, then records the flag; the current item is read afterwards only
                // to pick the tracking label.
                dismiss();
                Prefs.putBoolean(PRE_KEY_HAS_GUARDED, true);
                int currentItem1 = viewPager.getCurrentItem();
                if (currentItem1 == 0) {
                    buttonName = "第一页跳过";
                } else if (currentItem1 == 1) {
                    buttonName = "第二页跳过";
                } else if (currentItem1 == 2) {
                    buttonName = "第三页跳过";
                } else if (currentItem1 == 3) {
                    buttonName = "第四页跳过";
                }
                break;
            case R.id.get_it_btn:
                dismiss();
                Prefs.putBoolean(PRE_KEY_HAS_GUARDED, true);
                // Get-it is visible only on the last page, so its label is fixed rather than
                // chosen by page index.
                buttonName = "第四页我知道了按钮";
                break;
        }
        // buttonName stays null for any click not matched by the switch or page-index checks, and
        // it is sent as is.
        props.put("buttonName", buttonName);
        TrackUtil.trackEvent("clickGuide", props, false);
    }

    /**
     * Builds each page on demand; nothing is cached, so a page destroyed by the pager is fully
     * rebuilt, and re-measured, when it comes back.
     */
    static class GuardPageAdapter extends PagerAdapter {
        private final View needGuardView;
        private final int statusBarHeight;

        public GuardPageAdapter(View needGuardView, int statusBarHeight) {
            this.needGuardView = needGuardView;
            this.statusBarHeight = statusBarHeight;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are keyed by their own root view, which instantiateItem returns.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view that instantiateItem added, keeping the container's children
            // in step with the pager.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching so the page's markers can be added first; the view is
            // added to the container below, as PagerAdapter requires.
            ViewGroup view = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.guard_dialog_item, container, false);
            // Any position outside 0 to 3 yields an empty inflated page.
            switch (position) {
                case 0:
                    addFirstGuardPage(view);
                    break;
                case 1:
                    addSecondGuardPage(view);
                    break;
                case 2:
                    addThirdGuardPage(view);
                    break;
                case 3:
                    addForthGuardPage(view);
                    break;
            }
            container.addView(view);
            return view;
        }

        private void addFirstGuardPage(ViewGroup view) {
            // Without a host view or its work control, the page is left empty.
            if (needGuardView == null) return;
            int[] outLocation = new int[2];
            View guardianWorkView = needGuardView.findViewById(R.id.guardian_work);
            if (guardianWorkView == null) return;
            guardianWorkView.getLocationOnScreen(outLocation);
            LogUtil.d("outLocation: " + outLocation[0] + "; " + outLocation[1]);

            //  学习工作图标
            ImageView workIconImageView = new ImageView(view.getContext());
            workIconImageView.setImageResource(R.drawable.guard_work_icon);
            RelativeLayout.LayoutParams workIconLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Horizontal offset: for a 120 px drawable over an 80 px target, diff 40 gives left =
            // x - 40; for a 60 px drawable, diff -20 halves to -10, giving left = x + 10.
            int workIconXDiff = (workIconImageView.getResources().getDrawable(R.drawable.guard_work_icon).getIntrinsicWidth() - guardianWorkView.getWidth());
            workIconLp.leftMargin = outLocation[0] - (workIconXDiff > 0 ? workIconXDiff : workIconXDiff / 2);
            // Centres the icon vertically on the target: screen y 500, status bar 60, drawable 100
            // and target 80 give 500 - 60 - 10 = 430.
            workIconLp.topMargin = outLocation[1] - statusBarHeight
                    - (workIconImageView.getResources().getDrawable(R.drawable.guard_work_icon).getIntrinsicHeight() - guardianWorkView.getHeight()) / 2;
            view.addView(workIconImageView, workIconLp);

            //  学习工作文案
            ImageView workTextImageView = new ImageView(view.getContext());
            workTextImageView.setImageResource(R.drawable.guard_work_text);
            RelativeLayout.LayoutParams workTextLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Caption sits above the icon, its height plus 5dp higher and shifted 15dp left of the
            // icon.
            workTextLp.leftMargin = workIconLp.leftMargin - ScreenUtil.dip2px(15);
            workTextLp.topMargin = workIconLp.topMargin - workTextImageView.getResources().getDrawable(R.drawable.guard_work_text).getIntrinsicHeight() - ScreenUtil.dip2px(5);
            view.addView(workTextImageView, workTextLp);

            //  学习成绩图标
            View guardianScoreView = needGuardView.findViewById(R.id.guardian_score);
            guardianScoreView.getLocationOnScreen(outLocation);
            ImageView scoreIconImageView = new ImageView(view.getContext());
            scoreIconImageView.setImageResource(R.drawable.guard_score_icon);
            RelativeLayout.LayoutParams scoreIconLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Same width and centring rules as the work icon, applied to the score control and
            // score drawable.
            int scoreIconXDiff = (workIconImageView.getResources().getDrawable(R.drawable.guard_score_icon).getIntrinsicWidth() - guardianScoreView.getWidth());
            scoreIconLp.leftMargin = outLocation[0] - (scoreIconXDiff > 0 ? scoreIconXDiff : scoreIconXDiff / 2);
            scoreIconLp.topMargin = outLocation[1] - statusBarHeight
                    - (workIconImageView.getResources().getDrawable(R.drawable.guard_score_icon).getIntrinsicHeight() - guardianScoreView.getHeight()) / 2;
            view.addView(scoreIconImageView, scoreIconLp);

            //  学习成绩文案
            ImageView scoreTextImageView = new ImageView(guardianScoreView.getContext());
            scoreTextImageView.setImageResource(R.drawable.guard_score_text);
            RelativeLayout.LayoutParams scoreTextLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // The score caption goes below its icon, the icon's intrinsic height plus 5dp down and
            // shifted 20dp left.
            scoreTextLp.topMargin = scoreIconLp.topMargin + workIconImageView.getResources().getDrawable(R.drawable.guard_score_icon).getIntrinsicHeight() + ScreenUtil.dip2px(5);
            scoreTextLp.leftMargin = scoreIconLp.leftMargin - ScreenUtil.dip2px(20);
            view.addView(scoreTextImageView, scoreTextLp);

            //  logo
            ImageView logoImageView = new ImageView(view.getContext());
            logoImageView.setImageResource(R.drawable.guard_logo1);
            RelativeLayout.LayoutParams logoLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Logo is 50dp left of the work icon, clamped so it never starts left of the page
            // edge; it sits 25dp under the score caption.
            int leftMargin = workIconLp.leftMargin - ScreenUtil.dip2px(50);
            logoLp.leftMargin = leftMargin > 0 ? leftMargin : 0;
            logoLp.topMargin = scoreTextLp.topMargin + ScreenUtil.dip2px(25);
            view.addView(logoImageView, logoLp);
        }

        private void addSecondGuardPage(ViewGroup view) {
            if (needGuardView == null) return;
            int[] outLocation = new int[2];
            View guardianGrowUpView = needGuardView.findViewById(R.id.guardian_grow_up);
            if (guardianGrowUpView == null) return;
            guardianGrowUpView.getLocationOnScreen(outLocation);

            //  成长中心icon
            ImageView growUpIconImageView = new ImageView(view.getContext());
            growUpIconImageView.setImageResource(R.drawable.guard_grow_up_icon);
            RelativeLayout.LayoutParams growUpIconLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Same placement rule as the first page, but the resulting left margin is clamped at
            // 0.
            int guardianGrowUpIconXDiff = (guardianGrowUpView.getResources().getDrawable(R.drawable.guard_grow_up_icon).getIntrinsicWidth() - guardianGrowUpView.getWidth());
            int leftMargin = outLocation[0] - (guardianGrowUpIconXDiff > 0 ? guardianGrowUpIconXDiff : guardianGrowUpIconXDiff / 2);
            growUpIconLp.leftMargin = leftMargin > 0 ? leftMargin : 0;
            growUpIconLp.topMargin = outLocation[1] - statusBarHeight - (guardianGrowUpView.getResources().getDrawable(R.drawable.guard_grow_up_icon).getIntrinsicHeight()
                    - guardianGrowUpView.getHeight()) / 2;
            view.addView(growUpIconImageView, growUpIconLp);

            //  成长中心文案
            ImageView growUpTextImageView = new ImageView(view.getContext());
            growUpTextImageView.setImageResource(R.drawable.guard_grow_up_text);
            RelativeLayout.LayoutParams growUpTextLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // The grow-up caption sits above its icon, offset 25dp right.
            growUpTextLp.leftMargin = growUpIconLp.leftMargin + ScreenUtil.dip2px(25);
            growUpTextLp.topMargin = growUpIconLp.topMargin - guardianGrowUpView.getResources().getDrawable(R.drawable.guard_grow_up_text).getIntrinsicHeight() - ScreenUtil.dip2px(5);
            view.addView(growUpTextImageView, growUpTextLp);

            //  上课icon
            View guardianClassroomView = needGuardView.findViewById(R.id.guardian_classroom);
            guardianClassroomView.getLocationOnScreen(outLocation);
            ImageView classroomIconImageView = new ImageView(view.getContext());
            classroomIconImageView.setImageResource(R.drawable.guard_classroom_icon);
            RelativeLayout.LayoutParams classroomIconLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Classroom icon uses the same offset rules against the classroom control; outLocation
            // now holds the classroom position.
            int guardianClassroomIconXDiff = (guardianClassroomView.getResources().getDrawable(R.drawable.guard_classroom_icon).getIntrinsicWidth() - guardianClassroomView.getWidth());
            classroomIconLp.leftMargin = outLocation[0] - (guardianClassroomIconXDiff > 0 ? guardianClassroomIconXDiff : guardianClassroomIconXDiff / 2);
            classroomIconLp.topMargin = outLocation[1] - statusBarHeight - (guardianGrowUpView.getResources().getDrawable(R.drawable.guard_classroom_icon).getIntrinsicHeight()
                    - guardianClassroomView.getHeight()) / 2;
            view.addView(classroomIconImageView, classroomIconLp);

            //  上课中心文案
            ImageView classroomTextImageView = new ImageView(view.getContext());
            classroomTextImageView.setImageResource(R.drawable.guard_classroom_text);
            RelativeLayout.LayoutParams classroomTextLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Caption is placed left of the classroom icon by its own width plus 15dp; its top is
            // the icon top plus the caption height minus 25dp.
            classroomTextLp.leftMargin = classroomIconLp.leftMargin - guardianClassroomView.getResources().getDrawable(R.drawable.guard_classroom_text).getIntrinsicWidth() - ScreenUtil.dip2px(15);
            classroomTextLp.topMargin = classroomIconLp.topMargin + guardianClassroomView.getResources().getDrawable(R.drawable.guard_classroom_text).getIntrinsicHeight() - ScreenUtil.dip2px(25);
            view.addView(classroomTextImageView, classroomTextLp);

            //  logo
            ImageView logoImageView = new ImageView(view.getContext());
            logoImageView.setImageResource(R.drawable.guard_logo2);
            RelativeLayout.LayoutParams logoLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Logo is 18dp left of the classroom icon and 45dp below the classroom caption's top.
            logoLp.leftMargin = classroomIconLp.leftMargin - ScreenUtil.dip2px(18);
            logoLp.topMargin = classroomTextLp.topMargin + ScreenUtil.dip2px(45);
            view.addView(logoImageView, logoLp);
        }


        /**
         * Resolves a view id from its resource name at runtime through getIdentifier in the
         * context's package, which returns 0 when no such id exists.
         */
        private int getId(Context context, String name) {
            return context.getResources().getIdentifier(name, "id", context.getPackageName());
        }

        private void addThirdGuardPage(ViewGroup view) {
            int[] outLocation = new int[2];

            // The customer-service view is found by name rather than by a generated R.id constant.
            ImageView kefuIconImageView = (ImageView) needGuardView.findViewById(getId(view.getContext(), "kefu_iv"));
            if (kefuIconImageView == null) return;
            kefuIconImageView.getLocationOnScreen(outLocation);

            // 客服icon
            Drawable drawable = kefuIconImageView.getDrawable();
            ImageView kefuImageView = new ImageView(view.getContext());
            kefuImageView.setImageDrawable(drawable);

            RelativeLayout.LayoutParams kefuLp = new RelativeLayout.LayoutParams(kefuIconImageView.getWidth(), kefuIconImageView.getHeight());
            kefuLp.leftMargin = outLocation[0];
            // Only the status bar is subtracted here; there is no centring, because overlay and
            // target share the same size.
            kefuLp.topMargin = outLocation[1] - statusBarHeight;
            view.addView(kefuImageView, kefuLp);

            ImageView kefuTextImageView = new ImageView(view.getContext());
            kefuTextImageView.setImageResource(R.drawable.guard_kefu_text);
            RelativeLayout.LayoutParams kefuTextLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Caption left = icon left - caption width + 55dp, top = icon top - caption height +
            // 15dp, so it sits up and to the left, overlapping the icon's area.
            kefuTextLp.leftMargin = kefuLp.leftMargin - kefuIconImageView.getResources().getDrawable(R.drawable.guard_kefu_text).getIntrinsicWidth() + ScreenUtil.dip2px(55);
            kefuTextLp.topMargin = kefuLp.topMargin - kefuIconImageView.getResources().getDrawable(R.drawable.guard_kefu_text).getIntrinsicHeight() + ScreenUtil.dip2px(15);
            view.addView(kefuTextImageView, kefuTextLp);

            //  logo
            ImageView logoImageView = new ImageView(view.getContext());
            logoImageView.setImageResource(R.drawable.guard_logo3);
            RelativeLayout.LayoutParams logoLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Logo goes further left of the caption by its own width plus 25dp, clamped at 0, and
            // 65dp above the caption's top.
            int leftMargin = kefuTextLp.leftMargin - kefuIconImageView.getResources().getDrawable(R.drawable.guard_logo3).getIntrinsicWidth() - ScreenUtil.dip2px(25);
            logoLp.leftMargin = leftMargin > 0 ? leftMargin : 0;
            logoLp.topMargin = kefuTextLp.topMargin - ScreenUtil.dip2px(65);
            view.addView(logoImageView, logoLp);
        }

        private void addForthGuardPage(ViewGroup view) {
            int[] outLocation = new int[2];
            // The target is the view with id icon nested inside the navigation_schedule view, so
            // both lookups must succeed.
            View guardianScheduleView = needGuardView.findViewById(R.id.navigation_schedule);
            guardianScheduleView = guardianScheduleView.findViewById(R.id.icon);
            if (guardianScheduleView == null) return;
            guardianScheduleView.getLocationOnScreen(outLocation);

            //  课程表图标
            ImageView scheduleIconImageView = new ImageView(view.getContext());
            scheduleIconImageView.setImageResource(R.drawable.guard_schedule_icon);
            RelativeLayout.LayoutParams scheduleIconLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Centres the icon horizontally on the target by half the width difference; its top is
            // 30dp above the target's screen y.
            scheduleIconLp.leftMargin = outLocation[0] - (guardianScheduleView.getResources().getDrawable(R.drawable.guard_schedule_icon).getIntrinsicWidth() - guardianScheduleView.getWidth()) / 2;
            scheduleIconLp.topMargin = outLocation[1] - ScreenUtil.dip2px(30);
            view.addView(scheduleIconImageView, scheduleIconLp);

            //  课程表文案
            ImageView scheduleTextImageView = new ImageView(view.getContext());
            scheduleTextImageView.setImageResource(R.drawable.guard_schedule_text);
            RelativeLayout.LayoutParams scheduleTextLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // The schedule caption sits 44dp left of the icon, clamped at 0, and its own height
            // plus 18dp above the icon.
            int leftMargin = scheduleIconLp.leftMargin - ScreenUtil.dip2px(44);
            scheduleTextLp.leftMargin = leftMargin > 0 ? leftMargin : 0;
            scheduleTextLp.topMargin = scheduleIconLp.topMargin - scheduleTextImageView.getResources().getDrawable(R.drawable.guard_schedule_text).getIntrinsicHeight() - ScreenUtil.dip2px(18);
            view.addView(scheduleTextImageView, scheduleTextLp);
        }

        @Override
        public int getCount() {
            // The fixed count of 4 must stay in step with the instantiateItem cases, the indicator
            // dots and the last-page check in onPageSelected.
            return 4;
        }
    }
}
