/*
 * Chooses a camera size for recording from the sizes a device reports. It prefers sizes whose
 * aspect ratio is within the tolerance of the target, and among those the height nearest the
 * target.
 */
package com.zalnerio.util;

import android.hardware.Camera;

import java.util.List;

/**
 * 相机参数选择
 */
public class CameraHelper {

    private static final double ASPECT_TOLERANCE = 0.1;

    /**
     * 在预览尺寸中选一个宽高比最接近 w/h、高度最接近 h 的；设备给出视频尺寸时只在视频尺寸里选
     *
     * @param supportedVideoSizes 支持的视频尺寸，可为 null
     * @param previewSizes        支持的预览尺寸
     * @param w                   目标宽
     * @param h                   目标高
     */
    public static Camera.Size getOptimalVideoSize(List<Camera.Size> supportedVideoSizes,
                                                  List<Camera.Size> previewSizes, int w, int h) {
        double targetRatio = (double) w / h;
        // Candidates come from the video sizes when the device lists them, but a size is taken
        // only if previewSizes also contains it, compared by width and height.
        List<Camera.Size> videoSizes = supportedVideoSizes != null ? supportedVideoSizes : previewSizes;
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        for (Camera.Size size : videoSizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) {
                continue;
            }
            // Strict less-than keeps the first of equal candidates. For 1280x720, 640x480 (ratio
            // 1.33) is skipped, and 1280x720 beats 1920x1080 with a height difference of 0 against
            // 360.
            if (Math.abs(size.height - h) < minDiff && previewSizes.contains(size)) {
                optimalSize = size;
                minDiff = Math.abs(size.height - h);
            }
        }

        // 没有比例合适的，就只按高度选
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : videoSizes) {
                if (Math.abs(size.height - h) < minDiff && previewSizes.contains(size)) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - h);
                }
            }
        }
        // null when no candidate is also a preview size, which includes empty lists.
        return optimalSize;
    }
}
