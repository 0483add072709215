/*
 * Computes MD5 digests of strings, byte arrays or file contents. Strings become bytes in the
 * platform default charset and go through getMD5, files are streamed in 8 KB chunks, and every
 * path ends in toHex.
 */
package com.zalnerio.util.string;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，结果为 32 位小写十六进制串
 */
public class MD5 {

    public static String getStringMD5(String value) {
        // A null input gives null, not the digest of an empty string.
        if (value == null) {
            return null;
        }
        return getMD5(value.getBytes());
    }

    public static String getMD5(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return toHex(digest.digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this only wraps a checked
            // exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 文件内容的 MD5，读不了返回 null
     */
    public static String getStreamMD5(String filePath) {
        InputStream in = null;
        try {
            in = new FileInputStream(filePath);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of file, which ends the loop.
            while ((len = in.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            return toHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // b & 0xff turns the signed byte into the range 0–255 and %02x pads it, so byte -1
            // gives "ff" and 15 gives "0f"; the 16 digest bytes give 32 characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
