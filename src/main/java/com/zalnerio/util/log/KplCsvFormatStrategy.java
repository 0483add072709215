/*
 * Formats each log call as one csv row and hands it to a disk strategy whose Handler appends it on
 * a dedicated background thread. log builds the row from the current time, the level name, the
 * combined tag and a message with its line breaks and commas replaced, then passes the row to
 * logStrategy. Builder.build fills in a missing date, formatter or disk strategy, and creates a
 * HandlerThread and a WriteHandler for the log folder when it has to. The single Date and
 * SimpleDateFormat instances are reused and mutated by every log call.
 */
package com.zalnerio.util.log;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.orhanobut.logger.DiskLogStrategy;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogStrategy;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把日志按 csv 行（时间戳,时间,级别,标签,内容）写进日志目录 log/kpl_student/ 下的
 * kpl_log_N.csv，单个文件写满后换下一个；UploadLogUtil 会把这个目录打包上传
 */
public class KplCsvFormatStrategy implements FormatStrategy {

    /**
     * Platform line separator, which is "\n" on Android; it is used both to detect multi-line
     * messages and to end each row.
     */
    private static final String NEW_LINE = System.getProperty("line.separator");
    /**
     * Put in place of line breaks so a multi-line message stays on one csv row; for example,
     * "a\nb" becomes "a <br> b".
     */
    private static final String NEW_LINE_REPLACEMENT = " <br> ";
    private static final String SEPARATOR = ",";
    /**
     * Rollover size for one file: 500 * 1024 = 512000 bytes. The size is checked before each
     * write, so a file can end up somewhat past it.
     */
    private static final int MAX_BYTES = 500 * 1024;

    private final Date date;
    private final SimpleDateFormat dateFormat;
    private final LogStrategy logStrategy;
    private final String tag;

    private KplCsvFormatStrategy(Builder builder) {
        date = builder.date;
        dateFormat = builder.dateFormat;
        logStrategy = builder.logStrategy;
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String onceOnlyTag, String message) {
        String tag = formatTag(onceOnlyTag);

        // Sets the one shared Date to now and then reads it for both the millisecond column and
        // the formatted column, so the two columns always agree.
        date.setTime(System.currentTimeMillis());

        StringBuilder builder = new StringBuilder();
        builder.append(Long.toString(date.getTime()));
        builder.append(SEPARATOR);
        builder.append(dateFormat.format(date));
        builder.append(SEPARATOR);
        builder.append(logLevel(priority));
        builder.append(SEPARATOR);
        builder.append(tag);

        if (message.contains(NEW_LINE)) {
            message = message.replaceAll(NEW_LINE, NEW_LINE_REPLACEMENT);
        }
        // 内容里的逗号会打乱 csv 列
        builder.append(SEPARATOR);
        // Commas become the full-width "，", so "x,y" is written as "x，y" and the message stays in
        // a single column.
        builder.append(message.replace(SEPARATOR, "，"));
        builder.append(NEW_LINE);

        // DiskLogStrategy hands the finished row to the handler, and handleMessage reads it back
        // from msg.obj.
        logStrategy.log(priority, tag, builder.toString());
    }

    /**
     * Joins a once-only tag onto the base tag: with the base "kpl_student", "room" gives
     * "kpl_student-room", while a null tag, an empty tag or the base itself gives the base alone.
     */
    private String formatTag(String tag) {
        if (tag != null && tag.length() > 0 && !this.tag.equals(tag)) {
            return this.tag + "-" + tag;
        }
        return this.tag;
    }

    /**
     * Maps android.util.Log priority constants to names; any other int yields "UNKNOWN".
     */
    private static String logLevel(int value) {
        switch (value) {
            case android.util.Log.VERBOSE:
                return "VERBOSE";
            case android.util.Log.DEBUG:
                return "DEBUG";
            case android.util.Log.INFO:
                return "INFO";
            case android.util.Log.WARN:
                return "WARN";
            case android.util.Log.ERROR:
                return "ERROR";
            case android.util.Log.ASSERT:
                return "ASSERT";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Only dateFormat and tag have setters; build fills date and logStrategy whenever they are
     * still null.
     */
    public static final class Builder {
        Date date;
        SimpleDateFormat dateFormat;
        LogStrategy logStrategy;
        /**
         * Default base tag; it also names the log subfolder, because build derives the folder path
         * from it.
         */
        String tag = "kpl_student";

        private Builder() {
        }

        public Builder dateFormat(SimpleDateFormat val) {
            dateFormat = val;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Each build that creates its own disk strategy starts a new HandlerThread, so building
         * twice with one tag gives two threads writing to the same folder.
         */
        public KplCsvFormatStrategy build() {
            if (date == null) {
                date = new Date();
            }
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.CHINA);
            }
            if (logStrategy == null) {
                // With the default tag this path is root + "log/kpl_student". The name has no
                // trailing separator, so getWritePath creates only log/, and getLogFile creates
                // the subfolder itself on the first write.
                String folder = StorageUtil.getWritePath(tag, StorageType.TYPE_LOG);
                HandlerThread ht = new HandlerThread("KplCsvLogger." + folder);
                ht.start();
                // The handler runs on the new thread's Looper, so every file write happens off the
                // caller's thread and in the order the rows were posted.
                Handler handler = new WriteHandler(ht.getLooper(), folder, MAX_BYTES);
                logStrategy = new DiskLogStrategy(handler);
            }
            return new KplCsvFormatStrategy(this);
        }
    }

    /**
     * 在后台线程里追加写日志文件
     */
    static class WriteHandler extends Handler {

        private final String folder;
        private final int maxFileSize;

        WriteHandler(Looper looper, String folder, int maxFileSize) {
            super(looper);
            this.folder = folder;
            this.maxFileSize = maxFileSize;
        }

        @Override
        public void handleMessage(Message msg) {
            String content = (String) msg.obj;
            FileWriter fileWriter = null;
            // The target file is chosen again for every message; that is how rollover happens
            // without any stored state.
            File logFile = getLogFile(folder, "kpl_log");
            try {
                // Opens the file in append mode and closes it after each row; on an IOException
                // the row is dropped after a best-effort close.
                fileWriter = new FileWriter(logFile, true);
                fileWriter.append(content);
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                if (fileWriter != null) {
                    try {
                        fileWriter.flush();
                        fileWriter.close();
                    } catch (IOException e1) { /* fail silently */ }
                }
            }
        }

        /**
         * Returns the highest-numbered existing kpl_log_N.csv, or the next number once that file
         * has reached maxFileSize. Example: if _0 and _1 exist, the loop stops at _2; if _1 holds
         * 512000 bytes or more, _2 is returned, otherwise _1. With no files at all it returns _0.
         */
        private File getLogFile(String folderName, String fileName) {
            File folder = new File(folderName);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            int newFileCount = 0;
            File newFile;
            File existingFile = null;

            // Numbers are scanned from 0 upward and the first missing one ends the scan, so a gap
            // (such as _1 deleted while _2 remains) makes _0 look like the newest file.
            newFile = new File(folder, String.format(Locale.US, "%s_%s.csv", fileName, newFileCount));
            while (newFile.exists()) {
                existingFile = newFile;
                newFileCount++;
                newFile = new File(folder, String.format(Locale.US, "%s_%s.csv", fileName, newFileCount));
            }

            if (existingFile != null) {
                if (existingFile.length() >= maxFileSize) {
                    return newFile;
                }
                return existingFile;
            }
            return newFile;
        }
    }
}
