/*
 * Fetches a virtual phone number for a driver, or for the receive, send or sales side of a
 * waybill, and hands the result to a callback supplied by the caller. Two public entry points map
 * an integer type code to one of eight private request methods. The plain entry point reports
 * through VirtualPhoneCallback, while the share entry point reports through
 * ShareVirtualPhoneCallback and calls the matching Duration endpoints. Each request method builds
 * a parameter map, turns it into a string, signs it with ApiParams, calls the API service and
 * composes the result with RxSchedulersHelper.applyIoToMain. The class keeps no state between
 * calls.
 */
package com.mibetra.tms.interfaceImp.mine;

import android.content.Context;

import com.mibetra.tms.bean.base.BaseEntity;
import com.mibetra.tms.bean.mine.VirtualPhoneBean;
import com.mibetra.tms.core.ApiParams;
import com.mibetra.tms.core.App;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.core.RequestSubscriber;
import com.mibetra.tms.helper.subscribe.RxSchedulersHelper;
import com.mibetra.tms.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static, so callers use the class directly; nothing here needs an instance.
 */
public class VirtualPhoneImp {

    /**
     * driver_id is read only when type is 4, and waybill_order_code only when type is 1, 2 or 3,
     * so the caller may pass any value for the argument that is not used.
     */
    public static void getVirtual(Context context, int type, int driver_id,
                                  String waybill_order_code,
                                  String page_type_name, VirtualPhoneCallback callback) {
        // The codes are 4 for a driver, 1 for receive, 2 for send and 3 for sales. Any other
        // value, such as 0 or 5, falls through every branch: no request is made and the callback
        // is never invoked, so the caller gets no reply.
        if (type == 4) {
            getDriverVirtual(context, driver_id, page_type_name, callback);
        } else if (type == 1) {
            getWaybillReceiveVirtual(context, waybill_order_code, page_type_name, callback);
        } else if (type == 2) {
            getWaybillSendVirtual(context, waybill_order_code, page_type_name, callback);
        } else if (type == 3) {
            getWaybillSalesVirtual(context, waybill_order_code, page_type_name, callback);
        }
    }

    /**
     * Uses the same type codes and argument rules as getVirtual, but sends the request to the
     * Duration endpoints and replies through ShareVirtualPhoneCallback. An unknown type likewise
     * sends nothing and never calls back.
     */
    public static void getShareVirtualPhone(Context context, int type, int driver_id, String waybill_order_code, String page_type_name, ShareVirtualPhoneCallback callback) {
        if (type == 4) {
            getShareDriverVirtualPhone(context, driver_id, page_type_name, callback);
        } else if (type == 1) {
            getShareWaybillReceiveVirtualPhone(context, waybill_order_code, page_type_name, callback);
        } else if (type == 2) {
            getShareWaybillSendVirtualPhone(context, waybill_order_code, page_type_name, callback);
        } else if (type == 3) {
            getShareWaybillSalesVirtualPhone(context, waybill_order_code, page_type_name, callback);
        }
    }

    //获取司机虚拟号码
    private static void getDriverVirtual(Context context, int driver_id, String page_type_name, VirtualPhoneCallback callback){
        // The request fields are token, driver_id, system_id and page_type_name. The waybill
        // methods below send waybill_order_code in place of driver_id.
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.getToken(context));
        map.put("driver_id", driver_id);
        map.put("system_id", ConstantsApi.SYSTEM_ID);
        map.put("page_type_name", page_type_name);

        // randNum and timestamp are read once and reused. The signature is built from params_str,
        // timestamp and randNum, and the call below sends these same three values beside it. If
        // any of them were fetched again after signing, the values sent would not be the ones that
        // were signed.
        String randNum = ApiParams.getRandomNum();
        String timestamp = ApiParams.getTimeStamp();
        String params_str = ApiParams.getParams(map);
        String sign = ApiParams.getParamsMd5(params_str, timestamp, randNum);

