/*
 * Whitens the light background of a photographed score by replacing each pixel whose weighted
 * luminance passes a threshold with opaque white; darker pixels keep their original color.
 */
package com.zalnerio.util.imagefilter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * 乐谱照片处理
 */
public class ImageFilterUtil {

    /**
     * Luminance on the 0–255 scale above which a pixel counts as paper; the test is strictly
     * greater, so a pixel at exactly 180 is kept.
     */
    private static final int WHITE_THRESHOLD = 180;

    /**
     * 把偏灰的纸张底色换成纯白，谱线和音符保持原色，拍的谱子看起来更清楚
     *
     * @return 新的 Bitmap；传 null 返回 null
     */
    public static Bitmap replaceBitmapColor(Bitmap oldBitmap) {
        if (oldBitmap == null) {
            return null;
        }
        // Works on a mutable ARGB_8888 copy, so the caller's bitmap is left as it was and
        // setPixels is allowed on the result.
        Bitmap bitmap = oldBitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            // Weighted luminance with alpha ignored. For example, RGB (170,190,200) gives
            // 50.83+111.53+22.8 = 185.16, which truncates to 185; that is above 180, so the pixel
            // turns white.
            int gray = (int) (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114);
            if (gray > WHITE_THRESHOLD) {
                pixels[i] = Color.WHITE;
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
