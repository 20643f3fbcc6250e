/*
 * Asks the API service for the app version record and hands the result to a caller-supplied
 * callback. updateVersion serializes a one-entry parameter map and derives a random number, a
 * timestamp and an MD5 over them through ApiParams. It issues the request with IO-to-main
 * scheduling and subscribes with a RequestSubscriber. That subscriber's success and failure hooks
 * forward to versionSuccess or onFailed on the main thread.
 */
package com.mibetra.tms.interfaceImp.mine;

import android.content.Context;

import com.mibetra.tms.bean.base.BaseEntity;
import com.mibetra.tms.bean.mine.CheckVersionEntity;
import com.mibetra.tms.core.ApiParams;
import com.mibetra.tms.core.App;
import com.mibetra.tms.core.RequestSubscriber;
import com.mibetra.tms.helper.subscribe.RxSchedulersHelper;

import java.util.HashMap;
import java.util.Map;

public class UpdateImp {
    public static void updateVersion(final Context context, final boolean isShowLoading, final VersionCallback mVersionCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("equipment", "android");
        String randomNum = ApiParams.getRandomNum();
        String millis = ApiParams.getTimeStamp();
        String paramsStr = ApiParams.getParams(params);
        String paramsMd5 = ApiParams.getParamsMd5(paramsStr, millis, randomNum);
        // randomNum, millis and paramsStr must be the exact values paramsMd5 was computed from.
        // Regenerating any of them here would break the signature.
        App.get().getApiService().getAppVersionData("0", "zh", randomNum, millis, paramsStr, paramsMd5)
                .compose(RxSchedulersHelper.<BaseEntity<CheckVersionEntity>>applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<CheckVersionEntity>>(context, isShowLoading) {


                    @Override
                    public void _onSuccess(BaseEntity<CheckVersionEntity> mCheckVersionEntity) {
                        // The callback is used without a null check, so callers must pass a
                        // non-null VersionCallback.
                        mVersionCallback.versionSuccess(mCheckVersionEntity);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        mVersionCallback.onFailed(e);
                    }


                });
    }


    public interface VersionCallback {
        void versionSuccess(BaseEntity<CheckVersionEntity> mCheckVersionEntity);

        void onFailed(Throwable e);
    }
}
