package com.zalnerio.ai.match.util;

import com.zalnerio.ai.match.PerformanceMatcher;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

/**
 * The alignment of the live performance (y, one step per 20 ms frame) against the standard
 * recording (x), built one live frame at a time by dynamic time warping: each new column holds
 * the cheapest accumulated cost (1 - cosine similarity of the features) of reaching every standard
 * frame at this live frame. After each column the best standard frame is the matched position,
 * and the path sPathX / sPathY holds those positions.
 */
public class ScrollingMatrix {

    public int[] sPathX;
    public int[] sPathY;

    private final PerformanceMatcher standard;
    private final PerformanceMatcher live;
    private double[] column;
    private int liveFrames;
    private int[] pathX = new int[256];
    private OnMatchListener onMatchListener;
    private OnStopListener onStopListener;

    public interface OnMatchListener {
        /** The live frame liveFrame matches the standard frame standardFrame. */
        void onMatch(int standardFrame, int liveFrame);
    }

    public interface OnStopListener {
        void onStop();
    }

    public ScrollingMatrix(PerformanceMatcher standard, PerformanceMatcher live) {
        this.standard = standard;
        this.live = live;
    }

    public void setOnMatchListener(OnMatchListener onMatchListener) {
        this.onMatchListener = onMatchListener;
    }

    public void setOnStopListener(OnStopListener onStopListener) {
        this.onStopListener = onStopListener;
    }

    /** Adds one live frame; true when the match has reached the end of the standard recording. */
    public boolean addLiveFrame(List<double[]> standardFrames, double[] liveFrame) {
        int n = standardFrames.size();
        double[] next = new double[n];
        int best = 0;
        for (int i = 0; i < n; i++) {
            double d = distance(standardFrames.get(i), liveFrame);
            double prev;
            if (column == null) {
                prev = i == 0 ? 0 : next[i - 1];
            } else {
                prev = column[i];
                if (i > 0) {
                    prev = Math.min(prev, Math.min(column[i - 1], next[i - 1]));
                }
            }
            next[i] = d + prev;
            if (next[i] / (i + liveFrames + 1) < next[best] / (best + liveFrames + 1)) {
                best = i;
            }
        }
        column = next;
        if (liveFrames == pathX.length) {
            int[] grown = new int[pathX.length * 2];
            System.arraycopy(pathX, 0, grown, 0, liveFrames);
            pathX = grown;
        }
        pathX[liveFrames] = best;
        liveFrames++;
        publish();
        if (onMatchListener != null) {
            onMatchListener.onMatch(best, liveFrames - 1);
        }
        return best >= n - 1;
    }

    /** The match has ended. */
    public void stopped() {
        publish();
        if (onStopListener != null) {
            onStopListener.onStop();
        }
    }

    /** Writes the path, made monotonic in x, as "standard seconds,live seconds" lines. */
    public void saveSmoothedPath(String fileName) {
        if (sPathX == null) {
            return;
        }
        try (Writer w = new FileWriter(fileName)) {
            int max = 0;
            for (int i = 0; i < sPathX.length; i++) {
                max = Math.max(max, sPathX[i]);
                w.write(max * 0.02 + "," + sPathY[i] * 0.02 + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void publish() {
        int[] x = new int[liveFrames];
        int[] y = new int[liveFrames];
        System.arraycopy(pathX, 0, x, 0, liveFrames);
        for (int i = 0; i < liveFrames; i++) {
            y[i] = i;
        }
        sPathX = x;
        sPathY = y;
    }

    private static double distance(double[] a, double[] b) {
        double dot = 0;
        for (int k = 0; k < a.length; k++) {
            dot += a[k] * b[k];
        }
        return 1 - dot;
    }
}
