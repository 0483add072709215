// Stand-in for the unserved SmartRefreshLayout 1.x: called when loading more starts (pull up at
// the end of the content, or the content scrolled to its end).
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
