/*
 * Feeds frames decoded by an AliPlayer into an AliRtcEngine: audio as an external audio source,
 * video through a raw-data interface registered with the engine. bindPlayerToRtcEngine mutes the
 * player and installs playRenderFrameCallback; publishAudio and publishVideo raise the volatile
 * push flags the callback reads, and the unpublish methods lower them and undo the engine setup.
 * Stored publish and playout volumes survive unpublish and are reapplied by each publishAudio,
 * while bind resets them to 100. unbindPlayerFromRtcEngine stops both pushes, detaches the
 * callbacks and drops the references, after which publish calls return -1 until the next bind.
 */
package com.aliyun.rtc.extension;

import android.content.Context;

import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngine$AliRawDataFrame;
import com.alivc.rtc.AliRtcEngine$AliRawDataStreamType;
import com.alivc.rtc.AliRtcEngine$AliRtcExtAudioFrame;
import com.alivc.rtc.AliRtcEngine$AliRtcExtAudioSourceConfig;
import com.alivc.rtc.AliRtcEngine$MediaStatesVideoFormat;
import com.alivc.rtc.AliRtcEngine$VideoRawDataInterface;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.cicada.player.utils.FrameInfo;
import com.cicada.player.utils.Logger;

import java.util.Map;

import org.webrtc.utils.AlivcLog;

public class AliRtcPlayerExtension {
    private static final String TAG = "AliRtcPlayerExtension";
    /**
     * Created by getInstance when null; volatile so other threads see the assigned instance.
     */
    private static volatile AliRtcPlayerExtension mAliRtcPlayerExtension = null;

    /**
     * enableLog decides at bind time whether the report-event listener is attached; bindEvent
     * records that, so unbind only detaches what bind attached.
     */
    private static boolean enableLog = false;
    private static boolean bindEvent = false;

    private AliPlayer mAliplayer;
    private volatile AliRtcEngine mAliRtcEngine;
    private AliRtcEngine$VideoRawDataInterface videoRawDataInterface;

    /**
     * Read by the render callback on every frame; raised by publish, lowered by unpublish, unbind
     * and bind.
     */
    private volatile boolean pushVideoToRtc = false;
    private volatile boolean pushAudioToRtc = false;
    /**
     * Cleared by each publish so the first frame after it is logged once with its format.
     */
    private boolean firstAudioSend = false;
    private boolean firstVideoSend = false;

    /**
     * Kept even while audio is not published and sent to the engine by the next publishAudio; bind
     * resets both to 100.
     */
    private int currentAudioPublishVolume = 100;
    private int currentAudioPlayoutVolume = 100;

    /**
     * Remembers which raw-data stream type publishVideo registered, so unpublishVideo unregisters
     * the same one.
     */
    private AliRtcEngine.AliRtcVideoTrack currentPublishVideoTrack = null;

    private static Logger.OnLogCallback playerLogcallback = new Logger.OnLogCallback() {
        @Override
        public void onLog(Logger.LogLevel logLevel, String log) {
            // Forwards only messages whose level value is at or below that of AF_LOG_LEVEL_ERROR,
            // logging them as errors.
            if (Logger.LogLevel.AF_LOG_LEVEL_ERROR.getValue() >= logLevel.getValue()) {
                AlivcLog.e(TAG, log);
            }
        }
    };

    /**
     * Static and process-wide; it must be enabled before bindPlayerToRtcEngine for report events
     * to be logged, and disabling it removes the player log callback.
     */
    public static void enablePlayerLogger(Context context, boolean enable) {
        enableLog = enable;
        if (enableLog) {
            Logger.getInstance(context).setLogCallback(playerLogcallback);
        } else {
            Logger.getInstance(context).setLogCallback(null);
        }
    }

    private AliRtcPlayerExtension() {}

