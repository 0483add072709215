/*
 * Captures audio that other apps play with media usage through a MediaProjection, scales it by the
 * current music-stream volume and hands it to an AudioFrameListener as 16-bit little-endian mono
 * PCM. startAudioCapture keeps the first sample rate whose AudioRecord is created, attaches an
 * echo canceler and a volume table, starts recording and schedules mAudioRecordRunnable on
 * mHandler. The runnable reads one buffer per run and reposts itself 10 ms later. stopAudioCapture
 * removes every pending post, releases the record and the echo canceler and clears mStarted so
 * capture can start again. The listener must be set before the first read, because a run that
 * finds it null returns without reposting.
 */
package com.alivc.rtc.share;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;

import org.webrtc.ali.ContextUtils;
import org.webrtc.utils.AlivcLog;

@TargetApi(Build.VERSION_CODES.Q)
public class AudioShareManager {
    private static final String TAG = AudioShareManager.class.getSimpleName();

    // Default audio data format is PCM 16 bit per sample.
    public static final int BYTES_PER_SAMPLE = 2; // 2 bytes per 16 bit sample.
    /**
     * Fallback read size in bytes, used when AudioRecord.getMinBufferSize returns zero or a
     * negative error code; 1764 bytes give NUM_SAMPLES_PER_READ of 882 samples.
     */
    public static final int BUFFER_SIZE_IN_BYTES = 1764;
    // Requested size of each recorded buffer provided to the client.
    public static final int NUM_SAMPLES_PER_READ = BUFFER_SIZE_IN_BYTES / BYTES_PER_SAMPLE;
    /**
     * Used when the device reports no output sample rate, and also one of the rates
     * startAudioCapture tries.
     */
    public static final int AUDIO_DEFAULT_SAMPLE_RATE = 44100;
    /**
     * Capture is opened with CHANNEL_IN_MONO, so every frame handed to the listener reports one
     * channel.
     */
    public static final int AUDIO_CHANNEL_NUM = 1;

    // Delay before the first read after startRecording() is called.
    private static final int AUDIO_RECORD_DELAY_TIME_MS = 500;

    private AudioRecord mAudioRecord = null;
    private AudioFrameListener mAudioFrameListener = null;
    /**
     * Bytes read per run of mAudioRecordRunnable and length of the byte array sent to the
     * listener; startAudioCapture sets it from getMinBufferSize.
     */
    private int mMinBufferSize = BUFFER_SIZE_IN_BYTES;

    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that constructs
     * this object and construction needs such a thread; every read, volume scaling step and
     * listener call, including the 20 ms retry sleeps, runs on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Blocks a second start, lets stop act only after a successful start, and makes the runnable
     * quit when false.
     */
    private boolean mStarted = false;

    private Context mContext = null;
    /**
     * Divisor per music-stream volume index, built by initVolStep; while null, samples pass
     * unscaled.
     */
    private double[] mVolStep = null;
    private AudioManager mAudioManager = null;
    /**
     * mSampleRate is the first rate startAudioCapture tries; mRecSampleRate is the rate actually
     * opened and reported to the listener with each frame.
     */
    private int mRecSampleRate = AUDIO_DEFAULT_SAMPLE_RATE;
    private int mSampleRate = AUDIO_DEFAULT_SAMPLE_RATE;

    private AcousticEchoCanceler mEchoCanceler = null;

