// Stand-in for the NetEase NERtc SDK, which is not served: a video canvas. It renders nothing: a plain TextureView.
package com.netease.lava.nertc.sdk.video;

import android.content.Context;
import android.view.TextureView;

public class NERtcTextureView extends TextureView {
    public NERtcTextureView(Context context) {
        super(context);
    }

    public void setMirror(boolean mirror) {
        setScaleX(mirror ? -1f : 1f);
    }

    public void release() {
    }
}
