/*
 * ButterKnife binding: the constructor assigns the required call view to the fragment and fails if
 * the id is missing or the view has the wrong type; unbind clears it.
 */
package com.lanvavel.student.klass.multiroom.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvavel.student.R;
import com.lanvavel.student.klass.multiroom.view.AlivcVideoCallView;

public class MultiKlassRoomRtcFragment_ViewBinding implements Unbinder {
    private MultiKlassRoomRtcFragment target;

    @UiThread
    public MultiKlassRoomRtcFragment_ViewBinding(MultiKlassRoomRtcFragment target, View source) {
        this.target = target;

        target.alivcVideocallView = Utils.findRequiredViewAsType(source, R.id.alivc_videocall_view, "field 'alivcVideocallView'", AlivcVideoCallView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiKlassRoomRtcFragment target = this.target;
        // Nulling target below makes any second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alivcVideocallView = null;
    }
}
