/*
 * Binds the room fragment's views by resource id into its fields and wires four clickable views to
 * the fragment's handlers; unbind undoes all of it. The constructor must run on the UI thread with
 * a source view that already contains every id. A missing or wrongly typed view makes the
 * ButterKnife lookup fail with a message built from the description string. Each click handler
 * calls the fragment method first and then hands a join point to the app's click aspect, so the
 * aspect is called even when the handler throws. The four view fields exist only so unbind can
 * detach those listeners.
 */
package com.lanvavel.student.klass.room.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.uikit.VideoScrollView;
import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;
import com.lanvavel.uikit.HVScrollView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class KlassRoomRtcFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private KlassRoomRtcFragment target;
    /**
     * Clickable view kept so unbind can remove its listener; the other three view fields serve the
     * same purpose for their own click targets.
     */
    private View view2131297187;
    private View view2131296850;
    private View view2131296870;
    private View view2131296834;

    @UiThread
    public KlassRoomRtcFragment_ViewBinding(final KlassRoomRtcFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click listener, so the description names both
        // and appears in the error if the id is absent.
        view = Utils.findRequiredView(source, R.id.room_back_btn, "field 'mBackBtn' and method 'onBackClick'");
        target.mBackBtn = Utils.castView(view, R.id.room_back_btn, "field 'mBackBtn'", RelativeLayout.class);
        view2131297187 = view;
        // The anonymous listener captures target, so the fragment stays reachable from this view
        // until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Built once per listener instance and reused for every click; the number is passed
            // through unchanged as the line recorded in the join point description.
            private final JoinPoint.StaticPart clickPart = clickStaticPart(getClass(), 44);

            @Override
            public void doClick(View p0) {
                // A fresh join point is made for each click, with the listener as both this and
                // target and the clicked view as its single argument.
                JoinPoint point = Factory.makeJP(clickPart, this, this, p0);
                try {
                    target.onBackClick();
                } finally {
                    ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
                }
            }
        });
        // Views without click handlers are looked up and cast in one step; the class argument must
        // match the real view type or the cast fails.
        target.klassCoachName = Utils.findRequiredViewAsType(source, R.id.klass_coach_name, "field 'klassCoachName'", TextView.class);
        target.klassKeepTime = Utils.findRequiredViewAsType(source, R.id.klass_keep_time, "field 'klassKeepTime'", Chronometer.class);
        target.klassLength = Utils.findRequiredViewAsType(source, R.id.klass_length, "field 'klassLength'", TextView.class);
        target.klassRoomNet = Utils.findRequiredViewAsType(source, R.id.klass_room_net, "field 'klassRoomNet'", TextView.class);

        // Same find, cast and listen sequence as the back button, routed to cameraClick.
        view = Utils.findRequiredView(source, R.id.klass_camera_switch, "field 'klassCameraSwitch' and method 'cameraClick'");
        target.klassCameraSwitch = Utils.castView(view, R.id.klass_camera_switch, "field 'klassCameraSwitch'", ImageView.class);
        view2131296850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            private final JoinPoint.StaticPart clickPart = clickStaticPart(getClass(), 57);

            @Override
            public void doClick(View p0) {
                JoinPoint point = Factory.makeJP(clickPart, this, this, p0);
                try {
                    target.cameraClick();
                } finally {
                    ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
                }
            }
        });
        target.statusText = Utils.findRequiredViewAsType(source, R.id.online_status, "field 'statusText'", TextView.class);
        target.klassViewLayout = Utils.findRequiredViewAsType(source, R.id.klass_view_layout, "field 'klassViewLayout'", FrameLayout.class);
        target.coachVideoLayout = Utils.findRequiredViewAsType(source, R.id.coach_video_layout, "field 'coachVideoLayout'", ViewGroup.class);
        target.studentVideoLayout = Utils.findRequiredViewAsType(source, R.id.student_video_layout, "field 'studentVideoLayout'", ViewGroup.class);
        target.studentVideoScroll = Utils.findRequiredViewAsType(source, R.id.student_video_scroll, "field 'studentVideoScroll'", VideoScrollView.class);
        target.coachVideoScroll = Utils.findRequiredViewAsType(source, R.id.coach_video_scroll, "field 'coachVideoScroll'", VideoScrollView.class);
        target.meVideoLayout = Utils.findRequiredViewAsType(source, R.id.me_video_layout, "field 'meVideoLayout'", FrameLayout.class);
        target.hvScrollView = Utils.findRequiredViewAsType(source, R.id.hv_scroll, "field 'hvScrollView'", HVScrollView.class);

        // Same pattern, routed to twoFaceClick; rlTwoFace below is bound without a listener.
        view = Utils.findRequiredView(source, R.id.klass_twoface_switch, "field 'klassTwoFaceSwitch' and method 'twoFaceClick'");
        target.klassTwoFaceSwitch = Utils.castView(view, R.id.klass_twoface_switch, "field 'klassTwoFaceSwitch'", ImageView.class);
        view2131296870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            private final JoinPoint.StaticPart clickPart = clickStaticPart(getClass(), 74);

            @Override
            public void doClick(View p0) {
                JoinPoint point = Factory.makeJP(clickPart, this, this, p0);
                try {
                    target.twoFaceClick();
                } finally {
                    ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
                }
            }
        });
        target.rlTwoFace = Utils.findRequiredViewAsType(source, R.id.rl_twoface, "field 'rlTwoFace'", RelativeLayout.class);

        // The tips icon is clickable and routes to setIvTwoFaceTipsClick despite the setter-like
        // name.
        view = Utils.findRequiredView(source, R.id.iv_twofacetips, "field 'ivTwoFaceTips' and method 'setIvTwoFaceTipsClick'");
        target.ivTwoFaceTips = Utils.castView(view, R.id.iv_twofacetips, "field 'ivTwoFaceTips'", ImageView.class);
        view2131296834 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            private final JoinPoint.StaticPart clickPart = clickStaticPart(getClass(), 84);

            @Override
            public void doClick(View p0) {
                JoinPoint point = Factory.makeJP(clickPart, this, this, p0);
                try {
                    target.setIvTwoFaceTipsClick();
                } finally {
                    ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
                }
            }
        });

        target.ivTwoFaceFrame = Utils.findRequiredViewAsType(source, R.id.iv_twoface_frame, "field 'ivTwoFaceFrame'", ImageView.class);

        target.rlTwoFaceContain = Utils.findRequiredViewAsType(source, R.id.rl_twoface_contain, "field 'rlTwoFaceContain'", RelativeLayout.class);
        target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KlassRoomRtcFragment target = this.target;
        // Unbinding twice fails fast here instead of reaching the already-cleared view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a failure later in this method still leaves the binding
        // marked as unbound.
        this.target = null;
        // Nulling each bound field lets the fragment drop its view references; after this,
        // fragment code must not touch these fields.
        target.mBackBtn = null;
        target.klassCoachName = null;
        target.klassKeepTime = null;
        target.klassLength = null;
        target.klassRoomNet = null;
        target.klassCameraSwitch = null;
        target.statusText = null;
        target.klassViewLayout = null;
        target.coachVideoLayout = null;
        target.studentVideoLayout = null;
        target.studentVideoScroll = null;
        target.coachVideoScroll = null;
        target.meVideoLayout = null;
        target.hvScrollView = null;

        target.klassTwoFaceSwitch = null;
        target.rlTwoFace = null;
        target.ivTwoFaceTips = null;

        target.ivTwoFaceFrame = null;

        target.rlTwoFaceContain = null;
        target.rl_top = null;
        // Removing the listener breaks the view-to-fragment link created in the constructor, and
        // then the field itself is cleared.
        view2131297187.setOnClickListener(null);
        view2131297187 = null;
        view2131296850.setOnClickListener(null);
        view2131296850 = null;

        view2131296870.setOnClickListener(null);
        view2131296870 = null;
        view2131296834.setOnClickListener(null);
        view2131296834 = null;
    }

    // Join point description of a listener's doClick, passed to the click aspect
    private static JoinPoint.StaticPart clickStaticPart(Class<?> listenerClass, int line) {
        // Describes doClick as a void method with one View parameter named p0, declared by the
        // given listener class; each anonymous listener passes its own class, so each gets its own
        // description.
        Factory factory = new Factory("KlassRoomRtcFragment_ViewBinding.java", listenerClass);
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "doClick", listenerClass.getName(), "android.view.View",
                        "p0", "", "void"), line);
    }
}
