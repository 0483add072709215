/*
 * Packs log folders into zip archives and sends them to an OSS bucket under log/student/, or
 * archives the app log folder in place. uploadLog runs on a new thread: it zips the kpl_student
 * log folder, starts an async upload, asks ZegoLiveRoom to upload its own log, then zips and
 * uploads the NIM folder through uploadNimLog. zip takes a single file or a folder's children, and
 * zipFileOrDirectory recurses so entry names keep each file's relative folder path. Archives are
 * named after the stored USER_MOBILE preference, or "temp" when it is absent, and a local zip is
 * deleted only from an upload's success callback.
 */
package com.lanvavel.util.log;

import android.app.Activity;
import android.app.ProgressDialog;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.zalnerio.aliyun.Config;
import com.zalnerio.aliyun.OssClientUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.widget.KplToast;
import com.zego.zegoliveroom.ZegoLiveRoom;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class UploadLogUtil {
    /**
     * The work runs on its own thread because zipping reads every log file. The dialog is
     * dismissed once the upload calls return, and their outcome comes later through the listeners'
     * toasts.
     */
    public static void uploadLog(final Activity activity, final ProgressDialog progressDialog) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String dirPath = StorageUtil.getWritePath("kpl_student", StorageType.TYPE_LOG);
                String zipPath = StorageUtil.getWritePath(Prefs.getString("USER_MOBILE", "temp") + ".zip", StorageType.TYPE_LOG);
                try {
                    UploadLogUtil.zip(dirPath, zipPath);
                    File file = new File(zipPath);
                    // Passing a dialog means the caller wants feedback, so it also turns on the
                    // success toast; the failure toast shows either way.
                    uploadLogFile(file, activity, progressDialog != null);
                    ZegoLiveRoom.uploadLog();
                    uploadNimLog();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Runs on the calling thread, which is uploadLog's worker thread when called from there. The
     * source is the NIM storage root, reached by passing an empty name, and the "_nim" suffix
     * keeps this archive from overwriting the main one in the log folder.
     */
    public static void uploadNimLog() {
        String dirPath = StorageUtil.getWritePath("", StorageType.TYPE_NIM);
        String zipPath = StorageUtil.getWritePath(Prefs.getString("USER_MOBILE", "temp") + "_nim.zip", StorageType.TYPE_LOG);
        try {
            UploadLogUtil.zip(dirPath, zipPath);
            File file = new File(zipPath);
            uploadLogFile(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This quiet variant reports only through LogUtil and shows no toast. On failure the zip stays
     * on disk until the next zip call truncates and rewrites the same path.
     */
    private static void uploadLogFile(final File file) {
        // The object key is log/student/ plus the zip name, so repeated uploads for one user
        // target the same key.
        PutObjectRequest put = new PutObjectRequest(Config.bucket(), "log/student/" + file.getName(), file.getAbsolutePath());
        OssClientUtil.uploadFileAsync(put, new OssClientUtil.OnUploadListener() {
            @Override
            public void onUploadSuccess() {
                LogUtil.e("nim 日志上传成功啦，工程师正在加紧分析");
                try {
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUploadFailed() {
                LogUtil.e("nim 日志上传失败，稍后重试");
            }
        });
    }

    /**
     * isTips gates only the success toast.
     */
    private static void uploadLogFile(final File file, Activity activity, final boolean isTips) {
        PutObjectRequest put = new PutObjectRequest(Config.bucket(), "log/student/" + file.getName(), file.getAbsolutePath());
        OssClientUtil.uploadFileAsync(put, new OssClientUtil.OnUploadListener() {
            @Override
            public void onUploadSuccess() {
                if (isTips) {
                    KplToast.INSTANCE.postInfo("日志上传成功啦，工程师正在加紧分析.");
                }

                try {
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUploadFailed() {
                KplToast.INSTANCE.postInfo("日志上传失败，稍后重试.");
            }
        });
    }

    /**
     * 将日志目录压缩成zip，删除原日志后把压缩包放回日志目录
     */
    public static boolean zipKplLog() {
        String dirPath = StorageUtil.getWritePath("kpl_student", StorageType.TYPE_LOG);
        String zipPath = StorageUtil.getWritePath(Prefs.getString("USER_MOBILE", "temp") + "_old.zip", StorageType.TYPE_LOG);
        try {
            // The archive is built at its own log path first, then the folder is cleared, and only
            // then is it copied into the folder, so delKplLogFile cannot remove the new copy.
            UploadLogUtil.zip(dirPath, zipPath);
            StorageUtil.delKplLogFile(new File(dirPath));
            UploadLogUtil.copyFile(zipPath, dirPath + "/" + Prefs.getString("USER_MOBILE", "temp") + "_old.zip");
            new File(zipPath).delete();
        } catch (Exception e) {
            e.printStackTrace();
            // zip and copyFile catch their own errors, so only exceptions from the other steps
            // lead to false.
            return false;
        }
        return true;
    }

    /**
     * Does nothing when the source file is missing. bytesum is a running total printed after each
     * chunk: a 3000-byte file prints 1444, 2888, 3000. Errors are printed, not thrown, so callers
     * cannot tell that a copy failed.
     */
    public static void copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) {
                InputStream inStream = new FileInputStream(oldPath);
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                while ((byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread;
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("复制单个文件操作出错");
        }
    }

    public static void zip(String zipSourceDir, String zipPath) {
        ZipOutputStream zos = null;
        try {
            File zipFile = new File(zipPath);
            File fileSource = new File(zipSourceDir);

            // Creating the output stream truncates any old archive at zipPath before the source is
            // read.
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            // A single file becomes one top-level entry; for a folder, each child is added with an
            // empty prefix, so the folder's own name never appears in entry paths.
            if (fileSource.isFile()) {
                zipFileOrDirectory(zos, fileSource, "");
            } else {
                File[] file = fileSource.listFiles();
                for (int i = 0; i < file.length; i++) {
                    zipFileOrDirectory(zos, file[i], "");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing writes the zip's central directory, which the archive needs before it can be
            // read.
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 递归压缩子目录的文件
     */
    private static void zipFileOrDirectory(ZipOutputStream zos, File zipFile, String addPath) {
        InputStream is = null;
        try {
            byte[] buffer = new byte[4096];
            int length = 0;
            if (zipFile.isDirectory()) {
                File[] file = zipFile.listFiles();
                for (int i = 0; i < file.length; i++) {
                    // Each level adds the folder name and a slash, so kpl_student holding a/b.log
                    // yields the entry "a/b.log".
                    zipFileOrDirectory(zos, file[i], addPath + zipFile.getName() + "/");
                }
            } else {
                is = new FileInputStream(zipFile);
                ZipEntry entry = new ZipEntry(addPath + zipFile.getName());
                zos.putNextEntry(entry);
                while ((length = is.read(buffer)) != -1) {
                    zos.write(buffer, 0, length);
                }
                zos.closeEntry();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Only the file input is closed here; the zip stream belongs to zip, which closes it
            // after all entries.
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
