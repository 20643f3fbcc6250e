/*
 * Sends signed requests for vehicle plans to the backend and passes each result to a callback
 * interface supplied by the caller. Each static method fills a parameter map that starts with the
 * user's token and adds its own fields. It then gets a nonce and a timestamp, turns the map into a
 * body string, and signs that string together with the timestamp and nonce. The call goes through
 * the API service from App with the same two leading literals every time, is composed with
 * RxSchedulersHelper.applyIoToMain, and a RequestSubscriber passes either the response data or the
 * Throwable to the matching callback. No state is kept between calls.
 */
package com.mibetra.tms.interfaceImp.plan;

import android.content.Context;

import com.mibetra.tms.bean.base.BaseEntity;
import com.mibetra.tms.bean.order.PlanCarListBean;
import com.mibetra.tms.bean.order.PlanCarSearchListBean;
import com.mibetra.tms.bean.order.PlanStatusCountBean;
import com.mibetra.tms.bean.order.PlanTaskBean;
import com.mibetra.tms.bean.plan.PlanStatusBean;
import com.mibetra.tms.bean.waybill.WayBillBean;
import com.mibetra.tms.core.ApiParams;
import com.mibetra.tms.core.App;
import com.mibetra.tms.core.RequestSubscriber;
import com.mibetra.tms.helper.subscribe.RxSchedulersHelper;
import com.mibetra.tms.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields, so every request method is independent, and callers may start several requests
 * at once without them sharing data.
 */
public class PlanImp {

    //获取车辆的计划列表
    public static void getPlanCarList(Context mContext, int status, int size, int page, final PlanCarListCallBack mPlanCarListCallBack) {
        // The key names are the field names the endpoint reads. Each call builds a fresh map, so
        // values never carry over from an earlier request.
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(mContext));
        params.put("plan_status", status);
        params.put("page_size", size);
        params.put("page", page);
        String nonce = ApiParams.getRandomNum();  //获取随机数
        String timestamp = ApiParams.getTimeStamp(); //时间戳
        String postBody = ApiParams.getParams(params);  //获取参数字符串
        String md5 = ApiParams.getParamsMd5(postBody, timestamp, nonce);  //获取参数的签名
        // Every method in this class passes the same "0" and "zh" literals in the first two
        // positions, followed by nonce, timestamp, body and signature in this order.
        App.get().getApiService().planCarList("0", "zh", nonce, timestamp, postBody, md5)
                .compose(RxSchedulersHelper.<BaseEntity<PlanCarListBean>>applyIoToMain(mContext))
                .subscribe(new RequestSubscriber<BaseEntity<PlanCarListBean>>(mContext, false) {
                    @Override
                    public void _onSuccess(BaseEntity<PlanCarListBean> baseEntity) {
                        // Only the data field of BaseEntity reaches the caller. The rest of the
                        // response envelope is dropped at this point.
                        mPlanCarListCallBack.PlanCarListSuccess(baseEntity.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        // The Throwable is handed on unchanged, so any message or type checks are
                        // up to the callback.
                        mPlanCarListCallBack.PlanCarListFailed(e);
                    }
                });
    }

    /**
     * Implemented by callers of getPlanCarList. The success method gets the PlanCarListBean taken
     * from the response data.
     */
    public interface PlanCarListCallBack {
        void PlanCarListSuccess(PlanCarListBean beans);

        void PlanCarListFailed(Throwable e);
    }

    //获取计划的运单列表
    public static void getPlanWayBillDel(Context mContext, int planId, int status, boolean showing, final PlanCarWayBillCallBack mPlanCarWayBillCallBack) {
        // The showing parameter is never put in this map. It only sets the RequestSubscriber flag,
        // so it changes nothing in the request body or its signature.
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(mContext));
        params.put("plan_id", planId);
        // The status argument is sent under the key waybill_order_status, not plan_status as in
        // getPlanCarList.
        params.put("waybill_order_status", status);

        String nonce = ApiParams.getRandomNum();  //获取随机数
        String timestamp = ApiParams.getTimeStamp(); //时间戳
        String postBody = ApiParams.getParams(params);  //获取参数字符串
        String md5 = ApiParams.getParamsMd5(postBody, timestamp, nonce);  //获取参数的签名
        App.get().getApiService().planWayBillDel("0", "zh", nonce, timestamp, postBody, md5)
                .compose(RxSchedulersHelper.<BaseEntity<WayBillBean>>applyIoToMain(mContext))
                .subscribe(new RequestSubscriber<BaseEntity<WayBillBean>>(mContext, showing) {
                    @Override
                    public void _onSuccess(BaseEntity<WayBillBean> baseEntity) {
                        mPlanCarWayBillCallBack.PlanCarWayBillSuccess(baseEntity.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mPlanCarWayBillCallBack.PlanCarWayBillFailed(e);
                    }
                });
    }

