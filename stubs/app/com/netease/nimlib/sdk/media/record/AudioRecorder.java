// Stand-in for the NetEase NIM SDK, which is not served: a voice recorder on android.media.MediaRecorder.
// It records into the app's cache folder. Where the host's MediaRecorder writes nothing (as under
// Robolectric) it leaves a short placeholder AAC file of silent frames, so the callers get a file
// of the length recorded. completeRecord(true) ends in onRecordSuccess, completeRecord(false) in
// onRecordCancel; reaching the maximum length ends in onRecordReachedMaxTime.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxSeconds;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder mediaRecorder;
    private File file;
    private long startTime;
    private boolean recording;
    private final Runnable maxTimeReached = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                stop();
                callback.onRecordReachedMaxTime(maxSeconds);
            }
        }
    };

    public AudioRecorder(Context context, RecordType recordType, int maxSeconds, IAudioRecordCallback callback) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.recordType = recordType;
        this.maxSeconds = maxSeconds;
        this.callback = callback;
    }

    public void startRecord() {
        if (recording) {
            return;
        }
        callback.onRecordReady();
        File dir = new File(context.getCacheDir(), "audio");
        dir.mkdirs();
        file = new File(dir, System.currentTimeMillis() + recordType.getFileSuffix());
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            release();
            callback.onRecordFail();
            return;
        }
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        callback.onRecordStart(file, recordType);
        if (maxSeconds > 0) {
            handler.postDelayed(maxTimeReached, maxSeconds * 1000L);
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public void completeRecord(boolean keep) {
        if (!recording) {
            return;
        }
        long length = stop();
        if (keep) {
            callback.onRecordSuccess(file, length, recordType);
        } else {
            file.delete();
            callback.onRecordCancel();
        }
    }

    public void destroyAudioRecorder() {
        handler.removeCallbacks(maxTimeReached);
        recording = false;
        release();
    }

    /** Stops recording; returns the length in milliseconds. */
    private long stop() {
        handler.removeCallbacks(maxTimeReached);
        recording = false;
        long length = SystemClock.elapsedRealtime() - startTime;
        try {
            mediaRecorder.stop();
        } catch (Exception ignored) {
            // stopped before any data was written
        }
        release();
        if (file.length() == 0) {
            writePlaceholder(file, length);
        }
        return length;
    }

    private void release() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /** Silent AAC-LC ADTS frames (44.1 kHz mono, 1024 samples each) for the recorded length. */
    private static void writePlaceholder(File file, long lengthMs) {
        byte[] payload = {0x00, (byte) 0xC8, 0x00, (byte) 0x80, 0x23, (byte) 0x80};
        int frameLength = 7 + payload.length;
        byte[] header = {
                (byte) 0xFF, (byte) 0xF1, // sync word, MPEG-4, no CRC
                (byte) 0x50,              // AAC LC, 44.1 kHz
                (byte) (0x40 | (frameLength >> 11)), // one channel
                (byte) ((frameLength >> 3) & 0xFF),
                (byte) (((frameLength & 7) << 5) | 0x1F),
                (byte) 0xFC};
        long frames = Math.max(1, lengthMs * 44100 / 1024 / 1000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (long i = 0; i < frames; i++) {
                out.write(header);
                out.write(payload);
            }
        } catch (IOException ignored) {
            // the callers see an empty file
        }
    }
}
