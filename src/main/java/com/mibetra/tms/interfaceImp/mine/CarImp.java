/*
 * Fetches the driver's car data. getCarList signs a token-only parameter map with ApiParams and
 * calls getCarList on the API service. It delivers the result or the error to a CarCallback on the
 * thread chosen by RxSchedulersHelper.applyIoToMain.
 */
package com.mibetra.tms.interfaceImp.mine;

import android.content.Context;

import com.mibetra.tms.bean.base.BaseEntity;
import com.mibetra.tms.bean.mine.CarBean;
import com.mibetra.tms.core.ApiParams;
import com.mibetra.tms.core.App;
import com.mibetra.tms.core.RequestSubscriber;
import com.mibetra.tms.helper.subscribe.RxSchedulersHelper;
import com.mibetra.tms.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class CarImp {



    /**
     * An implementation receives either getCarSuccess with the response's data or getCarFailed
     * with the error.
     */
    public interface CarCallback{

        void  getCarSuccess(CarBean mCarBean);

        void  getCarFailed(Throwable e);
    }


    public static void  getCarList(final Context context, final CarCallback carCallback){
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken(context)); //token
        String nonStr = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String signStr = ApiParams.getParams(params);
        String md5Str = ApiParams.getParamsMd5(signStr, timeStamp, nonStr);
        App.get().getApiService().getCarList("0", "zh", nonStr, timeStamp, signStr, md5Str)
                .compose(RxSchedulersHelper.applyIoToMain(context))
                .subscribe(new RequestSubscriber<BaseEntity<CarBean>>(context, false) {
                    @Override
                    public void _onSuccess(BaseEntity<CarBean> bean) {
                        carCallback.getCarSuccess(bean.data);
                    }

                    @Override
                    public void _onFailed(Throwable e) {
                        carCallback.getCarFailed(e);
                    }
                });


    }

}
