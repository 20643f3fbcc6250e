/*
 * Gives an RxJava 1 Transformer for compose(): upstream work is subscribed on the io scheduler and
 * downstream callbacks arrive on the Android main thread.
 */
package com.mibetra.tms.helper.subscribe;

import android.content.Context;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 线程切换：在io线程执行，在主线程回调
 */
public class RxSchedulersHelper {

    /**
     * context 为调用方页面，此处不参与调度
     */
    public static <T> Observable.Transformer<T, T> applyIoToMain(Context context) {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
