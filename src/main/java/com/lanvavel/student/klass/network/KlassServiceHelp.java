/*
 * Sends a claim submission without reporting its outcome to the caller. submitClaim builds a
 * ClaimBean, subscribes to the KlassApi call on the io scheduler and maps the reply to a Boolean.
 * The result is delivered on the main thread to consumers that ignore both success and error.
 * handleGlobalError supplies the transformer applied to the chain, and its error consumer posts a
 * GlobalExceptionEvent.
 */
package com.lanvavel.student.klass.network;

import com.zalnerio.net.error.GlobalErrorTransformer;
import com.zalnerio.net.v1.ServiceFactory;
import com.lanvavel.student.klass.bean.VoiceAndTextData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KlassServiceHelp {

  public static void submitClaim(String klassId,List<VoiceAndTextData> infos){
    try{
      ServiceFactory.INSTANCE
              .getService(KlassApi.class)
              .submitClaim(new ClaimBean(klassId,infos))
              .subscribeOn(Schedulers.io())
              .compose(handleGlobalError())
              .flatMap(new Function<CommonData<Object>, ObservableSource<Boolean>>() {
                @Override public ObservableSource<Boolean> apply(CommonData<Object> objectCommonData)
                        throws Exception {
                  // A null reply and a false status both map to false rather than to an error.
                  if (objectCommonData != null && objectCommonData.getStatus()) {
                    return Observable.just(true);
                  }
                  return Observable.just(false);
                }
              })
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<Boolean>() {
                @Override public void accept(Boolean b) throws Exception {

                }
              }, new Consumer<Throwable>() {
                @Override public void accept(Throwable throwable) throws Exception {

                }
              });
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  public static <T> GlobalErrorTransformer<T> handleGlobalError() {
    return new GlobalErrorTransformer<>(new Function<T, Observable<T>>() {
      @Override public Observable<T> apply(T t) throws Exception {
        // Pass-through, leaving each item unchanged.
        return Observable.just(t);
      }
    }, new Consumer<Throwable>() {
      @Override public void accept(Throwable throwable) throws Exception {
        // Posts a fresh event each time, carrying no details of the throwable.
        EventBus.getDefault().post(new GlobalExceptionEvent());
      }
    });
  }
}
