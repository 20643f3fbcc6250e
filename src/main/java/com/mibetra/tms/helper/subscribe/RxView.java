/*
 * Turns clicks on an Android View into a throttled Rx stream. click subscribes a
 * ViewClickOnSubscribe source, which installs a click listener, and runs it through throttleFirst
 * on the main-thread scheduler before handing each surviving view to the action. Unsubscribing the
 * returned Subscription removes the listener again.
 */
package com.mibetra.tms.helper.subscribe;

import android.view.View;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.MainThreadSubscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RxView {

    /**
     * Default throttle window, in milliseconds.
     */
    private static final int THROTTLEFIRST_TIME = 1000;

    /**
     * 默认点击过滤时间为1000毫秒(1秒)
     */
    public static Subscription click(final View view, final Action1<View> action) {
        return click(view,
                THROTTLEFIRST_TIME,
                action);
    }



    /**
     * 给与的时间间隔(毫秒)
     */
    public static Subscription click(
            final View view,
            long throttleFirstTime,
            final Action1<View> action) {

        // throttleFirst passes the first click and drops the rest until the window ends; with 1000
        // ms, clicks at 0, 400 and 1200 ms deliver only the ones at 0 and 1200.
        return Observable.unsafeCreate(new ViewClickOnSubscribe(view))
                .throttleFirst(throttleFirstTime, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(action);
    }

    static class ViewClickOnSubscribe implements Observable.OnSubscribe<View> {

        final View view;

        ViewClickOnSubscribe(View view) {
            this.view = view;
        }

        @Override
        public void call(final Subscriber<? super View> subscriber) {
            // Throws when subscription happens off the main thread, before any listener is
            // touched.
            MainThreadSubscription.verifyMainThread();

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that arrive after unsubscribe but before the listener is cleared are
                    // dropped here.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(v);
                    }
                }
            };

            // setOnClickListener replaces any listener already on the view, so a second click
            // subscription on the same view takes over from the first.
            view.setOnClickListener(listener);

            // On unsubscribe the listener is cleared; MainThreadSubscription runs onUnsubscribe on
            // the main thread even when unsubscribe is called from another thread.
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    view.setOnClickListener(null);
                }
            });
        }
    }
}
