// Stand-in for the unserved SmartRefreshLayout 1.x: a footer view below the content, shown while
// more is loaded.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
