/*
 * Obtains the HomeApi proxy from ServiceFactory, applies the global error transformer, runs the
 * call on the IO scheduler and delivers results on the Android main thread. The envelope is then
 * unwrapped, passing on only its data list.
 */
package com.lanvavel.student.menu.api;

import com.zalnerio.net.error.GlobalErrorUtil;
import com.zalnerio.net.v1.ServiceFactory;
import com.lanvavel.student.menu.bean.GuardianBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class HomeServiceHelp {
    public static Observable<ArrayList<GuardianBean>> getGuardianList() {
        return ServiceFactory.INSTANCE.getService(HomeApi.class).getGuardianList()
                .compose(GlobalErrorUtil.handleGlobalError())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(obj -> {
                    // Because observeOn comes before flatMap, this unwrapping runs on the main
                    // thread; a false status becomes an error instead of data.
                    if (null != obj && obj.getStatus()) {
                        return Observable.just(obj.getData());
                    } else {
                        // A response with status false and code 500 gives the message
                        // "getGuardianList error : 500"; a null envelope gives "getGuardianList
                        // error : unknown error".
                        String errStr = "getGuardianList error : ";
                        errStr += null != obj ? obj.getCode() : "unknown error";
                        return Observable.error(new Throwable(errStr));
                    }
                });
    }

}
