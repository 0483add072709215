/*
 * Builds SpannableStrings that color occurrences of a key: either all of them, ignoring case, or
 * only the first, matching case.
 */
package com.zalnerio.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 关键字高亮
 */
public class SpannableUtil {

    /**
     * 高亮 text 中出现的所有 key（不区分大小写）
     *
     * @return text 或 key 为空时返回 null
     */
    public static SpannableString highLightKey(String text, String key, int color) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(key)) {
            return null;
        }
        SpannableString spannableString = new SpannableString(text);
        // Both strings are lower-cased for matching, and the spans are placed at the same indexes
        // in the original text.
        String lowerText = text.toLowerCase();
        String lowerKey = key.toLowerCase();
        int start = lowerText.indexOf(lowerKey);
        while (start >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(color), start, start + key.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after each match, so matches never overlap: key "aa" in "aaaa"
            // colors 0–2 and 2–4.
            start = lowerText.indexOf(lowerKey, start + key.length());
        }
        return spannableString;
    }

    /**
     * 只高亮第一次出现的 key
     */
    public static SpannableString highLightFirstKey(String text, String key, int color) {
        // Unlike highLightKey, an empty key returns the uncolored text instead of null, and
        // matching is case-sensitive.
        SpannableString spannableString = new SpannableString(text);
        if (TextUtils.isEmpty(key)) {
            return spannableString;
        }
        int start = text.indexOf(key);
        if (start >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(color), start, start + key.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
