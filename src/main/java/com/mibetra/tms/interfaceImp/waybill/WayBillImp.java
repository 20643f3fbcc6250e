/*
 * Sends waybill operations to a remote API from an Android context and reports each outcome
 * through a callback interface made for that operation. Every public static method takes the same
 * path: it builds a map of business parameters that starts with the user's token, serializes the
 * map with ApiParams.getParams, signs the result together with a fresh random number and
 * timestamp, calls the matching method on App.get().getApiService(), and subscribes a
 * RequestSubscriber. That subscriber's _onSuccess hands the response's data field to the callback,
 * and its _onFailed forwards the throwable. The location-confirmation methods first check the
 * coordinates with isLocationEmpty. When their abnormal flag equals 1 they add the abnormal
 * details, and locationToAddress supplies the address when none is given. No state is kept between
 * calls, so each request stands alone.
 */
package com.mibetra.tms.interfaceImp.waybill;

import android.content.Context;

import com.mibetra.tms.bean.base.BaseEntity;
import com.mibetra.tms.bean.order.ReceiptDownloadEntity;
import com.mibetra.tms.bean.waybill.BatchLocationUnusualBean;
import com.mibetra.tms.bean.waybill.LocationCheckBean;
import com.mibetra.tms.bean.waybill.LocationUnusualBean;
import com.mibetra.tms.bean.waybill.ReceiptUploadItemBean;
import com.mibetra.tms.bean.waybill.WayBillDelBean;
import com.mibetra.tms.bean.waybill.WayBillGetProcessingStatusBean;
import com.mibetra.tms.bean.waybill.WayBillPaginate;
import com.mibetra.tms.bean.waybill.WaybillAppealDetailBean;
import com.mibetra.tms.bean.waybill.WaybillAppealLabelOptions;
import com.mibetra.tms.bean.waybill.WaybillAppealPaginateBean;
import com.mibetra.tms.core.ApiParams;
import com.mibetra.tms.core.App;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.core.RequestSubscriber;
import com.mibetra.tms.helper.subscribe.RxSchedulersHelper;
import com.mibetra.tms.utils.ListTools;
import com.mibetra.tms.utils.StringUtils;
import com.mibetra.tms.utils.ToastUtil;
import com.mibetra.tms.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Holds only static request methods and the nested callback interfaces they report to. It has no
 * fields, so its methods can be called in any order and from different screens without sharing
 * state.
 */
public class WayBillImp {
    /**
     * Receives the outcome of wayBillDel. The success method gets the response's data field, and
     * the failure method gets whatever throwable the subscriber delivered.
     */
    public interface WayBillDelCallBack {
        void WayBillDelSuccess(WayBillDelBean data);

        void WayBillDelFailed(Throwable e);
    }

    /**
     * Receives the outcome of wayBillLoadConfirm. Neither method is called when isLocationEmpty
     * stops the request before it is sent.
     */
    public interface WayBillLoadConfirmCallBack {
        void WayBillLoadConfirmSuccess(LocationUnusualBean data);

        void WayBillLoadConfirmFailed(Throwable e);
    }

    /**
     * Receives the outcome of batchWayBillLoadConfirm. It is typed with BatchLocationUnusualBean
     * because that request carries a list of order ids instead of one.
     */
    public interface BatchWayBillLoadConfirmCallBack {
        void BatchWayBillLoadConfirmSuccess(BatchLocationUnusualBean data);

        void BatchWayBillLoadConfirmFailed(Throwable e);
    }

    /**
     * The success method gets the response data as a plain Object, so an implementation must cast
     * it before reading any structure from it.
     */
    public interface WayBillSignConfirmCallBack {
        void WayBillSignConfirmSuccess(Object data);

        void WayBillSignConfirmFailed(Throwable e);
    }

    /**
     * Receives the outcome of receiptUpload. As with sign confirmation, the success data is typed
     * Object.
     */
    public interface ReceiptUploadCallBack {
        void ReceiptUploadSuccess(Object data);

        void ReceiptUploadFailed(Throwable e);
    }

    /**
     * Receives the outcome of wayBillGetProcessingStatus, whose request carries nothing but the
     * token.
     */
    public interface WayBillGetProcessingStatusCallBack {
        void WayBillGetProcessingStatusSuccess(WayBillGetProcessingStatusBean data);

        void WayBillGetProcessingStatusFailed(Throwable e);
    }

    /**
     * Receives one page of waybills from wayBillPaginate.
     */
    public interface WayBillPaginateCallBack {
        void WayBillPaginateSuccess(WayBillPaginate data);

        void WayBillPaginateFailed(Throwable e);
    }

    /**
     * Receives the outcome of the single-order pick-up arrival. Nothing is called when the (0, 0)
     * location guard stops the request.
     */
    public interface WayBillPickUpArriveCallBack {
        void WayBillPickUpArriveSuccess(LocationUnusualBean data);

        void WayBillPickUpArriveFailed(Throwable e);
    }

    /**
     * Receives the outcome of wayBillDeliveryConfirm. This request has the same guard and
     * abnormal-field rules as the other single-order confirmations.
     */
    public interface WayBillDeliveryConfirmCallBack {
        void WayBillDeliveryConfirmSuccess(LocationUnusualBean data);

        void WayBillDeliveryConfirmFailed(Throwable e);
    }

    /**
     * Receives the outcome of wayBillDepartConfirm, which shares the guard and abnormal-field
     * rules of the load confirmation.
     */
    public interface WayBillDepartConfirmCallBack {
        void WayBillDepartConfirmSuccess(LocationUnusualBean data);

        void WayBillDepartConfirmFailed(Throwable e);
    }

    /**
     * Receives the outcome of the batch departure request, typed for the batch response bean.
     */
    public interface BatchWayBillDepartConfirmCallBack {
        void BatchWayBillDepartConfirmSuccess(BatchLocationUnusualBean data);

