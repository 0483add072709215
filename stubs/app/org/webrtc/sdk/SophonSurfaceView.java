// Stand-in for the AliRTC SDK (not served): the video view, a plain SurfaceView (renders nothing).
package org.webrtc.sdk;

import android.content.Context;
import android.view.SurfaceView;

public class SophonSurfaceView extends SurfaceView {
    public SophonSurfaceView(Context context) {
        super(context);
    }
}
