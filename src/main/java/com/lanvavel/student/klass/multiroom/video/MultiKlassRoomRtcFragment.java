/*
 * Abstract base fragment for a multi-person RTC room. It inflates the layout holding the call
 * view, reads roomId and coachId from its arguments, and hooks the view's network-quality callback
 * so that mNetQuality and the host activity both see each update. It also plays a notification
 * sound on SoundPlay events: the first play copies an asset into the cache and builds a player,
 * and later plays go through SoundPlayUtils. Destroying the fragment leaves the call and releases
 * the player. The host must be a MultiKlassRoomActivity, because its fields and methods are
 * reached by casting getActivity().
 */
package com.lanvavel.student.klass.multiroom.video;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alivc.rtc.AliRtcEngine;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.AliPlayerGlobalSettings;
import com.aliyun.player.source.UrlSource;
import com.aliyun.rtc.extension.AliRtcPlayerExtension;
import com.zalnerio.common.BaseFragment;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.event.SoundPlay;
import com.lanvavel.student.klass.multiroom.MultiKlassRoomActivity;
import com.lanvavel.student.klass.multiroom.view.AlivcVideoCallView;
import com.lanvavel.util.SoundPlayUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MultiKlassRoomRtcFragment extends BaseFragment implements MultiRoomRtcListener {

    @BindView(R.id.alivc_videocall_view)
    public AlivcVideoCallView alivcVideocallView;

    String roomId;
    String coachId;
    /**
     * Starts at 100 before any callback arrives; the Ali subclass reads it on each polling tick.
     */
    public int mNetQuality = 100;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multi_klass_room_rtc, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Falls back to room "123456" and an empty coach id when those keys are absent from the
        // arguments.
        this.roomId = bundle.getString("roomId", "123456");
        this.coachId = bundle.getString("coachId", "");
        alivcVideocallView.setCoachId(coachId);

        initVideoParams();

        // Both casts assume the host is a MultiKlassRoomActivity; any other host throws
        // ClassCastException here.
        alivcVideocallView.setMultiTitleOnlineText(((MultiKlassRoomActivity) getActivity()).tvRoomPersonNumber);
        alivcVideocallView.setStudents(((MultiKlassRoomActivity) getActivity()).studentList);
    }

    public void initVideoParams() {

        // Each quality report is stored in the field first and then forwarded to the activity only
        // while the fragment is still attached.
        alivcVideocallView.addAliVideoListener(new AlivcVideoCallView.OnAliVideoListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void netListener(int netQuality) {
                mNetQuality = netQuality;
                if (getActivity() != null) {
                    ((MultiKlassRoomActivity) getActivity()).setLocalNetEnv(netQuality);
                }
            }
        });

        // Network sync starts only after the listener above is registered, so the activity can
        // receive quality updates from the start.
        if (getActivity() != null) {
            ((MultiKlassRoomActivity) getActivity()).startNetworkSync();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (alivcVideocallView != null) {
            // The call is left on every destroy; onVideoQuit in the subclass does the same when it
            // is called.
            alivcVideocallView.leave();
        }
        releaseSoundPlayer();
    }


    private AliPlayer aliyunVodPlayer;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SoundPlay soundPlay) {
        // On the first play event, an asset-backed player is built. Later play events replay
        // through SoundPlayUtils. A stop event stops and releases the player, so the next play rebuilds it.
        if (soundPlay.isPlay()) {
            soundPlay();
        } else {
            releaseSoundPlayer();
        }
    }

    /**
     * Nulling the field after stop and release makes the next play event build a fresh player.
     */
    private void releaseSoundPlayer() {
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
        }
    }

    private void soundPlay() {
        if (aliyunVodPlayer == null) {
            // Sets the audio stream to the voice-call type before the player is created, so the
            // sound plays on the same stream as the call.
            AliPlayerGlobalSettings.setAudioStreamType(AliPlayerGlobalSettings.StreamType.STREAM_VOICE_CALL);
            rtcPlayerExtension = AliRtcPlayerExtension.getInstance();
            // Copies the bundled asset to the cache dir so both the player and SoundPlayUtils can
            // open it by file path.
            filePath = CopyDataToSdcard(getActivity(), "dang1.mp3", getActivity().getCacheDir() + "/" + "dang.mp3");
            // The first copy loaded becomes sound 1, which later play events replay.
            SoundPlayUtils.load(filePath);
            aliyunVodPlayer = AliPlayerFactory.createAliPlayer(getActivity().getApplicationContext());
            // Decodes in software for this audio-only source.
            aliyunVodPlayer.enableHardwareDecoder(false);
            //VideoSource 和 UrlSource 根据不同类型区分不同媒体的来源
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(filePath);
            aliyunVodPlayer.setDataSource(urlSource);
            // Playback starts right after prepare is requested, with no wait for a prepared
            // callback.
            aliyunVodPlayer.prepare();
            aliyunVodPlayer.start();

        } else {
            SoundPlayUtils.play(1);
        }
    }

    private String filePath;

    private AliRtcPlayerExtension rtcPlayerExtension;

    /**
     * Reads the whole asset into one buffer sized by available(), writes it to destFileToCopy and
     * returns that file's absolute path. On any exception it logs and returns the four-character
     * string "null" rather than a null reference.
     */
    public String CopyDataToSdcard(Context context, String fileName, String destFileToCopy) {
        InputStream myInput = null;
        OutputStream myOutput = null;
        String path=null;
        try {
            myInput = context.getResources().getAssets().open(fileName);
            byte[] buffer = new byte[myInput.available()];
            myInput.read(buffer);
            myInput.close();

            File file = new File(destFileToCopy);

            myOutput = new FileOutputStream(file);
            myOutput.write(buffer);
            myOutput.close();
            path = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("aliyunVodPlayer","Exception     "+e.toString());
            return "null";
        } finally {
            // Closes the streams again quietly, which covers the case where an exception fired
            // before the explicit close calls.
            IOUtils.closeQuietly(myInput);
            IOUtils.closeQuietly(myOutput);
        }
        return path;
    }

    private final int maxPerson = 20;

    private int rythemDelay ;

    /**
     * Returns the RTC engine that the call view holds; callers need the view to be bound.
     */
    public AliRtcEngine getAliEngine(){
        return alivcVideocallView.getEngine();
    }
}
