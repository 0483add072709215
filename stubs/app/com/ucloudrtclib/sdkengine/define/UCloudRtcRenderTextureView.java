// Stand-in for the UCloud RTC SDK (not served): a render target around the app's TextureView (nothing is drawn).
package com.ucloudrtclib.sdkengine.define;

import android.view.TextureView;

public class UCloudRtcRenderTextureView {
    private final TextureView view;

    public UCloudRtcRenderTextureView(TextureView view) {
        this.view = view;
    }

    public void init() {
    }
}
