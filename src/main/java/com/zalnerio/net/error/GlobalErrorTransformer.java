/*
 * Wraps any of the five RxJava stream types with shared response checking and error handling.
 * Items move onto the upstream scheduler, and each one is passed through the interceptor, which
 * may replace it with an error. Any error is then handed to the consumer before the stream
 * switches to the downstream scheduler. The consumer does not swallow the error, so subscribers
 * still receive it afterwards. Both schedulers are fetched from their suppliers when apply builds
 * the chain, not when it is subscribed.
 */
package com.zalnerio.net.error;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class GlobalErrorTransformer<T> implements CompletableTransformer,
        FlowableTransformer<T, T>,
        MaybeTransformer<T, T>,
        ObservableTransformer<T, T>,
        SingleTransformer<T, T> {
    /**
     * Default for both schedulers in the two-argument constructor; it returns the Android
     * main-thread scheduler each time it is asked.
     */
    private static Supplier<Scheduler> SCHEDULER_DEFAULT = new Supplier<Scheduler>() {
        @Override
        public Scheduler call() {
            return AndroidSchedulers.mainThread();
        }
    };
    private Supplier<Scheduler> upstreamScheduler;
    private Supplier<Scheduler> downstreamScheduler;
    private Consumer<Throwable> globalDoOnErrorConsumer;
    private Function<T,Observable<T>> globalOnNextInterceptor;
    /**
     * The argument order here puts the interceptor first, the reverse of the four-argument
     * constructor, and the two are swapped when delegating.
     */
    public GlobalErrorTransformer(Function<T,Observable<T>> globalOnNextInterceptor,
                           Consumer<Throwable> globalDoOnErrorConsumer){
        this(SCHEDULER_DEFAULT,SCHEDULER_DEFAULT,globalDoOnErrorConsumer,globalOnNextInterceptor);
    }
    public GlobalErrorTransformer(Supplier<Scheduler> upstreamScheduler,
                                  Supplier<Scheduler> downstreamScheduler,
                                  Consumer<Throwable> globalDoOnErrorConsumer,
                                  Function<T,Observable<T>> globalOnNextInterceptor){
        this.upstreamScheduler = upstreamScheduler;
        this.downstreamScheduler = downstreamScheduler;
        this.globalDoOnErrorConsumer = globalDoOnErrorConsumer;
        this.globalOnNextInterceptor = globalOnNextInterceptor;
    }
    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // The first observeOn makes the interceptor and the error consumer run on the upstream
        // scheduler's thread, while the last one decides where subscribers get results. Because
        // doOnError follows flatMap, it also sees errors the interceptor returns.
        return upstream
                .observeOn(upstreamScheduler.call())
                .flatMap(new Function<T, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(T t) throws Exception {
                        // The returned Observable is merged into the output, so one input may
                        // yield zero, one or several items, or an error.
                        return globalOnNextInterceptor.apply(t);
                    }
                })
                .doOnError(globalDoOnErrorConsumer)
                .observeOn(downstreamScheduler.call());
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream
                .observeOn(upstreamScheduler.call())
                .flatMap(new Function<T, SingleSource<T>>() {
                    @Override
                    public SingleSource<T> apply(T t) throws Exception {
                        // Only the interceptor's first item is used; if it completes empty, the
                        // Single fails with NoSuchElementException, which also reaches the error
                        // consumer.
                        return globalOnNextInterceptor.apply(t).firstOrError();
                    }
                })
                .doOnError(globalDoOnErrorConsumer)
                .observeOn(downstreamScheduler.call());
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        // A Completable carries no items, so the interceptor is skipped and only the scheduler
        // switches and the error consumer apply.
        return upstream
                .observeOn(upstreamScheduler.call())
                .doOnError(globalDoOnErrorConsumer)
                .observeOn(downstreamScheduler.call());
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return upstream
                .observeOn(upstreamScheduler.call())
                .flatMap(new Function<T, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(T t) throws Exception {
                        // BUFFER queues interceptor items the subscriber has not yet requested
                        // instead of dropping them.
                        return globalOnNextInterceptor.apply(t)
                                .toFlowable(BackpressureStrategy.BUFFER);
                    }
                })
                .doOnError(globalDoOnErrorConsumer)
                .observeOn(downstreamScheduler.call());
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return upstream
                .observeOn(upstreamScheduler.call())
                .flatMap(new Function<T, MaybeSource<T>>() {
                    @Override
                    public MaybeSource<T> apply(T t) throws Exception {
                        // An empty interceptor result makes this Maybe complete empty rather than
                        // fail.
                        return globalOnNextInterceptor.apply(t).firstElement();
                    }
                })
                .doOnError(globalDoOnErrorConsumer)
                .observeOn(downstreamScheduler.call());
    }

}
