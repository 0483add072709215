package com.zalnerio.ai.match;

import com.zalnerio.ai.match.util.ScrollingMatrix;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * One side of a score-following match: either the standard recording (read from a 16-bit mono
 * 44.1 kHz PCM or WAV file) or the live input (chunks pushed through the live audio listener).
 * Both are cut into 20 ms frames (882 samples, 1764 bytes) and each frame becomes a feature
 * vector: the energy at the 88 piano pitches, less the white-noise floor, normalised.
 * {@link #doMatch} aligns the live frames against the standard ones as they arrive.
 */
public class PerformanceMatcher {

    public static final int SAMPLE_RATE = 44100;
    public static final int FRAME = 882;
    private static final int PITCHES = 88;

    /** White noise samples; their average feature is the floor taken off every frame. */
    public static float[] whitePcmByte;
    /** Shared by every matcher: set to end the running match. */
    public static volatile boolean stop;
    private static PerformanceMatcher liveMatcher;

    public boolean audioOutputRequested;
    public PcmAudioInputStream pcmAudioInputStream;

    private final PerformanceMatcher reference;
    private PerformanceMatcher otherMatcher;
    private String name;
    private OnRecordListener onRecordListener;
    final List<double[]> frames = new ArrayList<>();
    private double[] noiseFloor;

    public interface OnRecordListener {
        void onRecord(byte[] data);
    }

    public interface LiveAudioListener {
        void onLiveAudio(byte[] data);
    }

    /** The live input: chunks queued by the listener, taken by the match loop. */
    public static class PcmAudioInputStream implements LiveAudioListener {
        private final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
        private final PerformanceMatcher owner;
        private volatile boolean released;

        PcmAudioInputStream(PerformanceMatcher owner) {
            this.owner = owner;
        }

        @Override
        public void onLiveAudio(byte[] data) {
            if (released || data == null) {
                return;
            }
            queue.offer(data.clone());
            if (owner.onRecordListener != null) {
                owner.onRecordListener.onRecord(data);
            }
        }

        /** The next chunk, or null once released or stopped. */
        byte[] take() throws InterruptedException {
            while (!released && !stop) {
                byte[] b = queue.poll(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                if (b != null) {
                    return b;
                }
            }
            return null;
        }

        public void release() {
            released = true;
            queue.clear();
        }
    }

    /** reference: the matcher this one is aligned against (null for the standard recording). */
    public PerformanceMatcher(PerformanceMatcher reference) {
        this.reference = reference;
    }

    public static LiveAudioListener getLiveAudioListener() {
        PerformanceMatcher m = liveMatcher;
        return m == null ? null : m.pcmAudioInputStream;
    }

    public void setOtherMatcher(PerformanceMatcher otherMatcher) {
        this.otherMatcher = otherMatcher;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public void setAndroidLiveInput() {
        pcmAudioInputStream = new PcmAudioInputStream(this);
        liveMatcher = this;
    }

    public void setInputFile(String path) {
        try {
            addSamples(readPcm(path));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only the part of the recording from startTime for duration seconds (shifted back by
     * compensationTime seconds, the lead-in before the first section), and saves that part as a
     * WAV file at savePath.
     */
    public void setInputFilePart(String path, String savePath, int compensationTime, double startTime, double duration) {
        try {
            float[] all = readPcm(path);
            int from = (int) Math.max(0, (startTime - compensationTime) * SAMPLE_RATE);
            int to = (int) Math.min(all.length, from + Math.max(0, duration) * SAMPLE_RATE);
            float[] part = new float[Math.max(0, to - from)];
            System.arraycopy(all, Math.min(from, all.length), part, 0, part.length);
            addSamples(part);
            if (savePath != null) {
                writeWav(savePath, part);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void stopLiveMatch() {
        stop = true;
        PerformanceMatcher m = liveMatcher;
        if (m != null && m.pcmAudioInputStream != null) {
            m.pcmAudioInputStream.release();
        }
        liveMatcher = null;
    }

    /**
     * Aligns the live matcher's frames, as they arrive, against the standard matcher's frames,
     * until the standard recording is passed, the input is released, or stop is set. Blocks.
     */
    public static void doMatch(PerformanceMatcher standard, PerformanceMatcher live, ScrollingMatrix matrix) {
        if (standard.frames.isEmpty() || live.pcmAudioInputStream == null) {
            matrix.stopped();
            return;
        }
        float[] pending = new float[0];
        try {
            while (!stop) {
                byte[] chunk = live.pcmAudioInputStream.take();
                if (chunk == null) {
                    break;
                }
                float[] samples = toSamples(chunk, chunk.length);
                float[] all = new float[pending.length + samples.length];
                System.arraycopy(pending, 0, all, 0, pending.length);
                System.arraycopy(samples, 0, all, pending.length, samples.length);
                int used = 0;
                for (; used + FRAME <= all.length; used += FRAME) {
                    double[] f = live.feature(all, used);
                    live.frames.add(f);
                    if (matrix.addLiveFrame(standard.frames, f)) {
                        stop = true;
                        break;
                    }
                }
                pending = new float[all.length - used];
                System.arraycopy(all, used, pending, 0, pending.length);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        matrix.stopped();
    }

    private void addSamples(float[] samples) {
        for (int i = 0; i + FRAME <= samples.length; i += FRAME) {
            frames.add(feature(samples, i));
        }
    }

    /** Energy at the 88 piano pitches (Goertzel), less the noise floor, scaled to unit length. */
    double[] feature(float[] s, int off) {
        double[] f = rawFeature(s, off);
        double[] floor = noiseFloor();
        double norm = 0;
        for (int k = 0; k < PITCHES; k++) {
            f[k] = Math.max(0, f[k] - (floor == null ? 0 : floor[k]));
            norm += f[k] * f[k];
        }
        norm = Math.sqrt(norm);
        if (norm > 0) {
            for (int k = 0; k < PITCHES; k++) {
                f[k] /= norm;
            }
        }
        return f;
    }

    private static double[] rawFeature(float[] s, int off) {
        double[] f = new double[PITCHES];
        for (int k = 0; k < PITCHES; k++) {
            double freq = 27.5 * Math.pow(2, k / 12.0);
            double coeff = 2 * Math.cos(2 * Math.PI * freq / SAMPLE_RATE);
            double s1 = 0;
            double s2 = 0;
            for (int i = 0; i < FRAME; i++) {
                double v = s[off + i] / 32768.0 + coeff * s1 - s2;
                s2 = s1;
                s1 = v;
            }
            f[k] = Math.sqrt(Math.max(0, s1 * s1 + s2 * s2 - coeff * s1 * s2));
        }
        return f;
    }

    private double[] noiseFloor() {
        if (noiseFloor == null && whitePcmByte != null && whitePcmByte.length >= FRAME) {
            double[] sum = new double[PITCHES];
            int n = 0;
            for (int i = 0; i + FRAME <= whitePcmByte.length; i += FRAME, n++) {
                double[] f = rawFeature(whitePcmByte, i);
                for (int k = 0; k < PITCHES; k++) {
                    sum[k] += f[k];
                }
            }
            for (int k = 0; k < PITCHES; k++) {
                sum[k] /= n;
            }
            noiseFloor = sum;
        }
        return noiseFloor;
    }

    private static float[] readPcm(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(path)) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
        }
        byte[] data = out.toByteArray();
        int start = data.length > 44 && data[0] == 'R' && data[1] == 'I' && data[2] == 'F' && data[3] == 'F' ? 44 : 0;
        byte[] pcm = new byte[data.length - start];
        System.arraycopy(data, start, pcm, 0, pcm.length);
        return toSamples(pcm, pcm.length);
    }

    private static float[] toSamples(byte[] b, int len) {
        float[] s = new float[len / 2];
        for (int i = 0; i < s.length; i++) {
            s[i] = (short) ((b[2 * i] & 0xff) | (b[2 * i + 1] << 8));
        }
        return s;
    }

    private static void writeWav(String path, float[] samples) throws IOException {
        int dataLen = samples.length * 2;
        byte[] h = new byte[44];
        putAscii(h, 0, "RIFF");
        putInt(h, 4, 36 + dataLen);
        putAscii(h, 8, "WAVEfmt ");
        putInt(h, 16, 16);
        h[20] = 1;
        h[22] = 1;
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, SAMPLE_RATE * 2);
        h[32] = 2;
        h[34] = 16;
        putAscii(h, 36, "data");
        putInt(h, 40, dataLen);
        java.io.File f = new java.io.File(path);
        if (f.getParentFile() != null) {
            f.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(f)) {
            out.write(h);
            byte[] b = new byte[dataLen];
            for (int i = 0; i < samples.length; i++) {
                int v = (int) samples[i];
                b[2 * i] = (byte) v;
                b[2 * i + 1] = (byte) (v >> 8);
            }
            out.write(b);
        }
    }

    private static void putAscii(byte[] b, int off, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[off + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
        b[off + 2] = (byte) (v >> 16);
        b[off + 3] = (byte) (v >> 24);
    }
}