    /**
     * Implemented by callers of getPlanWayBillDel. The success method gets a WayBillBean, the same
     * type that getFirstPagePlan delivers.
     */
    public interface PlanCarWayBillCallBack {
        void PlanCarWayBillSuccess(WayBillBean beans);

        void PlanCarWayBillFailed(Throwable e);
    }

    //获取计划任务列表
    public static void getPlanTaskList(Context mContext, final PlanTaskListCallBack mPlanTaskListCallBack) {
        // The only parameter is the token, so the task list the server returns depends only on the
        // logged-in user.
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(mContext));
        String nonce = ApiParams.getRandomNum();  //获取随机数
        String timestamp = ApiParams.getTimeStamp(); //时间戳
        String postBody = ApiParams.getParams(params);  //获取参数字符串
        String md5 = ApiParams.getParamsMd5(postBody, timestamp, nonce);  //获取参数的签名
        App.get().getApiService().planTask("0", "zh", nonce, timestamp, postBody, md5)
                .compose(RxSchedulersHelper.<BaseEntity<PlanTaskBean>>applyIoToMain(mContext))
                .subscribe(new RequestSubscriber<BaseEntity<PlanTaskBean>>(mContext, false) {
                    @Override
                    public void _onSuccess(BaseEntity<PlanTaskBean> baseEntity) {
                        mPlanTaskListCallBack.PlanTaskListSuccess(baseEntity.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mPlanTaskListCallBack.PlanTaskListFailed(e);
                    }
                });
    }

    /**
     * Implemented by callers of getPlanTaskList. The success method gets the PlanTaskBean from the
     * response data.
     */
    public interface PlanTaskListCallBack {
        void PlanTaskListSuccess(PlanTaskBean beans);

        void PlanTaskListFailed(Throwable e);
    }

    //计划的取消
    public static void planCancel(final Context mContext, int planId, final PlanCancelCallBack mPlanCancelCallBack) {
        // Only the plan id is sent, and it is not checked here, so a zero or negative id goes to
        // the server as given.
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(mContext));
        params.put("plan_id", planId);
        String nonce = ApiParams.getRandomNum();  //获取随机数
        String timestamp = ApiParams.getTimeStamp(); //时间戳
        String postBody = ApiParams.getParams(params);  //获取参数字符串
        String md5 = ApiParams.getParamsMd5(postBody, timestamp, nonce);  //获取参数的签名
        // The response is typed BaseEntity<Object>, so no bean class is mapped for the result of a
        // cancel.
        App.get().getApiService().planCancel("0", "zh", nonce, timestamp, postBody, md5)
                .compose(RxSchedulersHelper.<BaseEntity<Object>>applyIoToMain(mContext))
                .subscribe(new RequestSubscriber<BaseEntity<Object>>(mContext, true) {
                    @Override
                    public void _onSuccess(BaseEntity<Object> baseEntity) {
                        mPlanCancelCallBack.PlanCancelSuccess(baseEntity.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mPlanCancelCallBack.PlanCancelFailed(e);
                    }
                });
    }

    /**
     * Success hands back the raw Object data from the cancel response, and the callback must cast
     * it if it needs fields.
     */
    public interface PlanCancelCallBack {
        void PlanCancelSuccess(Object beans);

        void PlanCancelFailed(Throwable e);
    }

    //计划的接收
    public static void planReceive(final Context mContext, int planId, final PlanReceiveCallBack mPlanReceiveCallBack) {
        // This builds the same body as planCancel, token and plan_id. Only the endpoint method
        // called below differs.
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(mContext));
        params.put("plan_id", planId);
        String nonce = ApiParams.getRandomNum();  //获取随机数
        String timestamp = ApiParams.getTimeStamp(); //时间戳
        String postBody = ApiParams.getParams(params);  //获取参数字符串
        String md5 = ApiParams.getParamsMd5(postBody, timestamp, nonce);  //获取参数的签名
        App.get().getApiService().planReceive("0", "zh", nonce, timestamp, postBody, md5)
                .compose(RxSchedulersHelper.<BaseEntity<Object>>applyIoToMain(mContext))
                .subscribe(new RequestSubscriber<BaseEntity<Object>>(mContext, true) {
                    @Override
                    public void _onSuccess(BaseEntity<Object> baseEntity) {
                        mPlanReceiveCallBack.PlanReceiveSuccess(baseEntity.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mPlanReceiveCallBack.PlanReceiveFailed(e);
                    }
                });
    }

