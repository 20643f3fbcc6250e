/*
 * Runs as a started foreground service that collects location fixes and uploads them in batches
 * about every three minutes. onStartCommand shows the ongoing notification and registers one
 * repeated location listener per service instance. Each fix is appended with a time stamp to
 * mList. Once at least mTime has passed since lastTime, the listener copies the buffer, hands the
 * copy to upLocation and clears it. A failed upload puts its batch back into mList, and onDestroy
 * removes the listener.
 */
package com.mibetra.tms.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.mibetra.tms.R;
import com.mibetra.tms.bean.base.BaseEntity;
import com.mibetra.tms.bean.waybill.LocationBean;
import com.mibetra.tms.core.ApiParams;
import com.mibetra.tms.core.App;
import com.mibetra.tms.core.RequestSubscriber;
import com.mibetra.tms.utils.DateTimeUtils;
import com.mibetra.tms.utils.LocationSingleInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationService extends Service {
    private static final String TAG = "LocationService";
    /**
     * 1000*60*3 = 180000 ms, the minimum gap between two uploads.
     */
    public final static int mTime = 1000*60*3;
    /**
     * Fixes not yet sent; the listener appends to it and the upload failure callback prepends to
     * it.
     */
    private List<LocationBean> mList;
    /**
     * Start of the current batch window; 0 means no window has started yet.
     */
    private long lastTime = 0l;
    /**
     * Non-null once registered, so onStartCommand uses it as the "already started" guard.
     */
    private LocationSingleInstance.GetOnLocationChanged mListener;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static final int NOTIFICATION_ID = 101;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The listener is registered once per service instance, also while a one-shot request
        // keeps the client running. Repeated startService calls then only return START_STICKY and
        // add no second listener; onDestroy removes it.
        if(mListener == null) {
            startForeground();
            mList = new ArrayList<>();
            // The first window starts at the first start, so the first upload needs at least three
            // minutes of fixes.
            if(lastTime == 0){
                lastTime = System.currentTimeMillis();
            }
            LocationSingleInstance.setRepeatedlyListener(mListener = location -> {
                long nowTime = System.currentTimeMillis();
                mList.add(new LocationBean(location.getLongitude(), location.getLatitude(), DateTimeUtils.timeTodate(System.currentTimeMillis())));
                // Uploads happen only when a fix arrives, not on a timer. Example: start at 0 with
                // a fix every 60000 ms; the fix at 180000 gives 180000 >= mTime, so the fixes so
                // far are sent and lastTime becomes 180000.
                if((nowTime - lastTime) >= mTime){
                    lastTime = nowTime;
                    // The copy is what goes out and what the failure callback reinserts, so
                    // clearing mList afterwards does not empty the batch in flight.
                    ArrayList<LocationBean> list = new ArrayList<>(mList);
                    upLocation(list);
                    mList.clear();
                }
            });
        }
        // 返回START_STICKY，服务被系统杀死后会重新创建
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        LocationSingleInstance.removeListener(mListener);
        super.onDestroy();
    }



    /**
     * Sends one batch with the user's token. On failure the batch is put back at the front of the
     * buffer so it goes out with the next one.
     */
    private void upLocation(ArrayList<LocationBean> list) {
        // The same random number and time stamp go into the MD5 signature and into the request, so
        // each call must take them only once.
        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", App.get().getUserInfo().getToken());
        map.put("location", list);

        String params = ApiParams.getParams(map);
        String md5Params = ApiParams.getParamsMd5(params, timeStamp, randomNum);
        // The request runs on an IO thread, and its result is delivered on the main thread.
        App.get().getApiService().upLocation("0", "zh", randomNum, timeStamp, params, md5Params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestSubscriber<BaseEntity<Object>>(this,false) {
                    @Override
                    public void _onFailed(Throwable e) {
                        // Inserting at index 0 keeps the older fixes ahead of any that arrived
                        // while the request was pending.
                        mList.addAll(0, list);
                    }

                    @Override
                    public void _onSuccess(BaseEntity<Object> entity) {

                    }
                });
    }

    private void startForeground() {
        // Below Android O the id stays empty, because the builder gets a channel only where
        // channels exist.
        String id = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            id = createNotificationChannel("my_service", "My Background Service");
        }
        Notification notification = new NotificationCompat.Builder(this, id)

                .setOngoing(true)

                .setSmallIcon(R.mipmap.logo)

                .setPriority(NotificationCompat.PRIORITY_MAX)

                .setCategory(Notification.CATEGORY_SERVICE)

                .setContentText("正在上传定位中")
                .build();

        startForeground(NOTIFICATION_ID, notification);
    }


    @RequiresApi(Build.VERSION_CODES.O)
    private String createNotificationChannel(String channelId, String channelName){
        // The channel is created with IMPORTANCE_NONE, and its id is returned so the caller can
        // pass it to the notification builder.
        NotificationChannel chan = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        service.createNotificationChannel(chan);
        return channelId;
    }

}