    /**
     * Creates the instance when the field is null and returns it.
     */
    public static AliRtcPlayerExtension getInstance() {
        if (mAliRtcPlayerExtension == null) {
            synchronized(AliRtcPlayerExtension.class) {
                mAliRtcPlayerExtension = new AliRtcPlayerExtension();
                AlivcLog.i(TAG, "getInstance");
            }
        }

        return mAliRtcPlayerExtension;
    }

    /**
     * Overwrites the player and engine references and resets push flags and volumes; always
     * returns 0.
     */
    public int bindPlayerToRtcEngine(AliPlayer aliPlayer, AliRtcEngine aliRtcEngine) {
        AlivcLog.i(TAG, "bindPlayerToRtcEngine");
        mAliplayer = aliPlayer;
        mAliRtcEngine = aliRtcEngine;

        pushVideoToRtc = false;
        pushAudioToRtc = false;
        currentAudioPublishVolume = 100;
        currentAudioPlayoutVolume = 100;

        IPlayer.RenderFrameCallbackConfig config = new IPlayer.RenderFrameCallbackConfig();
        // Frames then carry native plane addresses in video_data_addr, which the callback hands to
        // the engine.
        config.mVideoDataAddr = true;
        // The player's own output is silenced; publishAudio configures the external source with
        // playout on.
        mAliplayer.setMute(true);
        mAliplayer.setRenderFrameCallbackConfig(config);
        mAliplayer.enableHardwareDecoder(false);
        mAliplayer.setOnRenderFrameCallback(playRenderFrameCallback);
        if (enableLog) {
            mAliplayer.setOnReportEventListener(reportEventListener);
            bindEvent = true;
        }

        return 0;
    }

    public int unbindPlayerFromRtcEngine() {
        AlivcLog.i(TAG, "unbindPlayerFromRtcEngine");

        // Nothing bound: returns 0 without changes.
        if (mAliplayer == null || mAliRtcEngine == null) {
            return 0;
        }

        // Flags drop first so the callback stops pushing before teardown; the unpublish calls must
        // run while both references are still set, since they return -1 otherwise.
        pushVideoToRtc = false;
        pushAudioToRtc = false;

        unpublishAudio();
        unpublishVideo();

        mAliplayer.setOnRenderFrameCallback(null);
        if (bindEvent) {
            mAliplayer.setOnReportEventListener(null);
            bindEvent = false;
        }

        videoRawDataInterface = null;
        mAliplayer = null;
        mAliRtcEngine = null;

        return 0;
    }

    public int publishVideo(AliRtcEngine.AliRtcVideoTrack videoSource, AliRtcEngine.AliRtcRenderMode renderMode) {
        if (mAliRtcEngine == null || mAliplayer == null) {
            return -1;
        }

        // Release any raw-data interface registered by an earlier publish.
        unpublishVideo();
        // Reset so the next delivered video frame is logged.
        firstVideoSend = false;
        pushVideoToRtc = true;
        currentPublishVideoTrack = videoSource;
        // Only camera and screen tracks register an interface; any other track leaves
        // videoRawDataInterface null, so the callback drops video frames although pushVideoToRtc
        // is true.
        if (currentPublishVideoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera) {
            videoRawDataInterface = mAliRtcEngine.registerVideoRawDataInterface(AliRtcEngine$AliRawDataStreamType.AliRTCSdk_Streame_Type_Capture, renderMode);
        } else if (currentPublishVideoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen) {
            videoRawDataInterface = mAliRtcEngine.registerVideoRawDataInterface(AliRtcEngine$AliRawDataStreamType.AliRTCSdk_Streame_Type_Screen, renderMode);
        }

        AlivcLog.i(TAG, "publishVideo:" + videoSource + " mode:" + renderMode);

        return 0;
    }

