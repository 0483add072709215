/*
 * Converts a file's byte length to megabytes: 1572864 bytes gives 1.5, and a missing file gives 0.
 */
package com.zalnerio.util.file;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * @return 文件大小（MB），文件不存在为 0
     */
    public static double getFileSizeOfMB(String path) {
        File file = new File(path);
        return file.length() / 1024.0 / 1024.0;
    }
}