    /**
     * Implemented by callers of planReceive. Success gets the untyped data object, as with
     * PlanCancelCallBack.
     */
    public interface PlanReceiveCallBack {
        void PlanReceiveSuccess(Object beans);

        void PlanReceiveFailed(Throwable e);
    }

    //计划的分配
    public static void planAssign(final Context mContext, int planId, int driverId, int carId, final PlanAssignCallBack mPlanAssignCallBack) {
        // Plan, driver and car ids are sent together in one signed body. None of them is validated
        // or looked up before sending.
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(mContext));
        params.put("plan_id", planId);
        params.put("driver_id", driverId);
        params.put("car_id", carId);
        String nonce = ApiParams.getRandomNum();  //获取随机数
        String timestamp = ApiParams.getTimeStamp(); //时间戳
        String postBody = ApiParams.getParams(params);  //获取参数字符串
        String md5 = ApiParams.getParamsMd5(postBody, timestamp, nonce);  //获取参数的签名
        // The assign result is also read as BaseEntity<Object>, so the response has no fixed shape
        // on this side.
        App.get().getApiService().planAssign("0", "zh", nonce, timestamp, postBody, md5)
                .compose(RxSchedulersHelper.<BaseEntity<Object>>applyIoToMain(mContext))
                .subscribe(new RequestSubscriber<BaseEntity<Object>>(mContext, true) {
                    @Override
                    public void _onSuccess(BaseEntity<Object> baseEntity) {
                        mPlanAssignCallBack.PlanAssignSuccess(baseEntity.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mPlanAssignCallBack.PlanAssignFailed(e);
                    }
                });
    }

    /**
     * Implemented by callers of planAssign. Success gets the untyped data object from the
     * response.
     */
    public interface PlanAssignCallBack {
        void PlanAssignSuccess(Object beans);

        void PlanAssignFailed(Throwable e);
    }

    //计划信息的统计
    public static void PlanStatusCount(final Context mContext, final PlanStatusCountCallBack mPlanStatusCountCallBack) {
        // Only the token is sent. The counts come from the server for the current user, with no
        // filter set here.
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(mContext));
        String nonce = ApiParams.getRandomNum();  //获取随机数
        String timestamp = ApiParams.getTimeStamp(); //时间戳
        String postBody = ApiParams.getParams(params);  //获取参数字符串
        String md5 = ApiParams.getParamsMd5(postBody, timestamp, nonce);  //获取参数的签名
        App.get().getApiService().planStatusCount("0", "zh", nonce, timestamp, postBody, md5)
                .compose(RxSchedulersHelper.<BaseEntity<PlanStatusCountBean>>applyIoToMain(mContext))
                .subscribe(new RequestSubscriber<BaseEntity<PlanStatusCountBean>>(mContext, true) {
                    @Override
                    public void _onSuccess(BaseEntity<PlanStatusCountBean> baseEntity) {
                        mPlanStatusCountCallBack.PlanStatusCountSuccess(baseEntity.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mPlanStatusCountCallBack.PlanStatusCountFailed(e);
                    }
                });
    }

    /**
     * Implemented by callers of PlanStatusCount. Success gets the PlanStatusCountBean.
     */
    public interface PlanStatusCountCallBack {
        void PlanStatusCountSuccess(PlanStatusCountBean beans);

        void PlanStatusCountFailed(Throwable e);
    }

