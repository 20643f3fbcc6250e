/*
 * Unwraps the server's BaseEntity envelope for Rx streams. handleResultNoList builds a transformer
 * that flat-maps each envelope to its data on a success code, or to an error otherwise. createData
 * wraps that data in a one-item observable.
 */
package com.mibetra.tms.helper.subscribe;

import com.mibetra.tms.bean.base.BaseEntity;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.helper.exception.ServerException;
import com.mibetra.tms.helper.exception.TokenErrorException;

import rx.Observable;
import rx.functions.Func1;

/**
 *
 * 直接返回data里的数据
 */

public class RxResultHelper {


    /**
     *
     *  对请求结果进行预处理
     */
    public static <T> Observable.Transformer<BaseEntity<T>, T> handleResultNoList() {
        // Each envelope becomes its own inner observable, and flatMap merges them, so one
        // non-success envelope ends the whole stream with an error.
        return observable -> observable.flatMap((Func1<BaseEntity<T>, Observable<T>>) tBaseBean -> {
            if (tBaseBean != null) {
                if (tBaseBean.code.equals(ConstantsApi.CODE_SUCCESS)) {
                    return createData(tBaseBean.data);
                } else if (tBaseBean.code.equals(ConstantsApi.ERROR_TOKEN)){
                    // A token-error code yields TokenErrorException rather than ServerException,
                    // so a subscriber can tell the two apart by exception type; the envelope's msg
                    // becomes the exception message.
                    return Observable.error(new TokenErrorException(tBaseBean.msg));
                }
                else {
                    return Observable.error(new ServerException(tBaseBean.msg));
                }
            } else {
                // A null envelope never reaches the code checks; it becomes a ServerException with
                // a fixed message.
                return Observable.error(new ServerException("请求失败，请稍后重试！"));
            }
        });
    }

    /*
     * 返回自订阅数据
     */
    private static <T> Observable<T> createData(final T data) {
        // Emits data once, with no null check, then completes; an exception thrown from the
        // subscriber's onNext or onCompleted is passed on through onError.
        return Observable.unsafeCreate(subscriber -> {
            try {
                subscriber.onNext(data);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
    }
}
