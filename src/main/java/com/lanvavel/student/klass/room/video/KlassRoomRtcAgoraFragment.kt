/*
 * Runs the student side of a live class video room on the Agora RTC engine. It creates the engine,
 * publishes the local camera under a stored student uid, shows the stream of a stored coach uid,
 * and shuts the engine down when the class ends. Engine callbacks run off the main thread, so any
 * work on views or the hosting KlassRoomActivity is moved onto the UI thread first. Engine
 * callbacks and EventBus messages both update the shared flags such as isCoachJoin, isCoachVideo
 * and isTeacherOpen, and each change to the coach's state is passed to the activity with
 * setIsCoachVideo and then setRtcUI. The flow is onActivityCreated, then onVideoInit (create,
 * preview, join), then callbacks, ending in onChangeChannel or onVideoQuit.
 */
package com.lanvavel.student.klass.room.video

import android.os.Bundle
import android.text.TextUtils
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.zalnerio.common.UserCache
import com.zalnerio.net.NetCallback
import com.zalnerio.util.ScreenUtil
import com.zalnerio.util.log.LogUtil
import com.zalnerio.util.storage.Prefs
import com.zalnerio.util.storage.StorageType
import com.zalnerio.util.storage.StorageUtil
import com.zalnerio.widget.KplToast
import com.zalnerio.widget.SuperShowUtil
import com.lanvavel.student.R
import com.lanvavel.student.klass.event.FinishChatRoomMessage
import com.lanvavel.student.klass.room.KlassRoomActivity
import com.lanvavel.student.klass.room.event.ChannelQuitSuccessMessage
import com.lanvavel.student.klass.room.event.CoachCloseVideoMessage
import com.lanvavel.student.klass.room.event.JingxiangMessage
import com.lanvavel.util.DialogUtils
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KlassRoomRtcAgoraFragment : KlassRoomRtcFragment() {

    /**
     * Read lazily on first access and parsed with toInt, so a stored value that is not a number
     * throws NumberFormatException. The same uid names the local canvas and the joinChannel call.
     */
    private val studentUid: Int by lazy {
        Prefs.getString("Agora_Student_Uid", "1").toInt()
    }
    /**
     * Only this uid gets a remote view in onFirstRemoteVideoDecoded, and mirror changes are always
     * sent to this uid.
     */
    private val coachUid: Int by lazy {
        Prefs.getString("Agora_Coach_Uid", "2").toInt()
    }

    private var mEngine: RtcEngine? = null  //音视频实例
    /**
     * Flipped by each JingxiangMessage. It starts as false, so the first remote view gets render
     * mirror mode 2.
     */
    private var isJingXiang: Boolean = false
    private var localVideo: TextureView? = null
    /**
     * Also marks that the remote view is already built. setupRemoteVideo builds a view only when
     * this is null, and onRemoteUserLeft and onChangeChannel set it back to null so the next first
     * frame builds a new one.
     */
    private var remoteVideo: TextureView? = null

    /**
     * Passed to RtcEngine.create in onVideoInit. Toasts are posted straight from these callbacks,
     * but view and activity changes go through runOnUiThread.
     */
    private val rtcEventHandler = object : IRtcEngineEventHandler() {

        override fun onError(err: Int) {
            LogUtil.e(TAG, "收到错误信息：err=$err")
        }

        override fun onLocalAudioStateChanged(state: Int, error: Int) {
            LogUtil.e(TAG, "本地音频的状态发生改变 state=$state error=$error")
        }

        override fun onFirstLocalVideoFrame(
            source: Constants.VideoSourceType?,
            width: Int,
            height: Int,
            elapsed: Int
        ) {
            LogUtil.e(TAG, "本地视频首帧显示在本地视图上")
        }

        override fun onFirstLocalVideoFramePublished(source: Constants.VideoSourceType?, elapsed: Int) {
            LogUtil.e(TAG, "已发布本地视频首帧回调。")
        }

        override fun onLocalVideoStateChanged(source: Constants.VideoSourceType?, state: Int, error: Int) {
            LogUtil.e(TAG, "本地视频的状态发生改变 state=$state error=$error")
        }

        // Every uid other than studentUid and 0 (the local user) is treated as the teacher. Those
        // reports only raise the "very poor network" toast and never update the local quality indicator.
        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            if (uid != studentUid && uid != 0) {
                val curTime = System.currentTimeMillis()
                // Toasts at most once per networkStateIntervalTime ms, and only for quality 5 or 6
                // in either direction. Example: tx=5, rx=1 with the last toast older than the
                // interval gives a toast and resets networkStateTipTime.
                if (curTime - networkStateTipTime > networkStateIntervalTime &&
                    (txQuality in 5..6 || rxQuality in 5..6)
                ) {
                    networkStateTipTime = System.currentTimeMillis()
                    KplToast.postError("老师网络极差")
                    LogUtil.e(TAG, "老师网络极差 弹框提示 time=$networkStateTipTime")
                }
                return
            }
            LogUtil.e(TAG, "上下行网络状态：0未知  1-2是正常  3-4勉强能沟通  5-6极差无法沟通  上行=${txQuality}  下行=${rxQuality} uid=${uid} ")


            // Values outside 1..6, such as 0 for unknown, become 100 before scoring. Example:
            // tx=0, rx=3 gives upload 100 and download 3 for calculationNetQuality.
            uploadQuality = if (txQuality in 1..6) txQuality else 100
            downloadQuality = if (rxQuality in 1..6) rxQuality else 100
            activity.runOnUiThread {
                setLocalNetEnv(SuperShowUtil.calculationNetQuality(uploadQuality, downloadQuality))
            }
        }

        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            LogUtil.e(TAG, " onJoinChannelSuccess channel=$channel uid=$uid  elapsed=$elapsed")
            // Runs on each successful join, including the rejoin after a channel change, so
            // recording is marked as started again.
            updateStreamStatus("1")
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            // This fires for any remote uid, not only coachUid. The toast is skipped while a
            // channel change is in progress.
            LogUtil.e(TAG, "有用户加入视频 uid=$uid")
            if (!isChangeChannel) {
                KplToast.postInfo("老师进入教室啦")
            }
            activity.runOnUiThread {
                isCoachJoin = true
                // An empty name, or the literal text "null", shows an error toast and leaves the
                // title as it was.
                if (!TextUtils.isEmpty(UserCache.getLatestRoomCoachName()) && "null" != UserCache.getLatestRoomCoachName()) {
                    klassCoachName.text = UserCache.getLatestRoomCoachName() + "老师"
                } else {
                    KplToast.postInfo("应用出错啦，请重新进入教室.")
                }
                isCoachVideo = true
                isTeacherOpen = true
                if (getActivity() != null) {
                    (getActivity() as KlassRoomActivity?)!!.setIsCoachVideo(isCoachVideo)
                    (getActivity() as KlassRoomActivity?)!!.setRtcUI(videoState)
                }
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            super.onUserOffline(uid, reason)
            LogUtil.e(TAG, "远端下线通知，uid=$uid reason=$reason  0主动下线  1超时下线")
            // Any remote uid going offline clears the coach state, whatever its uid.
            activity.runOnUiThread {
                onRemoteUserLeft()
            }
        }

        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
            LogUtil.e(TAG, "onFirstRemoteVideoDecoded 接收到远端第一帧视频画面 uid=$uid")
            // First frames from other uids are ignored, so only the coach's video is shown.
            if (uid == coachUid) {
                activity.runOnUiThread {
                    setupRemoteVideo(uid)
                }
            }
        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            super.onUserMuteVideo(uid, muted)
            LogUtil.e(TAG, "Agora   老师开启或关闭视频     uid=$uid        muted=$muted activity=$activity")
            KplToast.postInfo(if (muted) "老师关闭视频" else "老师打开视频")
        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            super.onUserMuteAudio(uid, muted)
            LogUtil.e(TAG, "Agora   老师开启或关闭麦克风     uid=$uid        muted=$muted")
        }

    }

    /**
     * Repeat calls do nothing while remoteVideo is set. RENDER_MODE_HIDDEN crops the video to fill
     * the view, and the mirror mode comes from the current isJingXiang.
     */
    private fun setupRemoteVideo(uid: Int) {
        if (remoteVideo == null) {
            // Clears any view left over from an earlier coach, because onChangeChannel drops the
            // reference without emptying the layout.
            coachVideoLayout.removeAllViews()
            remoteVideo = TextureView(activity)
            coachVideoLayout.addView(remoteVideo)
            mEngine?.setupRemoteVideo(VideoCanvas(remoteVideo, VideoCanvas.RENDER_MODE_HIDDEN, uid))
            mEngine?.setRemoteRenderMode(uid, Constants.RENDER_MODE_HIDDEN, if (isJingXiang) 1 else 2)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The order matters: network sync starts first, onVideoInit creates and joins the engine,
        // then the quality poll begins.
        startNetworkSync()
        onVideoInit()
        netQualityGet2()
    }

    override fun onVideoInit() {
        // isChangeChannel is read here for the title before it is cleared below.
        klassCoachName.text = if (!isChangeChannel) {
            "老师未进入教室"
        } else {
            UserCache.getLatestRoomCoachName() + "老师"
        }
        // Klass type 2 hides the camera switch and the whole video area. The engine is still
        // created and joined.
        if (UserCache.getLatestRoomKlassType() == 2) {
            klassCameraSwitch.visibility = View.GONE
            klassViewLayout.visibility = View.GONE
        } else {
            klassViewLayout.visibility = View.VISIBLE
        }
        initVideoParams()
        isCoachVideo = false
        // After this, later joins and leaves show their toasts again.
        isChangeChannel = false
        if (getActivity() != null) {
            (getActivity() as KlassRoomActivity?)!!.setIsCoachVideo(isCoachVideo)
            (getActivity() as KlassRoomActivity?)!!.setRtcUI(videoState)
        }
        LogUtil.e(TAG, "initAgoraEngine")
        val beginTime = System.currentTimeMillis()
        // If create throws, mEngine stays null, so the whole apply block is skipped and nothing is
        // joined. Only a log line records this.
        try {
            mEngine = RtcEngine.create(activity.baseContext, getString(R.string.agora_app_id), rtcEventHandler)
        }catch (e:Exception){
            LogUtil.e(TAG, "initAgoraEngine  error：${e.message}")
        }
        //初始化并配置 RtcEngine 对象
        mEngine?.apply {
            setLogFile(StorageUtil.getWritePath("agora_rtc-sdk.log", StorageType.TYPE_LOG_AGORA))
            //开启 local 和 remote 视频功能。 在整个通话过程中都可以使用。
            enableVideo()
            //开启本地视频流预览。
            startPreview()
            // The override reads the Agora_VideoQuality preference itself, so the level used is
            // the stored one.
            setVideoQuality(Prefs.getInt("Agora_VideoQuality", 2))
            //通过 ID 在本地视图中显示本地/远端视频。
            localVideo = TextureView(activity)
            studentVideoLayout.removeAllViews()
            studentVideoLayout.addView(localVideo)
            setupLocalVideo(VideoCanvas(localVideo, VideoCanvas.RENDER_MODE_HIDDEN, studentUid))

            //客户端角色
            setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
            // With no stored token, an empty string is passed to joinChannel.
            val token = Prefs.getString("Agora_Token", "")
            val result =
                joinChannel(token, roomID, "Extra Optional Data", studentUid)
            // Any non-zero return reports error code result with type 2 and subtype 1, then shows
            // a dialog whose callback finishes the activity.
            if (result != Constants.ERR_OK) {
                upLoadErrorCode(
                    2,
                    1,
                    result,
                    "声网joinchannel fail",
                    UserCache.getLatestRoomKlassId()
                )
                DialogUtils.showRoomErrored(activity) {
                    activity.finish()
                }
            }
        }
        LogUtil.e(TAG, "初始化声网 RTC 耗时：${System.currentTimeMillis() - beginTime}ms. SDKVersion=${RtcEngine.getSdkVersion()}")
    }

    override fun onVideoEnable(isEnabled: Boolean, isStopCamera: Boolean, isForce: Boolean) {
        // Both branches turn on the local camera. isForce makes openVideo take the false path,
        // which sets the student view visibility again.
        if (isEnabled) {
            if (isForce) {
                openVideo(false)
            } else {
                openVideo(isStopCamera)
            }
        } else {
            closeVideo(isStopCamera, isForce)
        }
    }

    /**
     * Called on the UI thread from onUserOffline. It resets the coach flags and the view so that a
     * later onFirstRemoteVideoDecoded builds a new remote view.
     */
    internal fun onRemoteUserLeft() {
        isCoachJoin = false
        if (!isChangeChannel){
            KplToast.postInfo("老师离开教室啦")
            klassCoachName?.text = "老师未进入教室"
        }
        isCoachVideo = false
        activity?.let {
            (it as KlassRoomActivity).setIsCoachVideo(false)
            isTeacherOpen = false
            (activity as KlassRoomActivity).setRtcUI(videoState)
        }
        coachVideoLayout.removeAllViews()
        remoteVideo = null
    }

    /**
     * 学生打开视频
     */
    fun openVideo(isStopCamera: Boolean) {
        if (UserCache.getLatestRoomKlassType() == 2) {
            studentVideoLayout?.visibility = View.GONE
            klassViewLayout?.visibility = View.GONE
        } else {
            studentVideoLayout?.visibility = View.VISIBLE
            klassViewLayout?.visibility = View.VISIBLE
        }
        LogUtil.e(TAG, "打开学生视频 $isStopCamera")
        // This second pass repeats the same klass-type check for studentVideoLayout only.
        if (!isStopCamera) {
            LogUtil.e(TAG, " 进入了打开学生视频 ")
            if (UserCache.getLatestRoomKlassType() == 2) {
                studentVideoLayout.visibility = View.GONE
            } else {
                studentVideoLayout.visibility = View.VISIBLE
            }
        }
        mEngine?.enableLocalVideo(true)
    }

    /**
     * 学生关闭视频
     */
    fun closeVideo(isStopCamera: Boolean, isForce: Boolean) {
        // The camera stops only when isStopCamera is true. Otherwise the layouts are hidden and
        // the local stream keeps running.
        if (isStopCamera) {
            mEngine?.enableLocalVideo(false)
        }
        LogUtil.e(TAG, "学生关闭视频 isStopCamera=${isStopCamera}  isForce=${isForce} isTeacherOpen=${isTeacherOpen}")
        studentVideoLayout.visibility = View.GONE
        // The class area stays visible only when the call is not forced, the camera is being
        // stopped and the teacher's video is open. This keeps the teacher view on screen. In every
        // other case it is hidden.
        if (isForce) {
            klassViewLayout.visibility = View.GONE
        } else {
            if (!isStopCamera || !isTeacherOpen) {
                klassViewLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Leaves the channel but keeps the engine, unlike onVideoQuit. ChannelQuitSuccessMessage is
     * posted right after leaveChannel returns.
     */
    override fun onChangeChannel() {
        super.onChangeChannel()
        mEngine?.stopPreview()
        mEngine?.leaveChannel()
        EventBus.getDefault().post(ChannelQuitSuccessMessage())
        coachFirstAudio = false
        remoteVideo = null
    }

    override fun setExposureLocation(xScale: Float, yScale: Float) {
        // Maps scale factors to preview pixels. The height is taken as 0.8 × screen width plus
        // 56dp plus the status bar. Example: width 1080, 56dp = 168px, status bar 72 gives 1104,
        // so yScale 0.5 gives y=552.
        val finalX = xScale * ScreenUtil.getScreenWidth()
        val finalY = yScale * (ScreenUtil.getScreenWidth() * 0.8f + ScreenUtil.dip2px(56f) + ScreenUtil.statusbarheight)
        // Requires a live engine, because mEngine!! throws once onVideoQuit has set it to null.
        LogUtil.e(TAG, "设置曝光：x=$finalX  y=$finalY  是否支持手动曝光=${mEngine!!.isCameraExposurePositionSupported}")

        // Exposure and focus are both set only when the camera supports a manual exposure
        // position.
        if (mEngine!!.isCameraExposurePositionSupported) {
            LogUtil.e(TAG, "设置结果：${mEngine!!.setCameraExposurePosition(finalX, finalY)} -->${mEngine!!.setCameraFocusPositionInPreview(finalX, finalY)}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Marks recording as ended. The engine itself is released only in onVideoQuit.
        updateStreamStatus("0")
        stopNetworkSync()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: JingxiangMessage?) {
        // Each message flips the state, so two messages in a row return to the start.
        isJingXiang = !isJingXiang
        LogUtil.e(TAG, "收到镜像通知: $isJingXiang  remoteVideo=$remoteVideo")
        // Without a remote view the new state is only stored. setupRemoteVideo applies it
        // later.
        if (remoteVideo == null) return
        // 镜像模式：1 开启镜像，2 关闭镜像
        mEngine?.setRemoteRenderMode(coachUid, Constants.RENDER_MODE_HIDDEN, if (isJingXiang) 1 else 2)
    }

    /**
     * 视频后台销毁通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: FinishChatRoomMessage?) {
        // Runs the full quit path, which also finishes the activity unless a channel change is in
        // progress.
        onVideoQuit()
    }

    /**
     * 课中-教练关闭视频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CoachCloseVideoMessage) {
        // Messages that arrive while the fragment is detached are dropped and change no flags.
        if (getActivity() != null) {
            isTeacherOpen = event.isCoachOpenVideo
            if (event.isCoachOpenVideo) {
                isCoachVideo = true
                (getActivity() as KlassRoomActivity?)!!.setIsCoachVideo(isCoachVideo)
                LogUtil.room("CoachCloseVideoMessage 老师打开了视频")
                klassViewLayout?.visibility = View.VISIBLE
                coachVideoLayout?.let {
                    // Sizes the coach area to full screen width and VIDEO_HEIGHT_REAL before
                    // showing it.
                    val layoutParams = FrameLayout.LayoutParams(ScreenUtil.screenWidth, KlassRoomRtcFragment.VIDEO_HEIGHT_REAL)
                    coachVideoLayout?.layoutParams = layoutParams
                    coachVideoLayout.visibility = View.VISIBLE
                    coachVideoScroll.visibility = View.VISIBLE
                    flTeacherVideo.visibility = View.VISIBLE
                }
                (getActivity() as KlassRoomActivity?)!!.setRtcUI(videoState)

            } else {
                isCoachVideo = false
                (getActivity() as KlassRoomActivity?)!!.setIsCoachVideo(isCoachVideo)
                LogUtil.room(" CoachCloseVideoMessage 老师关闭了视频")
                coachVideoLayout?.let {
                    coachVideoLayout.visibility = View.GONE
                    coachVideoScroll.visibility = View.GONE
                    flTeacherVideo.visibility = View.GONE
                }
                (getActivity() as KlassRoomActivity?)!!.setRtcUI(videoState)

            }
        }
    }

    override fun setVideoQuality(videoQuality: Int) {
        // The level comes from the stored preference, default 2. The bitrate is in Kbps, and each
        // size keeps a 3:4 portrait ratio.
        val quality = Prefs.getInt("Agora_VideoQuality", 2)
        val videoEncoderConfiguration = when (quality) {
            0 -> VideoEncoderConfiguration(200, 266, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 200, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT)
            1 -> VideoEncoderConfiguration(300, 400, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 300, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT)
            // Level 2 and any unknown value fall through to the 400×533 at 350 Kbps setting.
            3 -> VideoEncoderConfiguration(500, 666, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 400, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT)
            else -> VideoEncoderConfiguration(400, 533, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 350, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT)
        }
        mEngine?.setVideoEncoderConfiguration(videoEncoderConfiguration)
    }

    //更新视频流录制状态  1:开始，0:结束
    private fun updateStreamStatus(operate: String) {
        val params = HashMap<String, String>()
        params["operation"] = operate
        // The stream-status endpoint is per klass, so it uses the latest room's klass id.
        val url = "http://api.example/user_core/api/v2/klass_room/" + UserCache.getLatestRoomKlassId() + "/agora_record"
        netUtil.addParams(params)
        // Failures and successes are only logged, and nothing is retried.
        netUtil.put(url, object : NetCallback<String>(this) {
            override fun onFailure(call: Call, e: Exception) {
                LogUtil.e(TAG, " updateStreamStatusonFailure: " + e.message + " ")
            }

            override fun onError(msg: String) {
                LogUtil.e(TAG, " updateStreamStatusonError:  " + msg)
            }

            override fun onSuccess(data: String, size: Long) {
                LogUtil.e(TAG, " updateStreamStatusonSuccess: " + data)
            }
        })
    }

    /**
     * 声网退出onVideoQuit
     */
    override fun onVideoQuit() {
        LogUtil.e(TAG, "退出agora RTC，isChangeChannel=${isChangeChannel}")
        // During a channel switch the engine and views are kept for the rejoin, so this returns
        // without doing anything.
        if (isChangeChannel) return  //切换频道
        mEngine?.stopPreview()
        mEngine?.leaveChannel()
        // Releases the engine. Because mEngine is set to null, later mEngine?. calls do nothing.
        RtcEngine.destroy()
        mEngine = null

        studentVideoLayout.removeAllViews()
        coachVideoLayout.removeAllViews()
        activity.finish()
    }

    /**
     * Engine events are handled in rtcEventHandler, so these hooks are left empty here.
     */
    override fun onVideoLocalLeave() {}
    override fun onVideoSwitch() {}
    override fun onVideoInitSuccess() {}
    override fun onVideoInitFail() {}
    override fun onVideoRemoteJoin() {}
    override fun onVideoRemoteLeave() {}
    override fun onVideoNetworkQuality(uploadQuality: Int, downloadQuality: Int) {}
    override fun onVideoException(exceptionCode: Int) {}

}
