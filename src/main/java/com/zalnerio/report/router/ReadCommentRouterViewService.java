/*
 * Shows a dismissible bubble above a bottom-navigation tab that leads to a teacher's comment, and
 * shows it at most once per comment id. loadingView finds or inflates the bubble inside the
 * ConstraintLayout that holds the BottomNavigationView, then hides it. postEvent later stores the
 * bundle's value and text and decides whether the bubble is visible. Tapping the bubble or its
 * close view saves the current value under a preference key, so isShowBubble keeps the bubble
 * hidden for that id until a different value arrives. loadingView must run before postEvent can
 * show anything, because the view fields stay null until then.
 */
package com.zalnerio.report.router;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnerio.common.arouter.BaseRouterViewService;
import com.zalnerio.report.R;
import com.zalnerio.report.model.ReportInfoBean;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.storage.Prefs;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/reportnew/read_comment")
public class ReadCommentRouterViewService extends BaseRouterViewService {

    /**
     * Preference key for the id of the last comment the user opened or dismissed; isShowBubble
     * compares each incoming value against it.
     */
    private static final String LAST_READ_COMMENT_ID = "last_read_comment_id";

    private View bubbleView;
    /**
     * Assigned only on the branch that inflates the bubble; when an existing bubble is found by id
     * this stays null and postEvent skips the text update.
     */
    private TextView bubbleTextView;

    /**
     * Comment id received in postEvent; the click handlers save it and use it to open the detail
     * screen.
     */
    private String value;
    private String types;
    private String text;

    @Override
    public void loadingView(@NotNull ViewGroup viewGroup, @Nullable LifecycleOwner lifecycleOwner) {
        super.loadingView(viewGroup, lifecycleOwner);
        // Acts only when hosted in a bottom-navigation item; the cast chain expects item →
        // BottomNavigationMenuView → BottomNavigationView and throws ClassCastException on any
        // other hierarchy.
        if(viewGroup instanceof BottomNavigationItemView)
        {
            BottomNavigationView bottomNavigationView = (BottomNavigationView)((BottomNavigationMenuView)(viewGroup.getParent())).getParent();
            ViewParent viewParent = bottomNavigationView.getParent();
            if(viewParent instanceof ConstraintLayout)
            {
                ConstraintLayout parent = (ConstraintLayout)viewParent;
                // Looks up a bubble already added to the shared parent, so repeated calls reuse
                // one view instead of stacking duplicates.
                bubbleView = parent.findViewById(R.id.report_tab_bubble);
                if(bubbleView == null) {

                    bubbleView =
                            LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bubble_report_tab, null);
                    bubbleView.setId(R.id.report_tab_bubble);

                    // The bubble is 161×35 dp, sits above the nav bar and is aligned to its left
                    // edge, shifted by this tab's left offset plus 6 dp so it lines up with the
                    // tab.
                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ScreenUtil.dip2px(161), ScreenUtil.dip2px(35));
                    layoutParams.bottomToTop = bottomNavigationView.getId();
                    layoutParams.leftToLeft = bottomNavigationView.getId();
                    layoutParams.leftMargin = viewGroup.getLeft() + ScreenUtil.dip2px(6);
                    parent.addView(bubbleView, layoutParams);
                    bubbleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps without a comment id do nothing; otherwise the id is marked
                            // read before navigating, so the bubble stays hidden for it
                            // afterwards.
                            if(!TextUtils.isEmpty(value)) {
                                Prefs.putString(LAST_READ_COMMENT_ID, value);
                                bubbleView.setVisibility(View.GONE);
                                ReportInfoBean reportInfoBean = new ReportInfoBean();
                                reportInfoBean.setId(value);
                                // The bean carries only the id. FLAG_ACTIVITY_CLEAR_TOP returns to
                                // an existing detail activity on the stack instead of stacking
                                // another one.
                                ARouter.getInstance().build("/reportnew/detail").withSerializable("EXTRA_REPORT_BEAN",reportInfoBean)
                                        .withBoolean("EXTRA_LOCATION_HOMEWORK_COMMENT", true)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();

                                HashMap<String,Object> params = new HashMap<>();
                                params.put("message_bubbles_type","主课老师批阅");
                                TrackUtil.trackEvent("click_message_bubbles_student", params, false);
                            }
                        }
                    });

                    View close = bubbleView.findViewById(R.id.buddle_report_close);
                    bubbleTextView = bubbleView.findViewById(R.id.bubble_text);

                    if (close != null) {
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The bubble hides even when value is empty, but only a non-empty
                                // id is recorded as read.
                                bubbleView.setVisibility(View.GONE);

                                if(!TextUtils.isEmpty(value)) {
                                    Prefs.putString(LAST_READ_COMMENT_ID, value);
                                }

                                HashMap<String,Object> params = new HashMap<>();
                                params.put("message_bubbles_type","主课老师批阅");
                                TrackUtil.trackEvent("close_message_bubbles_student",params, false);
                            }
                        });
                    }
                }
                // Whether just inflated or reused, the bubble starts hidden; only postEvent makes
                // it visible.
                bubbleView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void postEvent(@NotNull View view, @Nullable Bundle bundle) {
        super.postEvent(view, bundle);
        // A null bundle leaves the stored fields and the current visibility unchanged.
        if(bundle != null)
        {
            // A missing key yields null, which makes isShowBubble false and hides the bubble.
            value = bundle.getString("value");
            types = bundle.getString("types");
            text = bundle.getString("text");

            // The null checks cover postEvent arriving before loadingView, or a host that is not a
            // ConstraintLayout.
            if(isShowBubble()) {
                if(bubbleView != null)
                    bubbleView.setVisibility(View.VISIBLE);
                if(bubbleTextView != null && !TextUtils.isEmpty(text)) {
                    bubbleTextView.setText(text);
                }
            }else
            {
                if(bubbleView != null)
                    bubbleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True only when value and text are non-empty and value differs from the stored id. For
     * example, stored "42" with incoming "42" hides the bubble, and "43" shows it. The "" default
     * never matches, because value is non-empty here.
     */
    private boolean isShowBubble() {
        return !TextUtils.isEmpty(value) && !TextUtils.isEmpty(text) && !TextUtils.equals(value, Prefs.getString(LAST_READ_COMMENT_ID,""));
    }
}