    public int unpublishVideo() {
        if (mAliRtcEngine == null || mAliplayer == null) {
            return -1;
        }

        pushVideoToRtc = false;
        // Compared by getValue; a null track, meaning nothing published, unregisters nothing.
        if (currentPublishVideoTrack != null && currentPublishVideoTrack.getValue() == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera.getValue()) {
            mAliRtcEngine.unRegisterVideoRawDataInterface(AliRtcEngine$AliRawDataStreamType.AliRTCSdk_Streame_Type_Capture);
        } else if (currentPublishVideoTrack != null && currentPublishVideoTrack.getValue() == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen.getValue()) {
            mAliRtcEngine.unRegisterVideoRawDataInterface(AliRtcEngine$AliRawDataStreamType.AliRTCSdk_Streame_Type_Screen);
        }
        currentPublishVideoTrack = null;
        videoRawDataInterface = null;

        AlivcLog.i(TAG, "unpublishVideo");

        return 0;
    }

    public int publishAudio(boolean bOnlyPlay) {
        if (mAliRtcEngine == null || mAliplayer == null) {
            return -1;
        }

        firstAudioSend = false;
        pushAudioToRtc = true;
        AliRtcEngine$AliRtcExtAudioSourceConfig config = new AliRtcEngine$AliRtcExtAudioSourceConfig();
        config.enable = true;
        // With bOnlyPlay true the source plays locally but is not published; it is mixed with the
        // microphone either way.
        config.publish = !bOnlyPlay;
        config.playout = true;
        config.mixedWithMic = true;

        mAliRtcEngine.setExternalAudioSource(config);
        // Volumes stored by the setters are reapplied here when not negative.
        if (currentAudioPublishVolume >=0) {
            mAliRtcEngine.setExternalAudioPublishVolume(currentAudioPublishVolume);
        }
        if (currentAudioPlayoutVolume >=0) {
            mAliRtcEngine.setExternalAudioPlayoutVolume(currentAudioPlayoutVolume);
        }

        AlivcLog.i(TAG, "publishAudio:" + bOnlyPlay);

        return 0;
    }

    /**
     * Disables the external source with a config whose only set field is enable = false; stored
     * volumes remain for the next publishAudio.
     */
    public int unpublishAudio() {
        if (mAliRtcEngine == null || mAliplayer == null) {
            return -1;
        }

        pushAudioToRtc = false;
        AliRtcEngine$AliRtcExtAudioSourceConfig config = new AliRtcEngine$AliRtcExtAudioSourceConfig();
        config.enable = false;
        mAliRtcEngine.setExternalAudioSource(config);

        AlivcLog.i(TAG, "unpublishAudio");

        return 0;
    }

    /**
     * Returns -1 without storing when no engine is bound; otherwise stores the volume and returns
     * the engine's result only while audio is pushed, else -1 although the value was kept.
     */
    public int setExternalAudioPublishVolume(int volume) {
        AlivcLog.i(TAG, "setExternalAudioPublishVolume, vol: " + volume);
        int ret = -1;

        if (mAliRtcEngine == null) {
            return ret;
        }
        currentAudioPublishVolume = volume;
        if (pushAudioToRtc) {
            ret = mAliRtcEngine.setExternalAudioPublishVolume(volume);
        }

        return ret;
    }

    /**
     * Same rules as the publish volume, applied to local playout.
     */
    public int setExternalAudioPlayoutVolume(int volume) {
        AlivcLog.i(TAG, "setExternalAudioPlayoutVolume, vol: " + volume);
        int ret = -1;

        if (mAliRtcEngine == null) {
            return ret;
        }
        currentAudioPlayoutVolume = volume;
        if (pushAudioToRtc) {
            ret = mAliRtcEngine.setExternalAudioPlayoutVolume(volume);
        }

        return ret;
    }

    /**
     * Static, so only the first event since class load logs the full map; later events log just
     * the args entry.
     */
    private static boolean firstPrint = true;
    private IPlayer.OnReportEventListener reportEventListener = new IPlayer.OnReportEventListener() {
        @Override
        public void onEventParam(Map<String, String> map) {
            if (firstPrint) {
                AlivcLog.i(TAG, "onEventParam:" + map);
                firstPrint = false;
            } else {
                String args = map.get("args");
                AlivcLog.i(TAG, "onEventParam:" + args);
            }
        }
    };

