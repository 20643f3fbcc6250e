/*
 * Base RxJava 1 subscriber that reduces each request to one of two abstract callbacks, _onSuccess
 * or _onFailed. onStart can open a loading dialog. onNext sorts a parsed BaseEntity by its server
 * code into success or a typed exception, and onError maps transport and parsing failures to a
 * ServerException with a user-facing message. onError ends the loading UI before _onFailed runs,
 * while on success _onSuccess runs from onNext before onCompleted closes the dialog.
 */
package com.mibetra.tms.core;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.mibetra.tms.R;
import com.mibetra.tms.bean.base.BaseEntity;
import com.mibetra.tms.event.common.LoadingEvent;
import com.mibetra.tms.helper.exception.ServerException;
import com.mibetra.tms.helper.exception.TokenErrorException;
import com.mibetra.tms.helper.exception.UserHasBeenForbiddenErrorException;
import com.mibetra.tms.helper.exception.UserNotExistsErrorException;
import com.mibetra.tms.utils.LoadDialogUtils;
import com.mibetra.tms.utils.LogUtils;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

import rx.Subscriber;

public abstract class RequestSubscriber<T extends BaseEntity> extends Subscriber<T> {

    private Context mContext;
    private String mMsg;
    /**
     * Only decides whether onStart opens a dialog; the loading event is posted at the end either
     * way.
     */
    private boolean mShowLoading = false;
    /**
     * Created anew on each start with loading enabled and null otherwise, which lets
     * closeProgressDialog do nothing when no dialog was shown.
     */
    private LoadDialogUtils progressDialogUtils;

    /**
     * Leaves mMsg null, so any dialog is shown with a null message.
     */
    public RequestSubscriber(Context context, boolean showLoading) {
        this.mContext = context;
        this.mShowLoading = showLoading;
    }

    public RequestSubscriber(Context context, boolean showLoading, String msg) {
        this.mContext = context;
        this.mShowLoading = showLoading;
        this.mMsg = msg;
    }

    @Override
    public void onStart() {
        super.onStart();
        onRequestStart();
    }

    @Override
    public void onCompleted() {
        onRequestEnd();
    }

    @Override
    public void onError(Throwable e) {
        onRequestEnd();
        ServerException serverException = null;
        // SocketTimeoutException is a subclass of InterruptedIOException, so it has to be tested
        // in an earlier branch to get the network message. Every branch produces a
        // ServerException, so the original exception type does not reach _onFailed and the log
        // line below never gets null.
        if (e instanceof HttpException) {
            serverException = new ServerException("服务器异常");
            _onFailed(serverException);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException
                || e instanceof SocketTimeoutException
                || e instanceof TimeoutException) {
            serverException = new ServerException("网络连接失败,请检查网络");
            _onFailed(serverException);
        } else if (e instanceof InterruptedIOException) {
            serverException = new ServerException("连接超时,请稍后再试");
            _onFailed(serverException);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            serverException = new ServerException("解析服务器响应数据失败");
            _onFailed(serverException);
        } else {
            serverException = new ServerException("请求失败，请稍后重试！");
            _onFailed(serverException);
        }
        LogUtils.e("onError", serverException.getMessage());
    }


    @Override
    public void onNext(T baseEntity) {//请求成功回调

        // A null entity matches no branch, so neither callback fires for it. A non-null entity
        // must have a non-null code, because equals is called on it.
        if (baseEntity != null) {
            // Code "100206" is handled like "1" and reaches _onSuccess, so a subclass that must
            // tell them apart has to read baseEntity.code itself.
            if (baseEntity.code.equals(ConstantsApi.CODE_SUCCESS) || baseEntity.code.equals(ConstantsApi.CODE_LOCATION_ERROR)) {//成功
                _onSuccess(baseEntity);
            } else if (baseEntity.code.equals(ConstantsApi.USER_NOT_EXISTS)) {//用戶不存在
                // TextUtils.isEmpty is true for both null and "", and then a string resource
                // replaces the server text; the same fallback repeats in each branch below.
                if (TextUtils.isEmpty(baseEntity.msg)) {
                    _onFailed(new UserNotExistsErrorException(App.get().getResources().getString(R.string.user_not_exist_error)));
                } else {
                    _onFailed(new UserNotExistsErrorException(baseEntity.msg));
                }
            } else if (baseEntity.code.equals(ConstantsApi.USER_HAS_BEEN_FORBIDDEN)) {//用戶已被禁用
                if (TextUtils.isEmpty(baseEntity.msg)) {
                    _onFailed(new UserHasBeenForbiddenErrorException(App.get().getResources().getString(R.string.user_has_been_forbidden_error)));
                } else {
                    _onFailed(new UserHasBeenForbiddenErrorException(baseEntity.msg));
                }
            } else if (baseEntity.code.equals(ConstantsApi.ERROR_TOKEN)) {//登录过期
                if (TextUtils.isEmpty(baseEntity.msg)) {
                    _onFailed(new TokenErrorException(App.get().getResources().getString(R.string.token_error)));
                } else {
                    _onFailed(new TokenErrorException(baseEntity.msg));
                }
            } else {
                if (TextUtils.isEmpty(baseEntity.msg)) {
                    _onFailed(new ServerException(App.get().getResources().getString(R.string.server_error)));
                } else {
                    _onFailed(new ServerException(baseEntity.msg));
                }
            }
        }
    }

    /**
     * 初始化开启请求UI
     */
    private void onRequestStart() {
        if (mShowLoading)
            showProgressDialog();
    }

    /**
     * 结束请求UI
     */
    private void onRequestEnd() {
        // Posted at the end of every request, including those started without a dialog.
        EventBus.getDefault().post(new LoadingEvent(false));
        closeProgressDialog();
    }

    public abstract void _onSuccess(T baseEntity);

    public abstract void _onFailed(Throwable throwable);

    /**
     * 显示请求中
     */
    private void showProgressDialog() {
        // Replaces any earlier instance, so only the latest dialog can be closed by
        // closeProgressDialog.
        progressDialogUtils = new LoadDialogUtils();
        progressDialogUtils.showProgress(mContext, mMsg);
    }

    /**
     * 关闭动画
     */
    private void closeProgressDialog() {
        if (progressDialogUtils != null) {
            progressDialogUtils.dismissProgress();
        }
    }
}
