/*
 * Plain mutable holder for one user's name, id, local flag, camera and screen surfaces with their
 * flip flags, hand-raise flag and int video field.
 */
package com.lanvavel.student.klass.multiroom.bean;

import org.webrtc.sdk.SophonSurfaceView;

public class ChartUserBean {
    public String mUserName;
    public String mUserId;
    public boolean mIsLocal;
    public boolean mIsCameraFlip;
    public SophonSurfaceView mCameraSurface;
    public boolean mIsScreenFlip;
    public SophonSurfaceView mScreenSurface;
    public boolean isHandsUp = false;

    public int isOpenVideo;
}
