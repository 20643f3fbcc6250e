/*
 * Wraps two signed waybill-flow requests: a paged, filtered bill flow list and the detail of one
 * order. Each method builds a parameter map with the user's token and serializes it with
 * ApiParams. It signs that string together with a fresh timestamp and random value, then passes
 * all of them to the matching ApiService call. The response is moved from IO to the main thread
 * and handed to the caller's callback: the entity's data on success, the Throwable on failure.
 */
package com.mibetra.tms.interfaceImp.waybill;

import android.content.Context;

import com.mibetra.tms.bean.base.BaseEntity;
import com.mibetra.tms.bean.waybill.BillFlowDetailBean;
import com.mibetra.tms.bean.waybill.BillFlowItemBean;
import com.mibetra.tms.core.ApiParams;
import com.mibetra.tms.core.App;
import com.mibetra.tms.core.RequestSubscriber;
import com.mibetra.tms.helper.subscribe.RxSchedulersHelper;
import com.mibetra.tms.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class BillFlowImp {
    /**
     * Parameter names differ from the server keys: begin_time is sent as start_time and type as
     * is_return.
     */
    public static void getBillFlow(Context context, String orderSn, int driver_id, String begin_time, String end_time, int page, int type, BillFlowImp.BillFlowCallback billFlowCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(context));
        params.put("order_sn", orderSn);
        params.put("driver_id", driver_id);
        params.put("start_time", begin_time);
        params.put("end_time", end_time);
        params.put("page", page);
        params.put("is_return", type);
        // rand and ts are generated inside the method and sent alongside the sign, so each call
        // carries its own pair.
        String rand = ApiParams.getRandomNum();
        String ts = ApiParams.getTimeStamp();
        //生成签名
        String paramsJson = ApiParams.getParams(params);
        // sign is derived from the paramsJson string, so the map must be complete before
        // getParams runs.
        String sign = ApiParams.getParamsMd5(paramsJson, ts, rand);

        // Both methods pass the same two leading arguments to the API service; only the endpoint,
        // paramsJson and sign differ.
        App.get().getApiService().getBillFlowList("0", "zh", rand, ts, paramsJson, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<BillFlowItemBean>>(context, false) {
                    @Override
                    public void _onSuccess(BaseEntity<BillFlowItemBean> t) {
                        // Only the data field of the response envelope is passed on, and
                        // applyIoToMain means the callback runs on the main thread.
                        billFlowCallback.getBillFlowSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable t) {
                        billFlowCallback.getBillFlowFailed(t);
                    }
                });
    }

    /**
     * Implemented by the caller to receive the outcome of getBillFlow.
     */
    public interface BillFlowCallback {
        void getBillFlowSuccess(BillFlowItemBean data);

        void getBillFlowFailed(Throwable t);
    }

    /**
     * Same signing flow as getBillFlow, but the signed map holds only token and c_order_id.
     */
    public static void getBillFlowDetail(Context context, String c_order_id, BillFlowImp.BillFlowDetailCallback billFlowDetailCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(context));
        params.put("c_order_id", c_order_id);
        String rand = ApiParams.getRandomNum();
        String ts = ApiParams.getTimeStamp();
        //生成签名
        String paramsJson = ApiParams.getParams(params);
        String sign = ApiParams.getParamsMd5(paramsJson, ts, rand);

        // The request is asynchronous, so this method returns before either callback method is
        // invoked.
        App.get().getApiService().getBillFlowDetail("0", "zh", rand, ts, paramsJson, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<BillFlowDetailBean>>(context, false) {
                    @Override
                    public void _onSuccess(BaseEntity<BillFlowDetailBean> t) {
                        billFlowDetailCallback.getBillFlowDetailSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable t) {
                        billFlowDetailCallback.getBillFlowDetailFailed(t);
                    }
                });
    }

    public interface BillFlowDetailCallback {
        void getBillFlowDetailSuccess(BillFlowDetailBean data);

        void getBillFlowDetailFailed(Throwable t);
    }
}
