package com.lanvavel.student.klass.network;

import com.zalnerio.net.v1.bean.RootBean;

/**
 * The server's reply to a klass request: the common envelope {status, code, msg, data}.
 */
public class CommonData<T> extends RootBean<T> {
}
