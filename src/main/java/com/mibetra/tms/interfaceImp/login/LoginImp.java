/*
 * Sends the login-related API requests: an SMS code, login by SMS code or by password, and the
 * driver's own info. Each method puts its parameters in a map, turns the map into a payload string
 * with ApiParams.getParams, and signs it with getParamsMd5 together with a fresh timestamp and
 * nonce before passing all of them to the matching ApiService call. The response goes through
 * RxSchedulersHelper.applyIoToMain(context) to a RequestSubscriber, whose success and failure
 * hooks forward to the caller's callback. Methods return at once, and results arrive only through
 * the callback.
 */
package com.mibetra.tms.interfaceImp.login;

import android.content.Context;

import com.mibetra.tms.bean.base.BaseEntity;
import com.mibetra.tms.bean.login.User;
import com.mibetra.tms.core.ApiParams;
import com.mibetra.tms.core.App;
import com.mibetra.tms.core.RequestSubscriber;
import com.mibetra.tms.helper.subscribe.RxSchedulersHelper;
import com.mibetra.tms.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginImp {

    /**
     * Requests an SMS code for phone; on success the response body is ignored and getSmsSuccess
     * receives no data.
     */
    public static void getSms(final Context context, String phone, final LoginCallback loginCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // The same nonStr and timeStamp go into the digest and into the request. Drawing either
        // again after getParamsMd5 would send values that do not match md5Str.
        String nonStr = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String signStr = ApiParams.getParams(params);
        String md5Str = ApiParams.getParamsMd5(signStr, timeStamp, nonStr);
        App.get().getApiService().sendSms("0", "zh", nonStr, timeStamp, signStr, md5Str)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<Object>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<Object> bean) {

                        loginCallback.getSmsSuccess();
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        loginCallback.getSmsFailed(e);

                    }
                });
    }

    public static void login(final Context context, String phone, String smsCode, final LoginCallback loginCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // The SMS code travels inside the signed payload next to phone, so renaming either key
        // changes signStr and therefore md5Str.
        params.put("code", smsCode);
        String nonStr = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String signStr = ApiParams.getParams(params);
        String md5Str = ApiParams.getParamsMd5(signStr, timeStamp, nonStr);

        App.get().getApiService().login("0", "zh", nonStr, timeStamp, signStr, md5Str)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<User>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<User> bean) {

                        // bean.data goes to the callback unchecked, so loginSuccess receives null
                        // if the response carries no user.
                        loginCallback.loginSuccess(bean.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        loginCallback.loginFailed(e);

                    }
                });

    }

    /**
     * Fetches the signed-in driver's record; the only signed parameter is the token that UserUtils
     * returns for this context.
     */
    public static void driverInfo(final Context context, final DriverInfoCallback mDriverInfoCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(context));
        String nonStr = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String signStr = ApiParams.getParams(params);
        String md5Str = ApiParams.getParamsMd5(signStr, timeStamp, nonStr);

        App.get().getApiService().driverInfo("0", "zh", nonStr, timeStamp, signStr, md5Str)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<User>>(context, false) {
                    @Override
                    public void _onSuccess(BaseEntity<User> bean) {
                        mDriverInfoCallback.DriverInfoSuccess(bean.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mDriverInfoCallback.DriverInfoFailed(e);
                    }
                });
    }

    /**
     * Same flow as login, but it signs phone and pwd instead of phone and code and calls loginPwd;
     * both methods report through loginSuccess and loginFailed.
     */
    public static void loginByPwd(final Context context, String phone, String pwd, final LoginCallback loginCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("pwd", pwd);
        String nonStr = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String signStr = ApiParams.getParams(params);
        String md5Str = ApiParams.getParamsMd5(signStr, timeStamp, nonStr);

        App.get().getApiService().loginPwd("0", "zh", nonStr, timeStamp, signStr, md5Str)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<User>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<User> bean) {

                        loginCallback.loginSuccess(bean.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        loginCallback.loginFailed(e);

                    }
                });

    }


    /**
     * Shared by getSms, login and loginByPwd, so an implementation must provide all four methods
     * even when it starts only one of those flows.
     */
    public interface LoginCallback {

        void getSmsSuccess();

        void getSmsFailed(Throwable e);

        void loginSuccess(User user);

        void loginFailed(Throwable e);
    }

    /**
     * Used only by driverInfo.
     */
    public interface DriverInfoCallback {

        void DriverInfoSuccess(User user);

        void DriverInfoFailed(Throwable e);
    }
}
