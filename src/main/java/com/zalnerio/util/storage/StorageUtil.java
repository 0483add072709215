/*
 * Resolves one storage root at init and builds every other path from it by plain string
 * concatenation. init must run first; otherwise the root is null and the paths begin with the text
 * "null". Besides the path helpers, it offers recursive size, formatting and deletion over File
 * trees, plus two clean-up variants: one keeps the log folder and the other empties it.
 */
package com.zalnerio.util.storage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 本地存储目录：根目录为 sd卡/根目录名/，各类型文件放在 {@link StorageType} 对应的子目录中
 */
public class StorageUtil {

    private static String sRootPath;

    /**
     * @param rootName 根目录名
     */
    public static void init(Context context, String rootName) {
        File base;
        // External storage is used only when it is mounted; otherwise the root falls back to the
        // app's internal files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.getExternalStorageDirectory() != null) {
            base = Environment.getExternalStorageDirectory();
        } else {
            base = context.getFilesDir();
        }
        // Always ends with the separator, as in <base>/<rootName>/, so the type paths can be
        // appended directly.
        sRootPath = base.getAbsolutePath() + File.separator + rootName + File.separator;
        // Creates every type folder up front; a folder that already exists is left as it is.
        for (StorageType type : StorageType.values()) {
            new File(sRootPath + type.getStoragePath()).mkdirs();
        }
    }

    /**
     * 所有类型文件所在的根目录
     */
    public static String getDirectoryAllType() {
        return sRootPath;
    }

    /**
     * 取得某类型下的写入路径；以"/"结尾的名字当作目录创建，否则创建它的上级目录
     */
    public static String getWritePath(String fileName, StorageType type) {
        // A null name gives the type folder itself, for example root + "image/".
        String path = sRootPath + type.getStoragePath() + (fileName == null ? "" : fileName);
        File file = new File(path);
        // For example, "x/" with TYPE_IMAGE creates root/image/x/, while "a/b.png" creates
        // root/image/a/ and leaves creating the file to the caller.
        if (path.endsWith(File.separator)) {
            file.mkdirs();
        } else if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        return path;
    }

    /**
     * 取url中文件的后缀名（不含"."），没有则返回空串
     */
    public static String parseSuffix(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < slash) {
            return "";
        }
        return path.substring(dot + 1);
    }

    /**
     * 文件或目录的总大小（字节）
     */
    public static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        // Recurses into subfolders; a folder whose listFiles returns null counts as 0.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * 格式化大小，如 "0K"、"12.50K"、"3.20M"、"1.05G"
     */
    public static String getFormatSize(double size) {
        // Each step divides by 1024. For example, 1536 bytes is 1.5 KB, which is below one MB, so
        // the result is "1.50K"; anything under 1024 bytes gives "0K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // new BigDecimal(double) takes the exact binary value, which is then rounded half-up
            // to two places.
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
    }

    /**
     * 删除文件或整个目录
     */
    public static void delAllFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children are removed first because File.delete cannot remove a non-empty directory.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    delAllFile(f);
                }
            }
        }
        file.delete();
    }

    /**
     * 清除缓存：删除目录下的文件，日志目录保留（日志还要上传）
     */
    public static void delCacheFile(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // File drops the trailing separator, so this absolute path can equal that of a listed
        // child folder named log.
        File logDir = new File(sRootPath + StorageType.TYPE_LOG.getStoragePath());
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Only a direct child equal to the log folder is kept. This protects the logs only
                // when dir is the storage root, and log/agora/ survives along with it.
                if (!f.getAbsolutePath().equals(logDir.getAbsolutePath())) {
                    delAllFile(f);
                }
            }
        }
    }

    /**
     * 删除日志目录中的日志文件，目录本身保留以便继续写日志
     */
    public static void delKplLogFile(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // Every child is removed, subfolders included, while dir itself stays.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                delAllFile(f);
            }
        }
    }
}