    private Runnable mAudioRecordRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAudioRecord == null || !mStarted || mAudioFrameListener == null) {
                AlivcLog.e(TAG, "[audio]::AudioShareRecord is null!");
                return;
            }

            short[] recBuffer = new short[mMinBufferSize/BYTES_PER_SAMPLE];
            // read returns the count of shorts filled, or a negative error code; multiplying by
            // two turns it into bytes and keeps an error negative.
            int bufferSize = mAudioRecord.read(recBuffer, 0, mMinBufferSize/BYTES_PER_SAMPLE) * BYTES_PER_SAMPLE;
            // On an error or empty read the runnable returns without reposting, so no further
            // reads are scheduled until capture is started again.
            if (bufferSize <= 0) {
                return;
            }

            // 通过media stream音量对音频进行调整
            int playoutMaxVolume = getPlayoutVolume();
            // Example with a maximum volume of 15, where mVolStep[15 - i] = 10^(i/10): at volume 5
            // the divisor is mVolStep[5] = 10, so a sample of 1000 becomes 100; at full volume the
            // divisor is 1 and samples pass unchanged; at volume 0 every sample is zeroed.
            if (mVolStep != null && playoutMaxVolume >= 0) {
                for (int i=0; i<bufferSize/BYTES_PER_SAMPLE; ++i) {
                    if (playoutMaxVolume <= 0) {
                        recBuffer[i] = 0;
                    } else if (playoutMaxVolume <= mVolStep.length -1
                    && mVolStep[playoutMaxVolume] != 0) {
                        // Compound division on a short narrows the double result back to short,
                        // truncating toward zero.
                        recBuffer[i] /= mVolStep[playoutMaxVolume];
                    }
                }
            }

            // Sized to the full read buffer; when a read returns fewer samples only the first
            // bufferSize bytes are filled.
            byte[] shareBuffer = new byte[mMinBufferSize];
            for (int i=0; i<bufferSize/BYTES_PER_SAMPLE; ++i) {
                // Low byte first, then the high byte from an arithmetic shift, e.g. sample 0x1234
                // becomes bytes 0x34, 0x12.
                shareBuffer[i*2] = (byte) (recBuffer[i] & 0x00FF);
                shareBuffer[i*2 + 1] = (byte) (recBuffer[i] >> 8);
            }

            if (mAudioFrameListener != null) {
                int ret = -1;
                // Blocks this thread while the listener answers that its buffer is full. Any other
                // code, 0 or an error, ends the loop; on an error this frame is dropped.
                while (0 != ret) {
                    // Passes bufferSize, the bytes actually filled rather than the array length,
                    // with the opened rate and one channel.
                    ret = mAudioFrameListener.onAudioFrame(shareBuffer, bufferSize, mRecSampleRate, AUDIO_CHANNEL_NUM);
                    // Receiver buffer is full; wait before retrying.
                    if (17236225 == ret) {
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        break;
                    }
                }
            }

            if (mHandler != null) {
                // The blocking read also paces the loop; stopAudioCapture cancels this pending
                // post.
                mHandler.postDelayed(mAudioRecordRunnable, 10);
            }
        }
    };

    public void setAudioFrameListener(AudioFrameListener listener) {
        mAudioFrameListener = listener;
    }

    /**
     * Changes the first rate tried by the next startAudioCapture; mRecSampleRate, which the
     * runnable reports with each frame, is set too.
     */
    public void setSampleRate(int sampleRate) {
        AlivcLog.i(TAG, "[audio]::setSampleRate, sampleRate: " + sampleRate);
        mSampleRate = sampleRate;
        mRecSampleRate = mSampleRate;
    }

    /**
     * Starts with the device's native output rate as both the first candidate and the reported
     * rate.
     */
    public AudioShareManager()
    {
        mContext = ContextUtils.getApplicationContext();
        mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);

        mRecSampleRate = mSampleRate = getNativeRecommendSampleRate();
    }

    @TargetApi(29)
    public void startAudioCapture(MediaProjection mediaProjection) {
        // A null projection or a capture already running leaves everything unchanged.
        if (mediaProjection == null || mStarted) {
            return;
        }

        try {
            // Only playback tagged USAGE_MEDIA is captured.
            AudioPlaybackCaptureConfiguration captureConfig = new AudioPlaybackCaptureConfiguration.Builder(mediaProjection).addMatchingUsage(AudioAttributes.USAGE_MEDIA).build();
            // Tried in order starting with mSampleRate; once a record is created the loop breaks
            // and later rates are not tried.
            int[] sampleRates = new int[]{mSampleRate, 48000, AUDIO_DEFAULT_SAMPLE_RATE, 32000, 16000, 8000};
            for (int s: sampleRates) {
                AudioFormat audioFormat = new AudioFormat.Builder()
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setSampleRate(s)
                        .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                        .build();
                // The record's own buffer is set to twice this returned value, while reads use
                // mMinBufferSize.
                int minBufferSize = AudioRecord.getMinBufferSize(mRecSampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                AlivcLog.i(TAG, "[audio]::startAudioCapture, minBufferSize: " + minBufferSize);
                if (minBufferSize > 0) {
                    mMinBufferSize = minBufferSize;
                } else {
                    mMinBufferSize = BUFFER_SIZE_IN_BYTES;
                }

                mAudioRecord = new AudioRecord.Builder()
                        .setAudioFormat(audioFormat)
                        .setBufferSizeInBytes(minBufferSize*2)
                        .setAudioPlaybackCaptureConfig(captureConfig)
                        .build();
                if (mAudioRecord == null) {
                    continue;
                }

                // The echo canceler binds to this record's audio session; initAEC does nothing if
                // one is already held.
                initAEC(mAudioRecord.getAudioSessionId());

                // Set only once a record exists, so the listener gets the rate actually opened;
                // initVolStep reads the music stream's maximum volume here.
                mRecSampleRate = s;
                initVolStep();
                AlivcLog.i(TAG, "[audio]::startAudioCapture success, minBufferSize: " + minBufferSize + ", mRecSampleRate: " + mRecSampleRate);
                break;
            }

            // The current mode is saved, recording starts in MODE_NORMAL, and the saved mode is
            // put back right after.
            int oriAudioMode = getAudioMode();
            if (mAudioRecord != null) {
                setAudioMode(AudioManager.MODE_NORMAL);

                mAudioRecord.startRecording();

                setAudioMode(oriAudioMode);

                if (mHandler != null) {
                    // The first read waits AUDIO_RECORD_DELAY_TIME_MS; later reads follow the 10
                    // ms repost.
                    mHandler.postDelayed(mAudioRecordRunnable, AUDIO_RECORD_DELAY_TIME_MS);
                }

                mStarted = true;
            } else {
                AlivcLog.e(TAG, "[audio]::startAudioCapture, create audio record error");
            }
        } catch (Exception e) {
            // Any exception in this block, including one from building a record inside the loop,
            // ends the attempt with mStarted still false.
            AlivcLog.e(TAG, "[audio]::startAudioCapture error: " + e);
        }
    }

    public void stopAudioCapture() {
        if (!mStarted) {
            return;
        }

        if (mHandler != null) {
            // A null token removes every pending post on this handler, so the read loop stops
            // before the record is released.
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mAudioRecord != null) {
            mAudioRecord.stop();
            mAudioRecord.release();
            mAudioRecord = null;
        }

        releaseAEC();

        // Cleared last so startAudioCapture will run again.
        mStarted = false;
    }

    /***
     * Returns the native output sample rate for this device's output stream.
     */
    private int getNativeRecommendSampleRate() {
        // Override this if we're running on an old emulator image which only
        // supports 8 kHz and doesn't support PROPERTY_OUTPUT_SAMPLE_RATE.
        if (Build.HARDWARE.equals("goldfish") &&
                Build.BRAND.startsWith("generic_")) {
            // Running on emulator.
            AlivcLog.i(TAG, "[audio]::Running emulator, overriding sample rate to 8 kHz.");
            return 8000;
        }

        // Deliver best possible estimate based on
        // default Android AudioManager APIs.
        String sampleRateString = mAudioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
        // Only a null property falls back to 44100; Integer.parseInt throws NumberFormatException
        // on a non-numeric string.
        int sampleRateHz = (sampleRateString == null) ? AUDIO_DEFAULT_SAMPLE_RATE : Integer.parseInt(sampleRateString);

        AlivcLog.i(TAG, "[audio]::Sample rate is set to " + sampleRateHz + " Hz");
        return sampleRateHz;
    }

    // Gets the current audio mode.
    private int getAudioMode() {
        if (mContext == null || mAudioManager == null ) {
            // Without a manager this reports MODE_NORMAL, and setAudioMode then does nothing.
            return AudioManager.MODE_NORMAL;
        }
        return mAudioManager.getMode();
    }

    private void setAudioMode(int audioMode) {
        // Failures to change the mode are swallowed, so startAudioCapture continues either way.
        try {
            if (mContext != null && mAudioManager != null) {
                mAudioManager.setMode(audioMode);
            }
        } catch (Exception e) {
        }
    }

    // Get max playout volume for a stream type.
    private int getPlayoutMaxVolume() {
        if (mContext == null || mAudioManager == null) {
            // -1 marks a missing manager; callers skip volume handling on negative values.
            return -1;
        }
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    // 通过当前media stream的音量
    private int getPlayoutVolume() {
        if ( mContext == null || mAudioManager == null) {
            return -1;
        }
        return  mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Builds mVolStep so index max holds 1 and lower indices hold larger divisors. chazhi is 36
     * and the division is integer, so with max 15 step is 2 and mVolStep[15 - i] = 10^(i*2/20),
     * giving mVolStep[15] = 1 and mVolStep[0] about 31.6. A non-positive maximum returns early and
     * leaves any earlier table in place.
     */
    private void initVolStep() {
        int playoutMaxVolume = getPlayoutMaxVolume();
        if (playoutMaxVolume <= 0) return;
        AlivcLog.i(TAG, "[audio]::PlayoutMaxVolume = " + playoutMaxVolume);
        mVolStep = new double[playoutMaxVolume + 1];
        int chazhi = 90 - 54;
        double step = chazhi / playoutMaxVolume;

        for (int i = 0; i <= playoutMaxVolume; i++) {
            mVolStep[playoutMaxVolume - i] = Math.pow(10, i * step / 20);
        }
    }

    /**
     * Creates and enables an echo canceler for the given session once; does nothing while one is
     * held or when the platform reports none available, and logs a null result or an exception.
     */
    public  void  initAEC(int audioSessionId){
        if (mEchoCanceler != null) {
            return;
        }
        if(AcousticEchoCanceler.isAvailable() == false) {
            AlivcLog.i(TAG, "[audio]::initAEC, AcousticEchoCanceler.isAvailable() false");
            return;
        }
        try {
            mEchoCanceler = AcousticEchoCanceler.create(audioSessionId);
            if (mEchoCanceler == null) {
                AlivcLog.i(TAG, "[audio]::initAEC, AcousticEchoCanceler create fail");
                return;
            }
            mEchoCanceler.setEnabled(true);
            AlivcLog.i(TAG, "[audio]::initAEC, AcousticEchoCanceler Enabled = " + mEchoCanceler.getEnabled());
        }catch(Exception e){
            AlivcLog.i(TAG, "[audio]::initAEC, AcousticEchoCanceler Enabled failed, error: " + e.getMessage());
        }
    }

    /**
     * Disables and releases the canceler and clears the field so the next initAEC can create a new
     * one.
     */
    public void releaseAEC() {
        if (mEchoCanceler != null) {
            mEchoCanceler.setEnabled(false);
            mEchoCanceler.release();
            mEchoCanceler = null;
        }
    }

    /**
     * bufferSize counts filled bytes, which can be fewer than audioFrameData.length; a return of 0
     * takes the frame.
     */
    public interface AudioFrameListener{
        int  onAudioFrame(byte[] audioFrameData, long bufferSize, int sampleRate, int channel);
    }
}