        void BatchWayBillDepartConfirmFailed(Throwable e);
    }

    /**
     * This callback splits a response that reaches _onSuccess in two. WayBillJudgeLocationError
     * receives it when the response code equals ConstantsApi.CODE_LOCATION_ERROR, and
     * WayBillJudgeLocationSuccess receives it otherwise. WayBillJudgeLocationFailed is kept for
     * errors routed through _onFailed, so an implementation has to handle all three.
     */
    public interface WayBillJudgeLocationCallBack {
        void WayBillJudgeLocationSuccess(LocationUnusualBean data);

        void WayBillJudgeLocationError(LocationUnusualBean data);

        void WayBillJudgeLocationFailed(Throwable e);
    }

    /**
     * Receives the receipt download result as a ReceiptDownloadEntity.
     */
    public interface ReceiptDownloadCallBack {
        void ReceiptDownloadSuccess(ReceiptDownloadEntity data);

        void ReceiptDownloadFailed(Throwable e);
    }

    /**
     * Receives one page of appeals from waybillAppealPaginate.
     */
    public interface WaybillAppealPaginateCallBack {
        void WaybillAppealPaginateSuccess(WaybillAppealPaginateBean data);

        void WaybillAppealPaginateFailed(Throwable e);
    }

    /**
     * Receives the outcome of creating an appeal. The success data is an untyped Object.
     */
    public interface WaybillAppealCreateCallBack {
        void WaybillAppealCreateSuccess(Object data);

        void WaybillAppealCreateFailed(Throwable e);
    }

    /**
     * Receives the details of one appeal, looked up by its appeal id.
     */
    public interface WaybillAppealDetailCallBack {
        void WaybillAppealDetailSuccess(WaybillAppealDetailBean data);

        void WaybillAppealDetailFailed(Throwable e);
    }

    /**
     * Receives the label option data used when building an appeal.
     */
    public interface WaybillAppealLabelOptionsCallBack {
        void WaybillAppealLabelOptionsSuccess(WaybillAppealLabelOptions data);

        void WaybillAppealLabelOptionsFailed(Throwable e);
    }

    /**
     * Receives the outcome of cancelling an appeal. The success data is an untyped Object.
     */
    public interface WaybillAppealCancelCallBack {
        void WaybillAppealCancelSuccess(Object data);

        void WaybillAppealCancelFailed(Throwable e);
    }

    /**
     * Receives the result of wayBillCheckLocation. Unlike the confirmation callbacks, it is typed
     * with LocationCheckBean.
     */
    public interface WayBillCheckLocationCallBack {
        void WayBillCheckLocationSuccess(LocationCheckBean data);

        void WayBillCheckLocationFailed(Throwable e);
    }

    /**
     * Receives the outcome of batchWayBillPickUpArrive, typed for the batch response bean.
     */
    public interface BatchWayBillPickUpArriveCallBack {
        void BatchWayBillPickUpArriveSuccess(BatchLocationUnusualBean data);

        void BatchWayBillPickUpArriveFailed(Throwable e);
    }


    /**
     * Sends only the token and the order id. There is no location guard and no early return, so
     * every call results in a request.
     */
    public static void wayBillDel(Context context, int wayBillOrderId, final WayBillDelCallBack mWayBillDelCallBack) {

        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtils.getToken(context));
        params.put("waybill_order_id", wayBillOrderId);

