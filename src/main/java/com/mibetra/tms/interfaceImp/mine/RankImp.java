/*
 * Sends the driver ranking API requests: a ranked team list for a time range, the list of ranking
 * types, and the driver's own ranking data for a range. Each method builds a parameter map that
 * starts with the token from UserUtils and signs it with ApiParams using a new nonce and
 * timestamp. It then calls the matching ApiService method and hands the result through
 * RxSchedulersHelper.applyIoToMain(context) and a RequestSubscriber to a dedicated callback
 * interface.
 */
package com.mibetra.tms.interfaceImp.mine;

import android.content.Context;

import com.mibetra.tms.bean.base.BaseEntity;
import com.mibetra.tms.bean.mine.DriverRankData;
import com.mibetra.tms.bean.mine.DriverRankListBean;
import com.mibetra.tms.bean.mine.DriverRankTypeListBean;
import com.mibetra.tms.core.ApiParams;
import com.mibetra.tms.core.App;
import com.mibetra.tms.core.RequestSubscriber;
import com.mibetra.tms.helper.subscribe.RxSchedulersHelper;
import com.mibetra.tms.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class RankImp {


    /**
     * Receives the result of getTeamRank.
     */
    public interface TeamRankCallback {

        void getTeamRankSuccess(DriverRankListBean mDriverRankListBean);

        void getTeamRankFailed(Throwable e);
    }

    public interface DriverRankTypeCallback {

        void getDriverRankTypeSuccess(DriverRankTypeListBean mTypeBean);

        void getDriverRankTypeFailed(Throwable e);
    }

    public interface DriverRankDataCallback {

        void getDriverRankDataSuccess(DriverRankData mDriverRankData);

        void getDriverRankDataFailed(Throwable e);
    }


    /**
     * type is sent as given, while the two booleans are mapped to a numeric code and a string
     * code.
     */
    public static void getTeamRank(final Context context, String startTime, String endTime, int type, boolean isTotal, boolean isIncrease, final TeamRankCallback teamRankCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(context)); //token
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("type", type);
        // isTotal true sends an order_by of 2, and false sends 1.
        params.put("order_by", isTotal ? 2 : 1);
        // isIncrease true sends "DESC" and false sends "ASC"; for example, isTotal=false with
        // isIncrease=true gives order_by 1 and order_str DESC.
        params.put("order_str", isIncrease ? "DESC" : "ASC");
        String nonStr = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String signStr = ApiParams.getParams(params);
        String md5Str = ApiParams.getParamsMd5(signStr, timeStamp, nonStr);
        App.get().getApiService().teamRank("0", "zh", nonStr, timeStamp, signStr, md5Str)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<DriverRankListBean>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<DriverRankListBean> bean) {
                        teamRankCallback.getTeamRankSuccess(bean.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        teamRankCallback.getTeamRankFailed(e);
                    }
                });


    }

    /**
     * Takes no filters; only the token is signed.
     */
    public static void getDriverRankType(final Context context, final DriverRankTypeCallback driverRankTypeCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(context));
        String nonStr = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String signStr = ApiParams.getParams(params);
        String md5Str = ApiParams.getParamsMd5(signStr, timeStamp, nonStr);
        App.get().getApiService().driverRankTypeList("0", "zh", nonStr, timeStamp, signStr, md5Str)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<DriverRankTypeListBean>>(context, false) {
                    @Override
                    public void _onSuccess(BaseEntity<DriverRankTypeListBean> bean) {
                        driverRankTypeCallback.getDriverRankTypeSuccess(bean.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        driverRankTypeCallback.getDriverRankTypeFailed(e);
                    }
                });


    }

    /**
     * Uses the same time-range keys as getTeamRank but sends no type or ordering; the result
     * arrives as a DriverRankData.
     */
    public static void getDriverRankData(final Context context, String startTime, String endTime, final DriverRankDataCallback driverRankDataCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(context));
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        String nonStr = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String signStr = ApiParams.getParams(params);
        String md5Str = ApiParams.getParamsMd5(signStr, timeStamp, nonStr);
        App.get().getApiService().driverRankData("0", "zh", nonStr, timeStamp, signStr, md5Str)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<DriverRankData>>(context, false) {
                    @Override
                    public void _onSuccess(BaseEntity<DriverRankData> bean) {
                        driverRankDataCallback.getDriverRankDataSuccess(bean.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        driverRankDataCallback.getDriverRankDataFailed(e);
                    }
                });


    }
}
