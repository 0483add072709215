/*
 * Groups one chat user's id and name with camera and screen SophonSurfaceView slots, each with its
 * own flip flag.
 */
package com.lanvavel.student.klass.room.bean;

import org.webrtc.sdk.SophonSurfaceView;

public class ChartUserBean {
    public String mUserId;
    public String mUserName;
    public SophonSurfaceView mCameraSurface;
    public SophonSurfaceView mScreenSurface;
    public boolean mIsCameraFlip;
    public boolean mIsScreenFlip;
}
