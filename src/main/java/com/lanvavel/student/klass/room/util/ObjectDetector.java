/*
 * The constructor copies the raw cascade into the app's private "cascade" directory, one file per
 * resource id, because CascadeClassifier loads from a file path, and then loads it.
 * detectObjectImage runs multi-scale detection with the stored neighbour count and a minimum size
 * scaled to each image. If loading fails, the classifier stays null and detection returns an empty
 * array.
 */
package com.lanvavel.student.klass.room.util;

import android.content.Context;

import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.objdetect.CascadeClassifier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * A Haar-cascade detector built from a raw cascade resource. Objects smaller than the given
 * fractions of the image's width and height are not reported.
 */
public class ObjectDetector {
    private CascadeClassifier classifier;
    private int minNeighbors;
    private float minWidthRatio;
    private float minHeightRatio;
    private Scalar rectColor;

    public ObjectDetector(Context context, int cascadeRes, int minNeighbors, float minWidthRatio, float minHeightRatio, Scalar rectColor) {
        this.minNeighbors = minNeighbors;
        this.minWidthRatio = minWidthRatio;
        this.minHeightRatio = minHeightRatio;
        this.rectColor = rectColor;
        File file = null;
        try {
            file = new File(context.getDir("cascade", Context.MODE_PRIVATE), "cascade_" + cascadeRes + ".xml");
            // A file left from an earlier construction is reused, so the copy happens only the
            // first time.
            if (!file.exists()) {
                InputStream in = context.getResources().openRawResource(cascadeRes);
                FileOutputStream out = new FileOutputStream(file);
                // Copies in 4096-byte chunks until read returns -1.
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                in.close();
                out.close();
            }
            classifier = new CascadeClassifier(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            // Removes a partly written or unloadable file so the next construction copies it
            // afresh instead of reusing it.
            if (file != null) {
                file.delete();
            }
        }
    }

    /**
     * Detects the objects in a gray image; objects is filled and returned as an array.
     */
    public Rect[] detectObjectImage(Mat gray, MatOfRect objects) {
        // empty() also covers a file that was read but yielded no cascade.
        if (classifier == null || classifier.empty()) {
            return new Rect[0];
        }
        // For a 640×480 image with ratios 0.2 and 0.3, the minimum is 128×144.
        Size minSize = new Size(gray.cols() * minWidthRatio, gray.rows() * minHeightRatio);
        // A scale factor of 1.1 shrinks the search about ten percent per pass, flags are 0, and an
        // empty Size sets no maximum.
        classifier.detectMultiScale(gray, objects, 1.1, minNeighbors, 0, minSize, new Size());
        // objects is filled in place and its contents are also returned as an array.
        return objects.toArray();
    }
}
