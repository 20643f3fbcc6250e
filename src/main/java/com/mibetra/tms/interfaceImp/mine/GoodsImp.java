/*
 * Loads a plan's waybill and goods details together. Two signed requests are combined with
 * Observable.zip into one BaseEntity<GoodsInfoBean>, which passes through
 * RxSchedulersHelper.applyIoToMain(context) and a RequestSubscriber to the GetGoodsInfo callback.
 * The waybill request is keyed by plan_id and order status, and the goods request by plan code.
 */
package com.mibetra.tms.interfaceImp.mine;

import android.content.Context;

import com.mibetra.tms.bean.base.BaseEntity;
import com.mibetra.tms.bean.delivery.GoodsBean;
import com.mibetra.tms.bean.delivery.GoodsInfoBean;
import com.mibetra.tms.bean.waybill.WayBillBean;
import com.mibetra.tms.core.ApiParams;
import com.mibetra.tms.core.App;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.core.RequestSubscriber;
import com.mibetra.tms.helper.subscribe.RxSchedulersHelper;
import com.mibetra.tms.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class GoodsImp {

    public interface GetGoodsInfo {

        void getGoodsInfoSuccess(GoodsInfoBean bean);

        void getGoodsInfoFailde(Throwable e);
    }

    /**
     * isShowdialog goes straight to RequestSubscriber, so here the caller chooses the flag that
     * the other request methods set to a fixed value.
     */
    public static void getFistPlanWayBillDel(final Context context, int plan_id, int orderStatus, String code,boolean isShowdialog, final GetGoodsInfo getGoodsInfo) {
        //运单信息
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(context));
        params.put("plan_id", plan_id);
        params.put("waybill_order_status", orderStatus);
        String nonStr = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String signStr = ApiParams.getParams(params);
        String md5Str = ApiParams.getParamsMd5(signStr, timeStamp, nonStr);
        //货物信息
        Map<String, Object> goodsParams = new HashMap<>();
        goodsParams.put("token", UserUtils.getToken(context));
        goodsParams.put("plan_code", code);
        String goodsParamsJson = ApiParams.getParams(goodsParams);
        // Both requests share nonStr and timeStamp, but each has its own digest over its own
        // parameters.
        String goodsSign = ApiParams.getParamsMd5(goodsParamsJson, timeStamp, nonStr);
        // Neither observable runs until zip is subscribed at the end of this method.
        Observable<BaseEntity<WayBillBean>> observable = App.get().getApiService().planWayBillDel("0", "zh", nonStr, timeStamp, signStr, md5Str);
        Observable<BaseEntity<GoodsBean>> goodsObservable = App.get().getApiService().getPlanGoodsInfo("0", "zh", nonStr, timeStamp, goodsParamsJson, goodsSign);
        // zip waits for one item from each request; if either request fails, the combined stream
        // fails and _onFailed receives that error.
        Observable.zip(observable, goodsObservable, (wayBillRes, goodsRes) -> {
            BaseEntity<GoodsInfoBean> merged = new BaseEntity<>();
            // The merged code and msg come only from the waybill response; the goods response
            // contributes only its data.
            merged.code = wayBillRes.code;
            merged.msg = wayBillRes.msg;
            // When the waybill code is not a success, data stays null and merged carries the
            // waybill's code and msg on to RequestSubscriber.
            if (ConstantsApi.CODE_SUCCESS.equals(merged.code)) {
                GoodsInfoBean goodsInfo = new GoodsInfoBean();
                goodsInfo.setWayBillBean(wayBillRes.data);
                merged.data = goodsInfo;
                merged.code = wayBillRes.code;
                merged.msg = wayBillRes.msg;
                if (ConstantsApi.CODE_SUCCESS.equals(merged.code)) {
                    merged.data.setBean(goodsRes.data);
                }
            }
            return merged;
        }).compose(RxSchedulersHelper.applyIoToMain(context)).subscribe(new RequestSubscriber<BaseEntity<GoodsInfoBean>>(context,isShowdialog) {
            @Override
            public void _onSuccess(BaseEntity<GoodsInfoBean> bean) {
                getGoodsInfo.getGoodsInfoSuccess(bean.data);
            }

            @Override
            public void _onFailed(Throwable e) {
                getGoodsInfo.getGoodsInfoFailde(e);
            }
        });

    }


}
