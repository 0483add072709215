/*
 * Two bitmap helpers. One encodes a bitmap to PNG bytes in memory. The other writes it as a JPEG
 * into the camera folder of external storage and asks the media scanner to index the file.
 */
package com.zalnerio.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class BitmapUtil {

    /**
     * Bitmap 转 PNG 字节
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 does not change the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 保存图片到相册（DCIM/Camera/fileName.jpg），并登记到媒体库
     *
     * @return 保存的文件，失败为 null
     */
    public static File saveBmp2Gallery(Context context, Bitmap bmp, String fileName) {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + File.separator + "Camera");
        // The result is not checked; if the folder cannot be made, opening the stream fails and
        // null is returned.
        dir.mkdirs();
        // An existing file with the same name is overwritten.
        File file = new File(dir, fileName + ".jpg");
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
            outStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after a successful write; a failure while closing is only logged, and the
        // file is still returned.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }
}
