/*
 * Butter Knife binding for MultiKlassRoomActivity. The constructor finds each required view by id
 * under a root view, casts it and stores it in the activity's fields. It also wires the video
 * switch's clicks to videoSwitchClick. A required view that is missing or of the wrong type makes
 * construction fail. unbind reverses the binding and may run only once per binding.
 */
package com.lanvavel.student.klass.multiroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvavel.student.R;
import com.lanvavel.uikit.KplDragLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * 多人直播间
 */
public class MultiKlassRoomActivity_ViewBinding implements Unbinder {
    private MultiKlassRoomActivity target;

    /**
     * Kept so unbind can detach the click listener after the activity's field has been cleared.
     */
    private View videoSwitchView;

    @UiThread
    public MultiKlassRoomActivity_ViewBinding(MultiKlassRoomActivity target) {
        // Uses the window's decor view as the root, so every bound id must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultiKlassRoomActivity_ViewBinding(final MultiKlassRoomActivity target, View source) {
        this.target = target;

        target.klassRoomRoot = Utils.findRequiredViewAsType(source, R.id.klass_room_root, "field 'klassRoomRoot'", FrameLayout.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", FrameLayout.class);
        target.iwbLayout = Utils.findRequiredViewAsType(source, R.id.iwb_layout, "field 'iwbLayout'", FrameLayout.class);
        // Looked up as a plain View first so one reference serves both the typed field and the
        // listener.
        View video_switch = Utils.findRequiredView(source, R.id.video_switch, "field 'videoSwitch' and method 'videoSwitchClick'");
        target.videoSwitch = Utils.castView(video_switch, R.id.video_switch, "field 'videoSwitch'", ImageView.class);
        videoSwitchView = video_switch;
        // The debouncing listener ignores rapid repeat clicks, so videoSwitchClick does not run
        // twice for a double tap.
        video_switch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.videoSwitchClick();
            }
        });
        target.kplEmoji = Utils.findRequiredViewAsType(source, R.id.kpl_emoji, "field 'kplEmoji'", GifImageView.class);
        target.dragLayout = Utils.findRequiredViewAsType(source, R.id.drag_layout, "field 'dragLayout'", KplDragLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiKlassRoomActivity target = this.target;
        // Makes unbind single-use: a second call finds target null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.klassRoomRoot = null;
        target.videoLayout = null;
        target.iwbLayout = null;
        target.videoSwitch = null;
        target.kplEmoji = null;
        target.dragLayout = null;

        // Removes the anonymous listener, which holds the activity, so the view no longer keeps
        // the activity reachable.
        videoSwitchView.setOnClickListener(null);
        videoSwitchView = null;
    }
}
