/*
 * Fetches the provider list for one plan through the signed API and delivers the result to a
 * callback on the main thread.
 */
package com.mibetra.tms.interfaceImp.waybill;

import android.content.Context;

import com.mibetra.tms.bean.base.BaseEntity;
import com.mibetra.tms.bean.waybill.ProviderBean;
import com.mibetra.tms.core.ApiParams;
import com.mibetra.tms.core.App;
import com.mibetra.tms.core.RequestSubscriber;
import com.mibetra.tms.helper.subscribe.RxSchedulersHelper;
import com.mibetra.tms.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Uses the same signing scheme as BillFlowImp: token and plan_id are signed, then rand and ts go
 * with paramsJson and sign to getProviderList.
 */
public class ProviderImp {

    /**
     * plan_id is signed as a number. The call is asynchronous, so the method returns before the
     * callback fires.
     */
    public static void getProviderList(Context context, int plan_id, ProviderImp.ProviderCallback providerCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(context));
        params.put("plan_id", plan_id);
        String rand = ApiParams.getRandomNum();
        String ts = ApiParams.getTimeStamp();
        //生成签名
        String paramsJson = ApiParams.getParams(params);
        String sign = ApiParams.getParamsMd5(paramsJson, ts, rand);

        App.get().getApiService().getProviderList("0", "zh", rand, ts, paramsJson, sign)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<ProviderBean>>(context, false) {
                    @Override
                    public void _onSuccess(BaseEntity<ProviderBean> t) {
                        // Only the data field of the envelope is passed on; failures arrive as the
                        // Throwable in getProviderFailed.
                        providerCallback.getProviderSuccess(t.data);
                    }

                    @Override
                    public void _onFailed(Throwable t) {
                        providerCallback.getProviderFailed(t);
                    }
                });
    }

    /**
     * Implemented by the caller to receive the outcome of getProviderList.
     */
    public interface ProviderCallback {
        void getProviderSuccess(ProviderBean data);

        void getProviderFailed(Throwable t);
    }
}
