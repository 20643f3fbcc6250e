/*
 * Sends the driver-related API requests: teammates, a status toggle, and a car registration list
 * for a time range. Each method builds a parameter map that starts with the user's token and signs
 * it with ApiParams using a fresh nonce and timestamp. It then calls the matching ApiService
 * method, moves the result through RxSchedulersHelper.applyIoToMain(context), and forwards the
 * outcome to the caller's callback through a RequestSubscriber.
 */
package com.mibetra.tms.interfaceImp.mine;

import android.content.Context;
import android.util.Log;

import com.mibetra.tms.bean.base.BaseEntity;
import com.mibetra.tms.bean.delivery.DrivingBean;
import com.mibetra.tms.bean.delivery.UpDriverStatusBean;
import com.mibetra.tms.bean.mine.DriverBean;
import com.mibetra.tms.core.ApiParams;
import com.mibetra.tms.core.App;
import com.mibetra.tms.core.RequestSubscriber;
import com.mibetra.tms.helper.subscribe.RxSchedulersHelper;
import com.mibetra.tms.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class DriverImp {

    public interface DriverCallback{

        void  getDriverSuccess(DriverBean mDriverBean);

        void  getDriverFailed(Throwable e);
    }

    /**
     * Receives the result of upDriverStatus.
     */
    public interface upDriverCallback{

        void  getDriverStatusSuccess(UpDriverStatusBean mDriverBean);

        void  getDriverStatusFailed(Throwable e);
    }


    /**
     * Used by getCarRegistrationList; its methods have the same names as upDriverCallback's but
     * take a DrivingBean.
     */
    public interface getCarRegistrationListCallback{

        void  getDriverStatusSuccess(DrivingBean mDriverBean);

        void  getDriverStatusFailed(Throwable e);
    }



    /**
     * Only the token is signed; the result arrives as a DriverBean.
     */
    public static void  getDriverTeamMate(final Context context, final DriverCallback driverCallback){
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(context)); //token
        String nonStr = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String signStr = ApiParams.getParams(params);
        String md5Str = ApiParams.getParamsMd5(signStr, timeStamp, nonStr);
        App.get().getApiService().getDriverTeamMate("0", "zh", nonStr, timeStamp, signStr, md5Str)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<DriverBean>>(context, false) {
                    @Override
                    public void _onSuccess(BaseEntity<DriverBean> bean) {
                        driverCallback.getDriverSuccess(bean.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        driverCallback.getDriverFailed(e);
                    }
                });


    }


    public static void  upDriverStatus(final Context context, final upDriverCallback upDriverCallback){
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(context)); //token
        // The type sent is derived from the cached user info: a work_sign_type of 1 sends 2, and
        // any other value, such as 0 or 2, sends 1. This method does not write the new status
        // back, so calling it again before the cached user info changes sends the same type.
        params.put("type",App.get().getUserInfo().getWork_sign_type() ==1?2:1);
        String nonStr = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String signStr = ApiParams.getParams(params);
        String md5Str = ApiParams.getParamsMd5(signStr, timeStamp, nonStr);
        App.get().getApiService().upDriverStatus("0", "zh", nonStr, timeStamp, signStr, md5Str)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<UpDriverStatusBean>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<UpDriverStatusBean> bean) {
                        upDriverCallback.getDriverStatusSuccess(bean.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        upDriverCallback.getDriverStatusFailed(e);
                    }
                });


    }


    /**
     * startTime and endTime go into the signed payload as given, under start_time and end_time; no
     * check of format or order is made here.
     */
    public static void getCarRegistrationList(final Context context,String startTime, String endTime,  final getCarRegistrationListCallback carRegistrationListCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(context)); //token
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        String nonStr = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String signStr = ApiParams.getParams(params);
        String md5Str = ApiParams.getParamsMd5(signStr, timeStamp, nonStr);
        App.get().getApiService().getCarRegistrationList("0", "zh", nonStr, timeStamp, signStr, md5Str)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<DrivingBean>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<DrivingBean> bean) {
                        carRegistrationListCallback.getDriverStatusSuccess(bean.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        // Logs the two time strings on failure before forwarding the error.
                        Log.e("TAG", "_onFailed: "+startTime+endTime );
                        carRegistrationListCallback.getDriverStatusFailed(e);
                    }
                });


    }

}
