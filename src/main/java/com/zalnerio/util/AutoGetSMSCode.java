/*
 * On each change notification, reads the body of the newest inbox message and reports the first
 * standalone six-digit number in it, unless that number equals the code last reported.
 */
package com.zalnerio.util;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 监听短信库，新短信里有 6 位数字验证码时回调
 */
public class AutoGetSMSCode extends ContentObserver {

    /**
     * Six digits with no digit directly before or after: "code 123456." matches, "1234567" does
     * not.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{6})(?!\\d)");

    private final Context mContext;
    private final SMSListener mListener;
    private String lastCode;

    public AutoGetSMSCode(Context context, Handler handler, SMSListener listener) {
        super(handler);
        mContext = context;
        mListener = listener;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        // 一条短信会触发多次，只取收件箱最新一条，同一验证码只回调一次
        Cursor cursor = null;
        try {
            // Sorted by date descending, so the first row is the newest message; only the body
            // column is read.
            cursor = mContext.getContentResolver().query(Uri.parse("content://sms/inbox"),
                    new String[]{"body"}, null, null, "date desc");
            if (cursor != null && cursor.moveToFirst()) {
                String body = cursor.getString(cursor.getColumnIndex("body"));
                if (body != null) {
                    Matcher matcher = CODE.matcher(body);
                    if (matcher.find()) {
                        String code = matcher.group(1);
                        // lastCode suppresses the repeated notifications for one message, and also
                        // a later message that carries the same code.
                        if (!code.equals(lastCode)) {
                            lastCode = code;
                            // Called without a null check, so a listener must be given.
                            mListener.onResult(code);
                        }
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public interface SMSListener {
        void onResult(String result);
    }
}