    //获取计划的状态数据
    public static void PlanStatus(final Context mContext, final PlanStatusCallBack mPlanStatusCallBack) {
        // This builds a token-only body like PlanStatusCount, but it calls a different endpoint
        // and maps the reply into PlanStatusBean.
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(mContext));
        String nonce = ApiParams.getRandomNum();  //获取随机数
        String timestamp = ApiParams.getTimeStamp(); //时间戳
        String postBody = ApiParams.getParams(params);  //获取参数字符串
        String md5 = ApiParams.getParamsMd5(postBody, timestamp, nonce);  //获取参数的签名
        App.get().getApiService().planStatus("0", "zh", nonce, timestamp, postBody, md5)
                .compose(RxSchedulersHelper.<BaseEntity<PlanStatusBean>>applyIoToMain(mContext))
                .subscribe(new RequestSubscriber<BaseEntity<PlanStatusBean>>(mContext, false) {
                    @Override
                    public void _onSuccess(BaseEntity<PlanStatusBean> baseEntity) {
                        mPlanStatusCallBack.PlanStatusSuccess(baseEntity.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mPlanStatusCallBack.PlanStatusFailed(e);
                    }
                });
    }

    /**
     * Implemented by callers of PlanStatus. Success gets the PlanStatusBean from the response
     * data.
     */
    public interface PlanStatusCallBack {
        void PlanStatusSuccess(PlanStatusBean beans);

        void PlanStatusFailed(Throwable e);
    }

    //首页的计划列表数据
    public static void getFirstPagePlan(final Context mContext, final PlanFirstPagePlanCallBack mPlanFirstPagePlanCallBack) {
        // Only the token is sent. This method takes no paging or status arguments, so the server
        // alone decides which plans are returned.
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(mContext));
        String nonce = ApiParams.getRandomNum();  //获取随机数
        String timestamp = ApiParams.getTimeStamp(); //时间戳
        String postBody = ApiParams.getParams(params);  //获取参数字符串
        String md5 = ApiParams.getParamsMd5(postBody, timestamp, nonce);  //获取参数的签名
        App.get().getApiService().planFirstPagePlan("0", "zh", nonce, timestamp, postBody, md5)
                .compose(RxSchedulersHelper.<BaseEntity<WayBillBean>>applyIoToMain(mContext))
                .subscribe(new RequestSubscriber<BaseEntity<WayBillBean>>(mContext, false) {
                    @Override
                    public void _onSuccess(BaseEntity<WayBillBean> baseEntity) {
                        mPlanFirstPagePlanCallBack.PlanFirstPagePlanSuccess(baseEntity.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mPlanFirstPagePlanCallBack.PlanFirstPagePlanFailed(e);
                    }
                });
    }

    /**
     * Implemented by callers of getFirstPagePlan. Success gets the WayBillBean.
     */
    public interface PlanFirstPagePlanCallBack {
        void PlanFirstPagePlanSuccess(WayBillBean beans);

        void PlanFirstPagePlanFailed(Throwable e);
    }

    //根据客户订单号搜索计划列表
    public static void getPlanCarSearchList(final Context mContext, String code, int size, int page, final PlanCarSearchListCallBack mPlanCarSearchListCallBack) {
        // The search code goes into the map as given, with no trimming or empty check. Paging uses
        // the same page_size and page keys as getPlanCarList, for example size 10 and page 2.
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(mContext));
        params.put("cus_order_code", code);
        params.put("page_size", size);
        params.put("page", page);
        String nonce = ApiParams.getRandomNum();  //获取随机数
        String timestamp = ApiParams.getTimeStamp(); //时间戳
        String postBody = ApiParams.getParams(params);  //获取参数字符串
        String md5 = ApiParams.getParamsMd5(postBody, timestamp, nonce);  //获取参数的签名
        // The endpoint differs from planCarList, and the result type is PlanCarSearchListBean
        // rather than PlanCarListBean.
        App.get().getApiService().planCarSearchList("0", "zh", nonce, timestamp, postBody, md5)
                .compose(RxSchedulersHelper.<BaseEntity<PlanCarSearchListBean>>applyIoToMain(mContext))
                .subscribe(new RequestSubscriber<BaseEntity<PlanCarSearchListBean>>(mContext, false) {
                    @Override
                    public void _onSuccess(BaseEntity<PlanCarSearchListBean> baseEntity) {
                        mPlanCarSearchListCallBack.PlanCarSearchListSuccess(baseEntity.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mPlanCarSearchListCallBack.PlanCarSearchListFailed(e);
                    }
                });
    }

    /**
     * Implemented by callers of getPlanCarSearchList. Success gets the PlanCarSearchListBean from
     * the response data.
     */
    public interface PlanCarSearchListCallBack {
        void PlanCarSearchListSuccess(PlanCarSearchListBean beans);

        void PlanCarSearchListFailed(Throwable e);
    }

}
