/*
 * Single-method callback that receives a Bundle when route data changes.
 */
package com.zalnerio.common.arouter;

import android.os.Bundle;

public interface RouterDataObserver {
    /**
     * 数据变化时触发回调
     */
    void onDataChange(Bundle bundle);
}
