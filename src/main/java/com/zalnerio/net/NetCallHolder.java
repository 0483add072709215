/*
 * Lets NetCallback hand calls to a UI owner and check whether it is alive.
 */
package com.zalnerio.net;

import okhttp3.Call;

public interface NetCallHolder {
    /** 将网络请求缓存到具体的ui对象内部 */
    void attachNetCallToHolder(Call netCall);

    /** 检测NetCallHolder持有者是否存活 */
    boolean isALive();
}
