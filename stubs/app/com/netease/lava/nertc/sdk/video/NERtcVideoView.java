// Stand-in for the NetEase NERtc SDK, which is not served: a video canvas. It renders nothing: a plain SurfaceView.
package com.netease.lava.nertc.sdk.video;

import android.content.Context;
import android.view.SurfaceView;

public class NERtcVideoView extends SurfaceView {
    public NERtcVideoView(Context context) {
        super(context);
    }
}
