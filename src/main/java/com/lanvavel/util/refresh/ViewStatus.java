/*
 * Integer codes 0 to 3 for which page view to show: content, loading, empty data or request error.
 */
package com.lanvavel.util.refresh;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description: 页面状态
 */

public class ViewStatus {
    /**
     * 正常情况 展示view
     */
    public static final int CONTENT_STATUS = 0;
    /**
     * 加载中
     */
    public static final int LOADING_STATUS = 1;
    /**
     * 空数据状态
     */
    public static final int EMPTY_STATUS = 2;
    /**
     * 请求错误状态
     */
    public static final int ERROR_STATUS = 3;

    /**
     * A source-only marker with no members, discarded at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VIEW_STATUS {

    }

}