    /**
     * Called by the player for each rendered frame; every path returns false.
     */
    IPlayer.OnRenderFrameCallback playRenderFrameCallback = new IPlayer.OnRenderFrameCallback() {

        @Override
        public boolean onRenderFrame(FrameInfo frameInfo) {
            // Frame type 2: audio frame
            if (pushAudioToRtc && frameInfo.frameType == 2) {
                // Non-S16 audio is logged and skipped, and the early return also skips the video
                // branch for this call.
                if (FrameInfo.SampleFormat.AF_SAMPLE_FMT_S16.getValue() != frameInfo.audio_format) {
                    AlivcLog.e(TAG, "OnRenderFrameCallback unsupport format:" + frameInfo.audio_format);

                    return false;
                }
                if (!firstAudioSend) {
                    firstAudioSend = true;
                    AlivcLog.i(TAG, "OnRenderFrameCallback, sample_rate:" + frameInfo.audio_sample_rate + " channels:" + frameInfo.audio_channels + " format:"
                            + frameInfo.audio_format);
                }
                // Only the first audio data plane is pushed.
                AliRtcEngine$AliRtcExtAudioFrame audioFrame = new AliRtcEngine$AliRtcExtAudioFrame();
                audioFrame.samples = frameInfo.audio_data[0];
                // The first plane holds 16-bit interleaved samples; the count is per channel.
                audioFrame.numOfSamples = frameInfo.audio_data[0].length / (2 * frameInfo.audio_channels);
                // For example, 4096 bytes of stereo give 4096 / (2 * 2) = 1024 samples per
                // channel.
                audioFrame.sampleRate = frameInfo.audio_sample_rate;
                audioFrame.channels = frameInfo.audio_channels;
                // The volatile field is read once into a local so an unbind that clears it between
                // the check and the push cannot cause a null dereference.
                AliRtcEngine engine = mAliRtcEngine;
                if (engine != null) {
                    engine.pushExternalAudioFrameRawData(audioFrame);
                }
            }
            // Frame type 1: video frame
            if (pushVideoToRtc && frameInfo.frameType == 1) {
                // Only YUV420P is forwarded, tagged I420, with the player's native plane pointers
                // and line sizes passed through unchanged.
                if (FrameInfo.PixelFormat.AF_PIX_FMT_YUV420P.getValue() != frameInfo.video_format) {
                    AlivcLog.e(TAG, "OnRenderFrameCallback unsupport format:" + frameInfo.video_format);
                    return false;
                }
                if (!firstVideoSend) {
                    firstVideoSend = true;
                    AlivcLog.i(TAG, "OnRenderFrameCallback, y:" + frameInfo.video_data_addr[0] + " u:" + frameInfo.video_data_addr[1] +
                            " v:" + frameInfo.video_data_addr[2] + " dar:" + frameInfo.video_dar +
                            " rotate:" + frameInfo.video_rotate + " format:" + frameInfo.video_format);
                }
                AliRtcEngine$AliRawDataFrame rtcFrame = new AliRtcEngine$AliRawDataFrame();
                rtcFrame.format = AliRtcEngine$MediaStatesVideoFormat.I420;
                rtcFrame.dataFrameYPtr = frameInfo.video_data_addr[0];
                rtcFrame.dataFrameUPtr = frameInfo.video_data_addr[1];
                rtcFrame.dataFrameVPtr = frameInfo.video_data_addr[2];
                rtcFrame.width = frameInfo.video_width;
                rtcFrame.height = frameInfo.video_height;
                rtcFrame.lineSize = frameInfo.video_data_addr_lineSize;
                rtcFrame.rotation = frameInfo.video_rotate;
                rtcFrame.displayAspectRatio = frameInfo.video_dar;
                if (videoRawDataInterface != null) {
                    // The timestamp is System.nanoTime in microseconds; with no interface
                    // registered the frame is dropped.
                    videoRawDataInterface.deliverFrame(rtcFrame, System.nanoTime() / 1000);
                }
            }

            return false;
        }

    };

}