        // The four values built above are passed in this order: randNum, timestamp, params_str,
        // sign. They follow the two leading literals "0" and "zh".
        App.get().getApiService().getDriverVirtual("0",
                "zh",
                randNum,
                timestamp,
                params_str,
                sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<VirtualPhoneBean>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<VirtualPhoneBean> bean) {
                            // Only bean.data reaches the caller. Every other field of the
                            // BaseEntity wrapper is dropped here.
                            callback.getVirtualPhoneSuccess(bean.data);
                    }
                    @Override
                    public void _onFailed(Throwable e) {
                        // The Throwable from RequestSubscriber is forwarded unchanged, so the
                        // caller decides how to report the failure.
                        callback.getVirtualPhoneFailed(e);
                    }
                });
    }

    //获取司机中心分享点击获取虚拟号码
    private static void getShareDriverVirtualPhone(Context context, int driver_id, String page_type_name, ShareVirtualPhoneCallback callback) {
        // Builds the same fields as getDriverVirtual. Only the endpoint and the callback type
        // differ.
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.getToken(context));
        map.put("driver_id", driver_id);
        map.put("system_id", ConstantsApi.SYSTEM_ID);
        map.put("page_type_name", page_type_name);

        String randNum = ApiParams.getRandomNum();
        String timestamp = ApiParams.getTimeStamp();
        String params_str = ApiParams.getParams(map);
        String sign = ApiParams.getParamsMd5(params_str, timestamp, randNum);

        // The driver request goes to the Duration variant here, while getDriverVirtual calls
        // getDriverVirtual.
        App.get().getApiService().getDriverVirtualDuration("0",
                "zh",
                randNum,
                timestamp,
                params_str,
                sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<VirtualPhoneBean>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<VirtualPhoneBean> bean) {
                        callback.getShareVirtualPhoneSuccess(bean.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        callback.getShareVirtualPhoneFailed(e);
                    }
                });
    }

    //获取运单发货虚拟号码
    private static void getWaybillSendVirtual(Context context, String waybill_order_code, String page_type_name, VirtualPhoneCallback callback){
        // Send, receive and sales requests all build the same four fields, keyed by
        // waybill_order_code. They differ only in which service method they call.
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.getToken(context));
        map.put("waybill_order_code", waybill_order_code);
        map.put("system_id", ConstantsApi.SYSTEM_ID);
        map.put("page_type_name", page_type_name);

        String randNum = ApiParams.getRandomNum();
        String timestamp = ApiParams.getTimeStamp();
        String params_str = ApiParams.getParams(map);
        String sign = ApiParams.getParamsMd5(params_str, timestamp, randNum);

        // The waybill send request for the plain flow, reached when type is 2.
        App.get().getApiService().getWaybillSendVirtual("0",
                "zh",
                randNum,
                timestamp,
                params_str,
                sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<VirtualPhoneBean>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<VirtualPhoneBean> bean) {
                        callback.getVirtualPhoneSuccess(bean.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        callback.getVirtualPhoneFailed(e);
                    }
                });
    }

    //获取运单发货虚拟号码
    private static void getShareWaybillSendVirtualPhone(Context context, String waybill_order_code, String page_type_name, ShareVirtualPhoneCallback callback){
        // The share-flow twin of getWaybillSendVirtual. The map and signature are the same, but
        // the endpoint and callback differ.
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.getToken(context));
        map.put("waybill_order_code", waybill_order_code);
        map.put("system_id", ConstantsApi.SYSTEM_ID);
        map.put("page_type_name", page_type_name);

        String randNum = ApiParams.getRandomNum();
        String timestamp = ApiParams.getTimeStamp();
        String params_str = ApiParams.getParams(map);
        String sign = ApiParams.getParamsMd5(params_str, timestamp, randNum);

        // The Duration endpoint for the send side. Success and failure go to the
        // ShareVirtualPhoneCallback methods.
        App.get().getApiService().getWaybillSendVirtualDuration("0",
                "zh",
                randNum,
                timestamp,
                params_str,
                sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<VirtualPhoneBean>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<VirtualPhoneBean> bean) {
                        callback.getShareVirtualPhoneSuccess(bean.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        callback.getShareVirtualPhoneFailed(e);
                    }
                });
    }

    //获取运单收货虚拟号码
    private static void getWaybillReceiveVirtual(Context context, String waybill_order_code, String page_type_name, VirtualPhoneCallback callback){
        // Reached from getVirtual when type is 1.
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.getToken(context));
        map.put("waybill_order_code", waybill_order_code);
        map.put("system_id", ConstantsApi.SYSTEM_ID);
        map.put("page_type_name", page_type_name);

        String randNum = ApiParams.getRandomNum();
        String timestamp = ApiParams.getTimeStamp();
        String params_str = ApiParams.getParams(map);
        String sign = ApiParams.getParamsMd5(params_str, timestamp, randNum);

        // The receive-side endpoint for the plain flow. Results go to the VirtualPhoneCallback
        // methods.
        App.get().getApiService().getWaybillReceiveVirtual("0",
                "zh",
                randNum,
                timestamp,
                params_str,
                sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<VirtualPhoneBean>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<VirtualPhoneBean> bean) {
                        callback.getVirtualPhoneSuccess(bean.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        callback.getVirtualPhoneFailed(e);
                    }
                });
    }

    //获取运单收货虚拟号码
    private static void getShareWaybillReceiveVirtualPhone(Context context, String waybill_order_code, String page_type_name, ShareVirtualPhoneCallback callback){
        // Reached from getShareVirtualPhone when type is 1. The request fields match
        // getWaybillReceiveVirtual.
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.getToken(context));
        map.put("waybill_order_code", waybill_order_code);
        map.put("system_id", ConstantsApi.SYSTEM_ID);
        map.put("page_type_name", page_type_name);

        String randNum = ApiParams.getRandomNum();
        String timestamp = ApiParams.getTimeStamp();
        String params_str = ApiParams.getParams(map);
        String sign = ApiParams.getParamsMd5(params_str, timestamp, randNum);

        // The receive-side Duration endpoint. Its success handler forwards bean.data the same way
        // the plain flow does.
        App.get().getApiService().getWaybillReceiveVirtualDuration("0",
                "zh",
                randNum,
                timestamp,
                params_str,
                sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<VirtualPhoneBean>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<VirtualPhoneBean> bean) {
                        callback.getShareVirtualPhoneSuccess(bean.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        callback.getShareVirtualPhoneFailed(e);
                    }
                });
    }

    //获取运单配送虚拟号码
    private static void getWaybillSalesVirtual(Context context, String waybill_order_code, String page_type_name, VirtualPhoneCallback callback){
        // Reached from getVirtual when type is 3. The comment above it names the delivery side,
        // and the service method for it is getWaybillSalesVirtual.
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.getToken(context));
        map.put("waybill_order_code", waybill_order_code);
        map.put("system_id", ConstantsApi.SYSTEM_ID);
        map.put("page_type_name", page_type_name);

        String randNum = ApiParams.getRandomNum();
        String timestamp = ApiParams.getTimeStamp();
        String params_str = ApiParams.getParams(map);
        String sign = ApiParams.getParamsMd5(params_str, timestamp, randNum);

        // The sales-side endpoint for the plain flow.
        App.get().getApiService().getWaybillSalesVirtual("0",
                "zh",
                randNum,
                timestamp,
                params_str,
                sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<VirtualPhoneBean>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<VirtualPhoneBean> bean) {
                        callback.getVirtualPhoneSuccess(bean.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        callback.getVirtualPhoneFailed(e);
                    }
                });
    }

    //获取运单配送虚拟号码
    private static void getShareWaybillSalesVirtualPhone(Context context, String waybill_order_code, String page_type_name, ShareVirtualPhoneCallback callback){
        // Reached from getShareVirtualPhone when type is 3.
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.getToken(context));
        map.put("waybill_order_code", waybill_order_code);
        map.put("system_id", ConstantsApi.SYSTEM_ID);
        map.put("page_type_name", page_type_name);

        String randNum = ApiParams.getRandomNum();
        String timestamp = ApiParams.getTimeStamp();
        String params_str = ApiParams.getParams(map);
        String sign = ApiParams.getParamsMd5(params_str, timestamp, randNum);

        // The sales-side Duration endpoint. It is the last of the four share-flow requests.
        App.get().getApiService().getWaybillSalesVirtualDuration("0",
                "zh",
                randNum,
                timestamp,
                params_str,
                sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<VirtualPhoneBean>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<VirtualPhoneBean> bean) {
                        callback.getShareVirtualPhoneSuccess(bean.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        callback.getShareVirtualPhoneFailed(e);
                    }
                });
    }

    /**
     * The caller of getVirtual implements this. Each request that is actually sent ends in a call
     * to one of these two methods, depending on what RequestSubscriber reports.
     */
    public interface VirtualPhoneCallback {
        /**
         * Receives bean.data from the response as it arrives.
         */
        void getVirtualPhoneSuccess(VirtualPhoneBean data);

        /**
         * Receives the error passed to RequestSubscriber's _onFailed.
         */
        void getVirtualPhoneFailed(Throwable e);
    }

    /**
     * Has the same shape as VirtualPhoneCallback but separate method names, so one class can
     * implement both and still tell the plain results from the share results.
     */
    public interface ShareVirtualPhoneCallback{
        /**
         * Receives bean.data from whichever Duration endpoint matched the type code.
         */
        void getShareVirtualPhoneSuccess(VirtualPhoneBean data);

        /**
         * Receives the error from a failed Duration request.
         */
        void getShareVirtualPhoneFailed(Throwable e);
    }

}
