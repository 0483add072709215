// Stand-in for the unserved SmartRefreshLayout 1.x: how a header moves; this layout always
// translates it with the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