        // The sign is computed from exactly these randomNum and timeStamp values, and the API call
        // below reuses the same variables. Fetching fresh values for the call would send a pair
        // that differs from the one that was signed.
        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        // bizParams is serialized only after every put. A parameter added to the map after this
        // line would be missing from both the request body and its signature.
        String bizParams = ApiParams.getParams(params);
        // sign is the request signature over bizParams, timeStamp and randomNum. The user's token
        // travels inside params under the "token" key.
        String sign = ApiParams.getParamsMd5(bizParams, timeStamp, randomNum);
        // Every method in this class passes the same two fixed leading string arguments, followed
        // by the random number, timestamp, serialized parameters and sign, in that order.
        App.get().getApiService().wayBillDel("0", "zh", randomNum, timeStamp, bizParams, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<WayBillDelBean>>(context, false) {
                    @Override
                    public void _onSuccess(BaseEntity<WayBillDelBean> t) {
                        // Only t.data reaches the callback. The response code and any other
                        // BaseEntity fields are dropped here.
                        mWayBillDelCallBack.WayBillDelSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        // Failures are forwarded unchanged, and this class adds no retry and no
                        // message of its own.
                        mWayBillDelCallBack.WayBillDelFailed(e);
                    }
                });
    }

    /**
     * 揽件确认
     *
     * @param context
     */
    public static void wayBillLoadConfirm(Context context
            , int wayBillOrderId
            , double currentLng
            , double currentLat
            , int isAbnormal
            , @Nullable
                    String actualLocationAddress
            , @Nullable
                    List<String> attach
            , @Nullable
                    String remark
            , @Nullable
                    String abnormalTag
            , final WayBillLoadConfirmCallBack mWayBillLoadConfirmCallBack) {


        // When both coordinates are exactly 0, isLocationEmpty shows a toast and the method
        // returns. Neither callback method runs in that case, so a caller waiting on the callback,
        // for example to hide a progress view, gets no signal. A reading such as (0, 30) is not
        // treated as empty.
        if (isLocationEmpty(currentLng, currentLat)) {
            return;
        }

        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtils.getToken(context));
        params.put("waybill_order_id", wayBillOrderId);
        params.put("current_lng", currentLng);
        params.put("current_lat", currentLat);
        // is_abnormal is always sent, but only the value 1 adds the extra fields below. Any other
        // value, such as 0, 2 or -1, therefore produces a request with the same keys.
        params.put("is_abnormal", isAbnormal);
        if (isAbnormal == 1) {
            // If actualLocationAddress is null or empty, the address falls back to
            // locationToAddress. For example, lng 121.47 and lat 31.23 give "121.47,31.23"
            // followed by the fixed note.
            params.put("actual_location_address", StringUtils.isEmpty(actualLocationAddress) ? locationToAddress(currentLng, currentLat) : actualLocationAddress);
            // attach is added only when it is non-empty, so the server sees no attach key at all
            // instead of an empty list. wayBillPickUpArrive differs here, because it sends an
            // empty list.
            if (!ListTools.empty(attach)) {
                params.put("attach", attach);
            }
            // remark and abnormal_tag live inside the abnormal branch. A remark passed with
            // isAbnormal other than 1 is therefore never sent.
            if (!StringUtils.isEmpty(remark)) {
                params.put("remark", remark);
            }
            if (!StringUtils.isEmpty(abnormalTag)) {
                params.put("abnormal_tag", abnormalTag);
            }
        }
        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String bizParams = ApiParams.getParams(params);
        String sign = ApiParams.getParamsMd5(bizParams, timeStamp, randomNum);
        // The second RequestSubscriber argument is true here. The methods in this class pass true
        // or false for each operation, so keep the same value when copying a method.
        App.get().getApiService().wayBillLoadConfirm("0", "zh", randomNum, timeStamp, bizParams, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<LocationUnusualBean>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<LocationUnusualBean> t) {
                        // The success path receives the LocationUnusualBean from t.data unchanged.
                        mWayBillLoadConfirmCallBack.WayBillLoadConfirmSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mWayBillLoadConfirmCallBack.WayBillLoadConfirmFailed(e);
                    }
                });
    }

    /**
     * Batch form of wayBillLoadConfirm, with the same location guard and the same abnormal-field
     * rules. The list of ids goes under the same waybill_order_id key that the single form uses
     * for one int, and the result is a BatchLocationUnusualBean.
     */
    public static void batchWayBillLoadConfirm(Context context
            , List<Integer> wayBillOrderIds
            , double currentLng
            , double currentLat
            , int isAbnormal
            , @Nullable
                    String actualLocationAddress
            , @Nullable
                    List<String> attach
            , @Nullable
                    String remark
            , @Nullable
                    String abnormalTag
            , final BatchWayBillLoadConfirmCallBack mBatchWayBillLoadConfirmCallBack) {


        // The same (0, 0) guard as the single form applies here. When it fires, the whole batch is
        // skipped and no callback runs.
        if (isLocationEmpty(currentLng, currentLat)) {
            return;
        }

        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtils.getToken(context));
        // The whole list is put in as a single value. No emptiness check is made on
        // wayBillOrderIds first, so it goes out exactly as the caller passed it.
        params.put("waybill_order_id", wayBillOrderIds);
        params.put("current_lng", currentLng);
        params.put("current_lat", currentLat);
        params.put("is_abnormal", isAbnormal);
        if (isAbnormal == 1) {
            // The address fallback matches the single form: an empty or null address becomes the
            // coordinate string that locationToAddress builds.
            params.put("actual_location_address", StringUtils.isEmpty(actualLocationAddress) ? locationToAddress(currentLng, currentLat) : actualLocationAddress);
            if (!ListTools.empty(attach)) {
                params.put("attach", attach);
            }
            if (!StringUtils.isEmpty(remark)) {
                params.put("remark", remark);
            }
            if (!StringUtils.isEmpty(abnormalTag)) {
                params.put("abnormal_tag", abnormalTag);
            }
        }
        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String bizParams = ApiParams.getParams(params);
        String sign = ApiParams.getParamsMd5(bizParams, timeStamp, randomNum);
        // The batch endpoint is signed the same way as the single one. Only the service method and
        // the response type differ.
        App.get().getApiService().batchWayBillLoadConfirm("0", "zh", randomNum, timeStamp, bizParams, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<BatchLocationUnusualBean>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<BatchLocationUnusualBean> t) {
                        // The batch callback receives t.data as one BatchLocationUnusualBean for
                        // all the ids sent.
                        mBatchWayBillLoadConfirmCallBack.BatchWayBillLoadConfirmSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mBatchWayBillLoadConfirmCallBack.BatchWayBillLoadConfirmFailed(e);
                    }
                });
    }

    /**
     * 签收确认
     *
     * @param context
     * @param wayBillOrderId
     * @param currentLng
     * @param currentLat
     * @param isAbnormal
     * @param actualLocationAddress
     * @param remark
     * @param abnormalTag
     * @param locationAttach
     * @param receiptRemark
     * @param attach
     * @param mWayBillSignConfirmCallBack
     */
    public static void wayBillSignConfirm(Context context
            , int wayBillOrderId
            , double currentLng
            , double currentLat
            , int isAbnormal
            , @Nullable
                    String actualLocationAddress
            , @Nullable
                    List<String> attach
            , @Nullable
                    List<String> locationAttach
            , @Nullable
                    String remark
            , @Nullable
                    String receiptRemark
            , @Nullable
                    String abnormalTag
            , final WayBillSignConfirmCallBack mWayBillSignConfirmCallBack) {


        // The location guard runs before any parameter is built. A (0, 0) fix therefore ends the
        // call with only the toast and no callback.
        if (isLocationEmpty(currentLng, currentLat)) {
            return;
        }

        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtils.getToken(context));
        params.put("waybill_order_id", wayBillOrderId);
        params.put("current_lng", currentLng);
        params.put("current_lat", currentLat);

        // Unlike in the other confirmations, remark, attach and receipt_remark are added whatever
        // isAbnormal is, each one only when it is non-empty.
        if (!StringUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        if (!ListTools.empty(attach)) {
            params.put("attach", attach);
        }
        if (!StringUtils.isEmpty(receiptRemark)) {
            params.put("receipt_remark", receiptRemark);
        }

        // In this method the abnormal branch carries location_attach instead of attach. Photos
        // meant for the abnormal location must therefore be passed as locationAttach, while attach
        // stays the general attachment list that is sent in both cases.
        params.put("is_abnormal", isAbnormal);
        if (isAbnormal == 1) {
            // The same fallback applies here: with no address given, the coordinates and the fixed
            // note are sent as the actual location address.
            params.put("actual_location_address", StringUtils.isEmpty(actualLocationAddress) ? locationToAddress(currentLng, currentLat) : actualLocationAddress);
            if (!ListTools.empty(locationAttach)) {
                params.put("location_attach", locationAttach);
            }
            if (!StringUtils.isEmpty(abnormalTag)) {
                params.put("abnormal_tag", abnormalTag);
            }
        }
        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String bizParams = ApiParams.getParams(params);
        String sign = ApiParams.getParamsMd5(bizParams, timeStamp, randomNum);
        // Sign confirmation uses a BaseEntity<Object> subscriber, so its data is passed on without
        // any typing.
        App.get().getApiService().wayBillSignConfirm("0", "zh", randomNum, timeStamp, bizParams, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<Object>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<Object> t) {
                        mWayBillSignConfirmCallBack.WayBillSignConfirmSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mWayBillSignConfirmCallBack.WayBillSignConfirmFailed(e);
                    }
                });
    }


    /**
     * 上传回单
     *
     * @param context
     * @param wayBillOrderId
     * @param receiptRemark
     * @param receiptList
     * @param mReceiptUploadCallBack
     */
    public static void receiptUpload(Context context
            , int wayBillOrderId
            , String receiptRemark
            , List<ReceiptUploadItemBean> receiptList
            , final ReceiptUploadCallBack mReceiptUploadCallBack) {

        // Receipt upload has no location guard and takes no coordinates, so it is sent whatever
        // the GPS state.
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtils.getToken(context));
        params.put("waybill_order_id", wayBillOrderId);

        // An empty or null receiptRemark leaves the receipt_remark key out of the request.
        if (!StringUtils.isEmpty(receiptRemark)) {
            params.put("receipt_remark", receiptRemark);
        }
        // Explicit null and size checks are used here instead of ListTools. A null or empty list
        // leaves receipt_list out entirely, and each ReceiptUploadItemBean is serialized by
        // ApiParams.getParams as part of the map.
        if (receiptList != null && receiptList.size() > 0) {
            params.put("receipt_list", receiptList);
        }

        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String bizParams = ApiParams.getParams(params);
        String sign = ApiParams.getParamsMd5(bizParams, timeStamp, randomNum);
        // The upload request follows the shared signing sequence, with the subscriber flag set to
        // true.
        App.get().getApiService().receiptUpload("0", "zh", randomNum, timeStamp, bizParams, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<Object>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<Object> t) {
                        mReceiptUploadCallBack.ReceiptUploadSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mReceiptUploadCallBack.ReceiptUploadFailed(e);
                    }
                });
    }


    /**
     * The request carries nothing but the token, so the only thing that varies between calls is
     * the current user.
     */
    public static void wayBillGetProcessingStatus(Context context
            , final WayBillGetProcessingStatusCallBack mWayBillGetProcessingStatusCallBack) {

        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtils.getToken(context));

        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String bizParams = ApiParams.getParams(params);
        String sign = ApiParams.getParamsMd5(bizParams, timeStamp, randomNum);
        // The subscriber flag is false here, the same as for wayBillDel and the appeal lookups.
        App.get().getApiService().wayBillGetProcessingStatus("0", "zh", randomNum, timeStamp, bizParams, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<WayBillGetProcessingStatusBean>>(context, false) {
                    @Override
                    public void _onSuccess(BaseEntity<WayBillGetProcessingStatusBean> t) {
                        mWayBillGetProcessingStatusCallBack.WayBillGetProcessingStatusSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mWayBillGetProcessingStatusCallBack.WayBillGetProcessingStatusFailed(e);
                    }
                });
    }


    /**
     * 获取运单列表
     *
     * @param context
     * @param mWayBillPaginateCallBack
     */
    public static void wayBillPaginate(Context context
            , String planId
            , int waybillOrderStatus
            , int page
            , int pageSize
            , final WayBillPaginateCallBack mWayBillPaginateCallBack) {

        // Builds one page request. page and pageSize are sent as given with no range check, so a
        // page of 0 or a negative size goes to the server unchanged.
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtils.getToken(context));
        // plan_id is optional: a null or empty planId leaves it out, so the list is not filtered
        // by plan.
        if (!StringUtils.isEmpty(planId)) {
            params.put("plan_id", planId);
        }
        // -1 marks "no status filter" and leaves waybill_order_status out. Every other value,
        // including 0, is sent as a filter.
        if (waybillOrderStatus != -1) {
            params.put("waybill_order_status", waybillOrderStatus);
        }
        params.put("page", page);
        params.put("page_size", pageSize);
        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String bizParams = ApiParams.getParams(params);
        String sign = ApiParams.getParamsMd5(bizParams, timeStamp, randomNum);
        // The paginate request uses true as the subscriber flag, even though it only reads data.
        App.get().getApiService().wayBillPaginate("0", "zh", randomNum, timeStamp, bizParams, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<WayBillPaginate>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<WayBillPaginate> t) {
                        // The page bean arrives as t.data. Any paging totals it holds are read by
                        // the caller, not here.
                        mWayBillPaginateCallBack.WayBillPaginateSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mWayBillPaginateCallBack.WayBillPaginateFailed(e);
                    }
                });
    }


    /**
     * 到达提货地
     *
     * @param context
     */
    public static void wayBillPickUpArrive(Context context
            , int wayBillOrderId
            , double currentLng
            , double currentLat
            , int isAbnormal
            , @Nullable
                    String actualLocationAddress
            , @Nullable
                    List<String> attach
            , @Nullable
                    String remark
            , @Nullable
                    String abnormalTag
            , int providerId
            , String providerName
            , final WayBillPickUpArriveCallBack mWayBillPickUpArriveCallBack) {

        // Pick-up arrival applies the same (0, 0) guard before it builds anything.
        if (isLocationEmpty(currentLng, currentLat)) {
            return;
        }

        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtils.getToken(context));
        params.put("waybill_order_id", wayBillOrderId);
        params.put("current_lng", currentLng);
        params.put("current_lat", currentLat);
        params.put("is_abnormal", isAbnormal);
        // provider_id and provider_name are sent whatever isAbnormal is. providerName is not
        // checked for null or empty before the put.
        params.put("provider_id", providerId);
        params.put("provider_name", providerName);
        if (isAbnormal == 1) {
            params.put("actual_location_address", StringUtils.isEmpty(actualLocationAddress) ? locationToAddress(currentLng, currentLat) : actualLocationAddress);
            // In this method an empty or null attach becomes an explicit empty ArrayList. With
            // isAbnormal equal to 1 the attach key is therefore always present, and with any other
            // value it is absent.
            if (!ListTools.empty(attach)) {
                params.put("attach", attach);
            } else {
                params.put("attach", new ArrayList<String>());
            }
            // remark and abnormal_tag follow the usual rule: they are added only in the abnormal
            // branch and only when non-empty.
            if (!StringUtils.isEmpty(remark)) {
                params.put("remark", remark);
            }
            if (!StringUtils.isEmpty(abnormalTag)) {
                params.put("abnormal_tag", abnormalTag);
            }
        }

        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String bizParams = ApiParams.getParams(params);
        String sign = ApiParams.getParamsMd5(bizParams, timeStamp, randomNum);
        // The pick-up request uses the same signed call shape as the other confirmations.
        App.get().getApiService().wayBillPickUpArrive("0", "zh", randomNum, timeStamp, bizParams, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<LocationUnusualBean>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<LocationUnusualBean> t) {
                        mWayBillPickUpArriveCallBack.WayBillPickUpArriveSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mWayBillPickUpArriveCallBack.WayBillPickUpArriveFailed(e);
                    }
                });
    }

    /**
     * 到达提货地
     *
     * @param context
     */
    public static void batchWayBillPickUpArrive(Context context
            , List<Integer> wayBillOrderIds
            , double currentLng
            , double currentLat
            , int isAbnormal
            , @Nullable
                    String actualLocationAddress
            , @Nullable
                    List<String> attach
            , @Nullable
                    String remark
            , @Nullable
                    String abnormalTag
            , int providerId
            , String providerName
            , final BatchWayBillPickUpArriveCallBack mBatchWayBillPickUpArriveCallBack) {

        // The batch pick-up shares the (0, 0) guard. When it fires, no request is sent for any id
        // in the list.
        if (isLocationEmpty(currentLng, currentLat)) {
            return;
        }
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtils.getToken(context));
        // The id list goes under waybill_order_id, just as in the other batch methods.
        params.put("waybill_order_id", wayBillOrderIds);
        params.put("current_lng", currentLng);
        params.put("current_lat", currentLat);
        params.put("is_abnormal", isAbnormal);
        // The provider fields are sent for the whole batch, so every id in the list is reported
        // with the same provider.
        params.put("provider_id", providerId);
        params.put("provider_name", providerName);
        if (isAbnormal == 1) {
            params.put("actual_location_address", StringUtils.isEmpty(actualLocationAddress) ? locationToAddress(currentLng, currentLat) : actualLocationAddress);
            // Unlike the single pick-up method, this one leaves attach out when the list is empty,
            // so switching callers between the two changes what the server receives.
            if (!ListTools.empty(attach)) {
                params.put("attach", attach);
            }
            if (!StringUtils.isEmpty(remark)) {
                params.put("remark", remark);
            }
            if (!StringUtils.isEmpty(abnormalTag)) {
                params.put("abnormal_tag", abnormalTag);
            }
        }

        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String bizParams = ApiParams.getParams(params);
        String sign = ApiParams.getParamsMd5(bizParams, timeStamp, randomNum);
        // The batch pick-up result comes back as one BatchLocationUnusualBean.
        App.get().getApiService().batchWayBillPickUpArrive("0", "zh", randomNum, timeStamp, bizParams, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<BatchLocationUnusualBean>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<BatchLocationUnusualBean> t) {
                        mBatchWayBillPickUpArriveCallBack.BatchWayBillPickUpArriveSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mBatchWayBillPickUpArriveCallBack.BatchWayBillPickUpArriveFailed(e);
                    }
                });
    }

    /**
     * 到达交付地
     *
     * @param context
     */
    public static void wayBillDeliveryConfirm(Context context
            , int wayBillOrderId
            , double currentLng
            , double currentLat
            , int isAbnormal
            , @Nullable
                    String actualLocationAddress
            , @Nullable
                    List<String> attach
            , @Nullable
                    String remark
            , @Nullable
                    String abnormalTag
            , final WayBillDeliveryConfirmCallBack mWayBillDeliveryConfirmCallBack) {

        // Delivery confirmation stops at the (0, 0) guard with only the toast and no callback.
        if (isLocationEmpty(currentLng, currentLat)) {
            return;
        }

        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtils.getToken(context));
        params.put("waybill_order_id", wayBillOrderId);
        params.put("current_lng", currentLng);
        params.put("current_lat", currentLat);
        params.put("is_abnormal", isAbnormal);
        // The abnormal branch adds the address, with the locationToAddress fallback, plus attach,
        // remark and abnormal_tag, each only when non-empty.
        if (isAbnormal == 1) {
            params.put("actual_location_address", StringUtils.isEmpty(actualLocationAddress) ? locationToAddress(currentLng, currentLat) : actualLocationAddress);
            if (!ListTools.empty(attach)) {
                params.put("attach", attach);
            }
            if (!StringUtils.isEmpty(remark)) {
                params.put("remark", remark);
            }
            if (!StringUtils.isEmpty(abnormalTag)) {
                params.put("abnormal_tag", abnormalTag);
            }
        }

        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String bizParams = ApiParams.getParams(params);
        String sign = ApiParams.getParamsMd5(bizParams, timeStamp, randomNum);
        // The delivery request is signed and sent with the subscriber flag set to true.
        App.get().getApiService().wayBillDeliveryConfirm("0", "zh", randomNum, timeStamp, bizParams, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<LocationUnusualBean>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<LocationUnusualBean> t) {
                        mWayBillDeliveryConfirmCallBack.WayBillDeliveryConfirmSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mWayBillDeliveryConfirmCallBack.WayBillDeliveryConfirmFailed(e);
                    }
                });
    }


    /**
     * 出发确认
     *
     * @param context
     */
    public static void wayBillDepartConfirm(Context context
            , int wayBillOrderId
            , double currentLng
            , double currentLat
            , int isAbnormal
            , @Nullable
                    String actualLocationAddress
            , @Nullable
                    List<String> attach
            , @Nullable
                    String remark
            , @Nullable
                    String abnormalTag
            , final WayBillDepartConfirmCallBack mWayBillDepartConfirmCallBack) {

        // Departure confirmation uses the same guard. A caller that needs to know the request was
        // skipped must check the coordinates itself.
        if (isLocationEmpty(currentLng, currentLat)) {
            return;
        }

        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtils.getToken(context));
        params.put("waybill_order_id", wayBillOrderId);
        params.put("current_lng", currentLng);
        params.put("current_lat", currentLat);
        params.put("is_abnormal", isAbnormal);
        // As in the other single confirmations, these extra fields appear only when isAbnormal
        // equals 1.
        if (isAbnormal == 1) {
            params.put("actual_location_address", StringUtils.isEmpty(actualLocationAddress) ? locationToAddress(currentLng, currentLat) : actualLocationAddress);
            if (!ListTools.empty(attach)) {
                params.put("attach", attach);
            }
            if (!StringUtils.isEmpty(remark)) {
                params.put("remark", remark);
            }
            if (!StringUtils.isEmpty(abnormalTag)) {
                params.put("abnormal_tag", abnormalTag);
            }
        }

        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String bizParams = ApiParams.getParams(params);
        String sign = ApiParams.getParamsMd5(bizParams, timeStamp, randomNum);
        // The departure request is sent through the same signing sequence as every other method.
        App.get().getApiService().wayBillDepartConfirm("0", "zh", randomNum, timeStamp, bizParams, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<LocationUnusualBean>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<LocationUnusualBean> t) {
                        mWayBillDepartConfirmCallBack.WayBillDepartConfirmSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mWayBillDepartConfirmCallBack.WayBillDepartConfirmFailed(e);
                    }
                });
    }


    /**
     * Batch form of departure confirmation. It keeps the guard and the abnormal rules of
     * wayBillDepartConfirm but sends a list of ids.
     */
    public static void batchWayBillDepartConfirm(Context context
            , List<Integer> wayBillOrderIds
            , double currentLng
            , double currentLat
            , int isAbnormal
            , @Nullable
                    String actualLocationAddress
            , @Nullable
                    List<String> attach
            , @Nullable
                    String remark
            , @Nullable
                    String abnormalTag
            , final BatchWayBillDepartConfirmCallBack mBatchWayBillDepartConfirmCallBack) {

        if (isLocationEmpty(currentLng, currentLat)) {
            return;
        }

        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtils.getToken(context));
        // The whole list is put under waybill_order_id with no emptiness check.
        params.put("waybill_order_id", wayBillOrderIds);
        params.put("current_lng", currentLng);
        params.put("current_lat", currentLat);
        params.put("is_abnormal", isAbnormal);
        // The abnormal fields are shared by all ids in the batch, so one address, remark and tag
        // apply to every order.
        if (isAbnormal == 1) {
            params.put("actual_location_address", StringUtils.isEmpty(actualLocationAddress) ? locationToAddress(currentLng, currentLat) : actualLocationAddress);
            if (!ListTools.empty(attach)) {
                params.put("attach", attach);
            }
            if (!StringUtils.isEmpty(remark)) {
                params.put("remark", remark);
            }
            if (!StringUtils.isEmpty(abnormalTag)) {
                params.put("abnormal_tag", abnormalTag);
            }
        }

        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String bizParams = ApiParams.getParams(params);
        String sign = ApiParams.getParamsMd5(bizParams, timeStamp, randomNum);
        // The batch departure result is delivered as one BatchLocationUnusualBean.
        App.get().getApiService().batchWayBillDepartConfirm("0", "zh", randomNum, timeStamp, bizParams, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<BatchLocationUnusualBean>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<BatchLocationUnusualBean> t) {
                        mBatchWayBillDepartConfirmCallBack.BatchWayBillDepartConfirmSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mBatchWayBillDepartConfirmCallBack.BatchWayBillDepartConfirmFailed(e);
                    }
                });
    }


    /**
     * Asks the server to judge the given position for one order. There is no isLocationEmpty
     * guard, so (0, 0) is sent to the server and no toast appears. No abnormal fields are
     * involved.
     */
    public static void wayBillJudgeLocation(Context context, int wayBillOrderId, double currentLng, double currentLat, final WayBillJudgeLocationCallBack mWayBillJudgeLocationCallBack) {

        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtils.getToken(context));
        params.put("waybill_order_id", wayBillOrderId);
        params.put("current_lng", currentLng);
        params.put("current_lat", currentLat);
        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String bizParams = ApiParams.getParams(params);
        String sign = ApiParams.getParamsMd5(bizParams, timeStamp, randomNum);
        App.get().getApiService().wayBillJudgeLocation("0", "zh", randomNum, timeStamp, bizParams, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<LocationUnusualBean>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<LocationUnusualBean> t) {
                        // Routing depends on comparing t.code with
                        // ConstantsApi.CODE_LOCATION_ERROR. A response with that code still
                        // arrives through _onSuccess but is passed to the Error method, and any
                        // other code goes to the Success method.
                        if (ConstantsApi.CODE_LOCATION_ERROR.equals(t.code)) {
                            mWayBillJudgeLocationCallBack.WayBillJudgeLocationError(t.data);
                        } else {
                            mWayBillJudgeLocationCallBack.WayBillJudgeLocationSuccess(t.data);
                        }
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        // Errors delivered to _onFailed go to the third callback method, separate
                        // from the location-error branch.
                        mWayBillJudgeLocationCallBack.WayBillJudgeLocationFailed(e);
                    }
                });
    }


    /**
     * 下载回单
     *
     * @param context
     * @param wayBillOrderId
     * @param mReceiptDownloadCallBack
     */
    public static void receiptDownload(Context context
            , int wayBillOrderId
            , final ReceiptDownloadCallBack mReceiptDownloadCallBack) {

        // Receipt download sends only the token and the order id, with no guard.
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtils.getToken(context));
        params.put("waybill_order_id", wayBillOrderId);
        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String bizParams = ApiParams.getParams(params);
        String sign = ApiParams.getParamsMd5(bizParams, timeStamp, randomNum);
        // The download request uses false as the subscriber flag.
        App.get().getApiService().receiptDownload("0", "zh", randomNum, timeStamp, bizParams, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<ReceiptDownloadEntity>>(context, false) {
                    @Override
                    public void _onSuccess(BaseEntity<ReceiptDownloadEntity> t) {
                        mReceiptDownloadCallBack.ReceiptDownloadSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mReceiptDownloadCallBack.ReceiptDownloadFailed(e);
                    }
                });
    }

    /**
     * 获取申诉列表
     *
     * @param context
     * @param checkUpState
     * @param pageSize
     * @param page
     * @param mWaybillAppealPaginateCallBack
     */
    public static void waybillAppealPaginate(Context context
            , int checkUpState
            , int pageSize
            , int page
            , final WaybillAppealPaginateCallBack mWaybillAppealPaginateCallBack) {

        // check_up_state, page_size and page are always sent. Unlike wayBillPaginate, there is no
        // sentinel here that leaves the state filter out.
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtils.getToken(context));
        params.put("check_up_state", checkUpState);
        params.put("page_size", pageSize);
        params.put("page", page);
        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String bizParams = ApiParams.getParams(params);
        String sign = ApiParams.getParamsMd5(bizParams, timeStamp, randomNum);
        // The appeal list request uses false as the subscriber flag.
        App.get().getApiService().waybillAppealPaginate("0", "zh", randomNum, timeStamp, bizParams, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<WaybillAppealPaginateBean>>(context, false) {
                    @Override
                    public void _onSuccess(BaseEntity<WaybillAppealPaginateBean> t) {
                        mWaybillAppealPaginateCallBack.WaybillAppealPaginateSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mWaybillAppealPaginateCallBack.WaybillAppealPaginateFailed(e);
                    }
                });
    }


    /**
     * 运单申诉
     *
     * @param context
     * @param waybillOrderId
     * @param waybillOrderCode
     * @param labelName
     * @param labelId
     * @param appealValue
     * @param costType
     * @param labelEffectType
     * @param appealReason
     * @param photoList
     * @param videoList
     * @param mWaybillAppealCreateCallBack
     */
    public static void waybillAppealCreate(Context context
            , int waybillOrderId
            , String waybillOrderCode
            , String labelName
            , int labelId
            , int appealValue
            , int costType
            , int labelEffectType
            , String appealReason
            , List<String> photoList
            , List<String> videoList
            , final WaybillAppealCreateCallBack mWaybillAppealCreateCallBack) {

        // Every optional field of the appeal is left out when it holds its sentinel value, so the
        // request holds only the fields the caller actually set.
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtils.getToken(context));
        // 0 is the "omit" value for waybillOrderId, labelId and costType, so an order id, label id
        // or cost type of 0 can never be sent.
        if (waybillOrderId != 0) {
            params.put("waybill_order_id", waybillOrderId);
        }
        // waybillOrderCode and labelName are left out when they are null or empty, so an appeal
        // can carry the id, the code, both, or neither.
        if (!StringUtils.isEmpty(waybillOrderCode)) {
            params.put("waybill_order_code", waybillOrderCode);
        }
        if (!StringUtils.isEmpty(labelName)) {
            params.put("label_name", labelName);
        }
        if (labelId != 0) {
            params.put("label_id", labelId);
        }
        // appealValue uses -10 as its "omit" value instead of 0. A value of 0, or a negative one
        // such as -5, is sent, and only exactly -10 leaves appeal_value out.
        if (appealValue != -10) {
            params.put("appeal_value", appealValue);
        }
        if (costType != 0) {
            params.put("cost_type", costType);
        }
        // label_effect_type has no sentinel and is always sent, 0 included.
        params.put("label_effect_type", labelEffectType);
        if (!StringUtils.isEmpty(appealReason)) {
            params.put("appeal_reason", appealReason);
        }
        // The media lists go under oss_photo_list and oss_video_list, and each one is left out
        // when it is null or empty.
        if (!ListTools.empty(photoList)) {
            params.put("oss_photo_list", photoList);
        }
        if (!ListTools.empty(videoList)) {
            params.put("oss_video_list", videoList);
        }

        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String bizParams = ApiParams.getParams(params);
        String sign = ApiParams.getParamsMd5(bizParams, timeStamp, randomNum);
        // The appeal creation request is sent with the subscriber flag set to true, and its
        // success data is untyped.
        App.get().getApiService().waybillAppealCreate("0", "zh", randomNum, timeStamp, bizParams, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<Object>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<Object> t) {
                        mWaybillAppealCreateCallBack.WaybillAppealCreateSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mWaybillAppealCreateCallBack.WaybillAppealCreateFailed(e);
                    }
                });
    }


    /**
     * 获取申诉信息
     *
     * @param context
     * @param waybillAppealId
     * @param mWaybillAppealDetailCallBack
     */
    public static void waybillAppealDetail(Context context
            , int waybillAppealId
            , final WaybillAppealDetailCallBack mWaybillAppealDetailCallBack) {

        // The appeal detail is looked up by waybill_appeal_id, not by the order id used elsewhere
        // in this class.
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtils.getToken(context));
        params.put("waybill_appeal_id", waybillAppealId);
        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String bizParams = ApiParams.getParams(params);
        String sign = ApiParams.getParamsMd5(bizParams, timeStamp, randomNum);
        // The detail request uses false as the subscriber flag.
        App.get().getApiService().waybillAppealDetail("0", "zh", randomNum, timeStamp, bizParams, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<WaybillAppealDetailBean>>(context, false) {
                    @Override
                    public void _onSuccess(BaseEntity<WaybillAppealDetailBean> t) {
                        mWaybillAppealDetailCallBack.WaybillAppealDetailSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mWaybillAppealDetailCallBack.WaybillAppealDetailFailed(e);
                    }
                });
    }

    /**
     * 申诉标数据源
     *
     * @param context
     * @param mWaybillAppealLabelOptionsCallBack
     */
    public static void waybillAppealLabelOptions(Context context
            , final WaybillAppealLabelOptionsCallBack mWaybillAppealLabelOptionsCallBack) {

        // Only the token is sent, so the label options depend on the current user alone.
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtils.getToken(context));
        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String bizParams = ApiParams.getParams(params);
        String sign = ApiParams.getParamsMd5(bizParams, timeStamp, randomNum);
        // The label options are requested with the subscriber flag set to false.
        App.get().getApiService().waybillAppealLabelOptions("0", "zh", randomNum, timeStamp, bizParams, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<WaybillAppealLabelOptions>>(context, false) {
                    @Override
                    public void _onSuccess(BaseEntity<WaybillAppealLabelOptions> t) {
                        mWaybillAppealLabelOptionsCallBack.WaybillAppealLabelOptionsSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mWaybillAppealLabelOptionsCallBack.WaybillAppealLabelOptionsFailed(e);
                    }
                });
    }


    /**
     * 撤销申诉
     *
     * @param context
     * @param waybillAppealId
     * @param mWaybillAppealCancelCallBack
     */
    public static void waybillAppealCancel(Context context
            , int waybillAppealId
            , final WaybillAppealCancelCallBack mWaybillAppealCancelCallBack) {

        // The appeal to cancel is identified by waybill_appeal_id. Callers must pass the appeal id
        // returned by the list or detail responses, not an order id.
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtils.getToken(context));
        params.put("waybill_appeal_id", waybillAppealId);
        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String bizParams = ApiParams.getParams(params);
        String sign = ApiParams.getParamsMd5(bizParams, timeStamp, randomNum);
        // The cancel request uses false as the subscriber flag, and its success data is untyped.
        App.get().getApiService().waybillAppealCancel("0", "zh", randomNum, timeStamp, bizParams, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<Object>>(context, false) {
                    @Override
                    public void _onSuccess(BaseEntity<Object> t) {
                        mWaybillAppealCancelCallBack.WaybillAppealCancelSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mWaybillAppealCancelCallBack.WaybillAppealCancelFailed(e);
                    }
                });
    }

    /**
     * 校验当前位置
     *
     * @param context
     * @param mWayBillCheckLocationCallBack
     */

    public static void wayBillCheckLocation(Context context
            , List<Integer> waybillOrderIds
            , double currentLng
            , double currentLat
            , final WayBillCheckLocationCallBack mWayBillCheckLocationCallBack) {

        // Checks the position against the server with no isLocationEmpty guard, so (0, 0) is sent
        // to the server without a toast.
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtils.getToken(context));
        // waybill_order_id is left out when the list is null or empty, so the check can be
        // requested for the position alone.
        if (!ListTools.empty(waybillOrderIds)) {
            params.put("waybill_order_id", waybillOrderIds);
        }
        params.put("current_lng", currentLng);
        params.put("current_lat", currentLat);

        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String bizParams = ApiParams.getParams(params);
        String sign = ApiParams.getParamsMd5(bizParams, timeStamp, randomNum);
        // The location check uses true as the subscriber flag and reports a LocationCheckBean.
        App.get().getApiService().wayBillCheckLocation("0", "zh", randomNum, timeStamp, bizParams, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<LocationCheckBean>>(context, true) {
                    @Override
                    public void _onSuccess(BaseEntity<LocationCheckBean> t) {
                        mWayBillCheckLocationCallBack.WayBillCheckLocationSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mWayBillCheckLocationCallBack.WayBillCheckLocationFailed(e);
                    }
                });
    }


    /**
     * Treats a fix as missing only when longitude and latitude are both exactly 0.0, so a value
     * such as 0.0000001 counts as present. The toast is shown as a side effect before it returns
     * true, which means callers that return on true do not need to show a message of their own.
     */
    private static boolean isLocationEmpty(double currentLng, double currentLat) {
        if (currentLng == 0 && currentLat == 0) {
            // The message tells the user that getting the location failed and asks them to turn on
            // GPS and try again.
            ToastUtil.show("获取定位失败，请打开GPS设置后重新操作！");
            return true;
        }
        // For any other pair of coordinates the check passes without side effects.
        return false;
    }


    /**
     * 生成模拟地址
     *
     * @param currentLng
     * @param currentLat
     * @return
     */
    private static String locationToAddress(double currentLng, double currentLat) {
        // Builds a placeholder address from the raw coordinates using Java's double-to-string
        // conversion and a comma, followed by a fixed note that the third-party map service could
        // not find the address. For example, 116.4 and 39.9 give "116.4,39.9" followed by that
        // note. No geocoding happens here.
        return currentLng + "," + currentLat + "（第三方地图服务无法找到该地址！）";
    }
}
