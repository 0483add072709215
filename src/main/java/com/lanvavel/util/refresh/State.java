/*
 * Integer codes for a pending list load: pull-down refresh is 10, load-more is 11.
 */
package com.lanvavel.util.refresh;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description: 上拉下拉状态
 */

public class State {
    /**
     * 下拉刷新
     */
    public static final int REFRESH = 10;
    /**
     * 上拉加载更多
     */
    public static final int LOADMORE = 11;

    /**
     * Kept only in source and dropped from class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface REFRESH_STATE {

    }
}
