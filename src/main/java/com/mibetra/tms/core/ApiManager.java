/*
 * Lazily builds one shared Retrofit instance and hands out typed HTTP service proxies from it.
 * getInstance creates the ApiManager on first use under double-checked locking. The constructor
 * wires together the base URL, the OkHttp client, two converter factories and an RxJava 1 call
 * adapter. Callers then pass an interface such as ApiService to getService, or take getRetrofit to
 * build their own services. Each ApiService method is a form-encoded POST whose path joins a
 * ConstansPath constant with ConstantsApi.API; its reply arrives as an Observable of BaseEntity
 * wrapping an endpoint-specific payload type.
 */
package com.mibetra.tms.core;

import com.jalnedor.service.json.Json;
import com.mibetra.tms.bean.base.BaseEntity;
import com.mibetra.tms.bean.delivery.DrivingBean;
import com.mibetra.tms.bean.delivery.GoodsBean;
import com.mibetra.tms.bean.delivery.UpDriverStatusBean;
import com.mibetra.tms.bean.login.User;
import com.mibetra.tms.bean.mine.CarBean;
import com.mibetra.tms.bean.mine.CheckVersionEntity;
import com.mibetra.tms.bean.mine.DriverBean;
import com.mibetra.tms.bean.mine.DriverRankData;
import com.mibetra.tms.bean.mine.DriverRankListBean;
import com.mibetra.tms.bean.mine.DriverRankTypeListBean;
import com.mibetra.tms.bean.mine.VirtualPhoneBean;
import com.mibetra.tms.bean.order.PlanCarListBean;
import com.mibetra.tms.bean.order.PlanCarSearchListBean;
import com.mibetra.tms.bean.order.PlanStatusCountBean;
import com.mibetra.tms.bean.order.PlanTaskBean;
import com.mibetra.tms.bean.order.ReceiptDownloadEntity;
import com.mibetra.tms.bean.plan.PlanStatusBean;
import com.mibetra.tms.bean.waybill.BatchLocationUnusualBean;
import com.mibetra.tms.bean.waybill.BillFlowDetailBean;
import com.mibetra.tms.bean.waybill.BillFlowItemBean;
import com.mibetra.tms.bean.waybill.LocationCheckBean;
import com.mibetra.tms.bean.waybill.LocationUnusualBean;
import com.mibetra.tms.bean.waybill.OssBean;
import com.mibetra.tms.bean.waybill.ProviderBean;
import com.mibetra.tms.bean.waybill.WayBillBean;
import com.mibetra.tms.bean.waybill.WayBillDelBean;
import com.mibetra.tms.bean.waybill.WayBillGetProcessingStatusBean;
import com.mibetra.tms.bean.waybill.WayBillPaginate;
import com.mibetra.tms.bean.waybill.WaybillAppealDetailBean;
import com.mibetra.tms.bean.waybill.WaybillAppealLabelOptions;
import com.mibetra.tms.bean.waybill.WaybillAppealPaginateBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 网络请求管理：全局唯一的 Retrofit（旧页面的 ApiService 与 v2 的各 ServiceApi 共用）。
 * 建立在 App.getOkHttpClient() 与 ConstantsApi.BASE_URL 之上。
 */
public class ApiManager {

    /**
     * Volatile, so the write in getInstance happens-before any read that sees it. The
     * double-checked locking relies on that ordering to hand other threads a fully published
     * instance.
     */
    private static volatile ApiManager instance;

    /**
     * Set once in the constructor and never replaced. Every proxy from getService and every caller
     * of getRetrofit therefore shares its client, base URL, converters and call adapter.
     */
    private final Retrofit retrofit;

    /**
     * Private, so getInstance is the only way to obtain an instance. Everything is fixed at this
     * point: Retrofit keeps the client and base URL it was given, so anything
     * App.getOkHttpClient() returns later never reaches this instance.
     */
    private ApiManager() {
        // Retrofit rejects a base URL whose path does not end with "/" by throwing
        // IllegalArgumentException. A @POST path starting with "/" resolves against the host and
        // drops the base path; one without a leading slash is appended to it. Converter factories
        // are asked in the order they are added, and the first one that returns a converter for a
        // type handles it. A factory that accepts any type must therefore stay last, or the
        // factories after it are never consulted. RxJavaCallAdapterFactory.create() makes
        // Observables that run the call on whichever thread subscribes, so callers need
        // subscribeOn to keep network work off the main thread.
        retrofit = new Retrofit.Builder()
                .baseUrl(ConstantsApi.BASE_URL)
                .client(App.getOkHttpClient())
                .addConverterFactory(Json.createScalarsConvertFactory())
                .addConverterFactory(Json.createGsonConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Returns the single shared ApiManager, building it on the first call. Concurrent first calls
     * still end with exactly one instance.
     */
    public static ApiManager getInstance() {
        // Fast path: once an instance exists, every call returns without taking the lock.
        if (instance == null) {
            // Locking on the class object serializes competing first builds. Any other code that
            // synchronizes on ApiManager.class would contend with this block.
            synchronized (ApiManager.class) {
                // Checked again because another thread may have finished building while this one
                // waited for the lock. For example, threads A and B both see null; A takes the
                // lock, builds and leaves; B then enters, finds an instance set and skips
                // building.
                if (instance == null) {
                    // If the constructor throws, for example on a base URL Retrofit rejects, the
                    // assignment never happens. The exception reaches the caller, instance stays
                    // null, and the next call tries again.
                    instance = new ApiManager();
                }
            }
        }
        // Every caller receives the same object for as long as this class stays loaded.
        return instance;
    }

    /**
     * Exposes the shared Retrofit so callers can create their own services or read its
     * configuration. Services created from it behave exactly like those from getService, because
     * both use this one object.
     */
    public Retrofit getRetrofit() {
        return retrofit;
    }

    public <T> T getService(Class<T> service) {
        // Take sendSms as an example: calling it on the proxy sends nothing yet. Each subscription
        // to the returned Observable sends a fresh POST, so subscribing twice sends two requests.
        // The six arguments go out URL-encoded as form fields, and a field whose value is null is
        // left out of the body. On a 2xx reply the converter decodes the body into BaseEntity of
        // the declared payload type and the Observable emits it. A non-2xx reply arrives through
        // onError as an HttpException, and network failures arrive as IOException.
        return retrofit.create(service);
    }

    /**
     * 每个接口都以表单 POST 发送同样的六个字段：isEncrypted、lang、randomNum、timeStamp、params（业务参数 JSON）、sign，
     * 路径后跟 ConstantsApi.API。
     */
    public interface ApiService {

        // 发送验证码
        @FormUrlEncoded
        @POST(ConstansPath.sendSms + ConstantsApi.API)
        Observable<BaseEntity<Object>> sendSms(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 验证码登录
        @FormUrlEncoded
        @POST(ConstansPath.login + ConstantsApi.API)
        Observable<BaseEntity<User>> login(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 密码登录
        @FormUrlEncoded
        @POST(ConstansPath.loginPwd + ConstantsApi.API)
        Observable<BaseEntity<User>> loginPwd(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 司机信息
        @FormUrlEncoded
        @POST(ConstansPath.driverInfo + ConstantsApi.API)
        Observable<BaseEntity<User>> driverInfo(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 车辆列表
        @FormUrlEncoded
        @POST(ConstansPath.carList + ConstantsApi.API)
        Observable<BaseEntity<CarBean>> getCarList(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 同车队司机
        @FormUrlEncoded
        @POST(ConstansPath.driverTeamMate + ConstantsApi.API)
        Observable<BaseEntity<DriverBean>> getDriverTeamMate(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 出车/休息登记
        @FormUrlEncoded
        @POST(ConstansPath.upDriverStatus + ConstantsApi.API)
        Observable<BaseEntity<UpDriverStatusBean>> upDriverStatus(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 出车登记流水
        @FormUrlEncoded
        @POST(ConstansPath.getCarRegistrationList + ConstantsApi.API)
        Observable<BaseEntity<DrivingBean>> getCarRegistrationList(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 计划状态
        @FormUrlEncoded
        @POST(ConstansPath.planStatus + ConstantsApi.API)
        Observable<BaseEntity<PlanStatusBean>> planStatus(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 计划状态数量
        @FormUrlEncoded
        @POST(ConstansPath.planStatusCount + ConstantsApi.API)
        Observable<BaseEntity<PlanStatusCountBean>> planStatusCount(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 计划列表
        @FormUrlEncoded
        @POST(ConstansPath.planCarList + ConstantsApi.API)
        Observable<BaseEntity<PlanCarListBean>> planCarList(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 计划搜索
        @FormUrlEncoded
        @POST(ConstansPath.planCarSearchList + ConstantsApi.API)
        Observable<BaseEntity<PlanCarSearchListBean>> planCarSearchList(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 首页计划
        @FormUrlEncoded
        @POST(ConstansPath.planFirstPagePlan + ConstantsApi.API)
        Observable<BaseEntity<WayBillBean>> planFirstPagePlan(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 配送任务
        @FormUrlEncoded
        @POST(ConstansPath.planTask + ConstantsApi.API)
        Observable<BaseEntity<PlanTaskBean>> planTask(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 计划运单详情
        @FormUrlEncoded
        @POST(ConstansPath.planWayBillDel + ConstantsApi.API)
        Observable<BaseEntity<WayBillBean>> planWayBillDel(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 计划货物信息
        @FormUrlEncoded
        @POST(ConstansPath.getPlanGoodsInfo + ConstantsApi.API)
        Observable<BaseEntity<GoodsBean>> getPlanGoodsInfo(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 接单
        @FormUrlEncoded
        @POST(ConstansPath.planReceive + ConstantsApi.API)
        Observable<BaseEntity<Object>> planReceive(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 取消接单
        @FormUrlEncoded
        @POST(ConstansPath.planCancel + ConstantsApi.API)
        Observable<BaseEntity<Object>> planCancel(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 计划分配
        @FormUrlEncoded
        @POST(ConstansPath.planAssign + ConstantsApi.API)
        Observable<BaseEntity<Object>> planAssign(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 运单处理状态
        @FormUrlEncoded
        @POST(ConstansPath.wayBillGetProcessingStatus + ConstantsApi.API)
        Observable<BaseEntity<WayBillGetProcessingStatusBean>> wayBillGetProcessingStatus(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 运单列表
        @FormUrlEncoded
        @POST(ConstansPath.wayBillPaginate + ConstantsApi.API)
        Observable<BaseEntity<WayBillPaginate>> wayBillPaginate(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 运单详情
        @FormUrlEncoded
        @POST(ConstansPath.wayBillDel + ConstantsApi.API)
        Observable<BaseEntity<WayBillDelBean>> wayBillDel(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 判断定位是否在范围内
        @FormUrlEncoded
        @POST(ConstansPath.wayBillJudgeLocation + ConstantsApi.API)
        Observable<BaseEntity<LocationUnusualBean>> wayBillJudgeLocation(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 批量判断定位
        @FormUrlEncoded
        @POST(ConstansPath.wayBillCheckLocation + ConstantsApi.API)
        Observable<BaseEntity<LocationCheckBean>> wayBillCheckLocation(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 到达提货点
        @FormUrlEncoded
        @POST(ConstansPath.wayBillPickUpArrive + ConstantsApi.API)
        Observable<BaseEntity<LocationUnusualBean>> wayBillPickUpArrive(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 装货确认
        @FormUrlEncoded
        @POST(ConstansPath.wayBillLoadConfirm + ConstantsApi.API)
        Observable<BaseEntity<LocationUnusualBean>> wayBillLoadConfirm(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 离开提货点
        @FormUrlEncoded
        @POST(ConstansPath.wayBillDepartConfirm + ConstantsApi.API)
        Observable<BaseEntity<LocationUnusualBean>> wayBillDepartConfirm(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 配送至指定位置
        @FormUrlEncoded
        @POST(ConstansPath.wayBillDeliveryConfirm + ConstantsApi.API)
        Observable<BaseEntity<LocationUnusualBean>> wayBillDeliveryConfirm(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 批量到达提货点
        @FormUrlEncoded
        @POST(ConstansPath.batchWayBillPickUpArrive + ConstantsApi.API)
        Observable<BaseEntity<BatchLocationUnusualBean>> batchWayBillPickUpArrive(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 批量装货确认
        @FormUrlEncoded
        @POST(ConstansPath.batchWayBillLoadConfirm + ConstantsApi.API)
        Observable<BaseEntity<BatchLocationUnusualBean>> batchWayBillLoadConfirm(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 批量离开提货点
        @FormUrlEncoded
        @POST(ConstansPath.batchWayBillDepartConfirm + ConstantsApi.API)
        Observable<BaseEntity<BatchLocationUnusualBean>> batchWayBillDepartConfirm(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 签收确认
        @FormUrlEncoded
        @POST(ConstansPath.wayBillSignConfirm + ConstantsApi.API)
        Observable<BaseEntity<Object>> wayBillSignConfirm(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 上传电子回单
        @FormUrlEncoded
        @POST(ConstansPath.receiptUpload + ConstantsApi.API)
        Observable<BaseEntity<Object>> receiptUpload(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 获取电子回单
        @FormUrlEncoded
        @POST(ConstansPath.receiptDownload + ConstantsApi.API)
        Observable<BaseEntity<ReceiptDownloadEntity>> receiptDownload(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 申诉列表
        @FormUrlEncoded
        @POST(ConstansPath.waybillAppealPaginate + ConstantsApi.API)
        Observable<BaseEntity<WaybillAppealPaginateBean>> waybillAppealPaginate(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 申诉标签
        @FormUrlEncoded
        @POST(ConstansPath.waybillAppealLabelOptions + ConstantsApi.API)
        Observable<BaseEntity<WaybillAppealLabelOptions>> waybillAppealLabelOptions(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 创建申诉
        @FormUrlEncoded
        @POST(ConstansPath.waybillAppealCreate + ConstantsApi.API)
        Observable<BaseEntity<Object>> waybillAppealCreate(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 申诉详情
        @FormUrlEncoded
        @POST(ConstansPath.waybillAppealDetail + ConstantsApi.API)
        Observable<BaseEntity<WaybillAppealDetailBean>> waybillAppealDetail(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 取消申诉
        @FormUrlEncoded
        @POST(ConstansPath.waybillAppealCancel + ConstantsApi.API)
        Observable<BaseEntity<Object>> waybillAppealCancel(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 司机数据
        @FormUrlEncoded
        @POST(ConstansPath.driverRankData + ConstantsApi.API)
        Observable<BaseEntity<DriverRankData>> driverRankData(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 排名类型
        @FormUrlEncoded
        @POST(ConstansPath.driverRankTypeList + ConstantsApi.API)
        Observable<BaseEntity<DriverRankTypeListBean>> driverRankTypeList(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 车队排名
        @FormUrlEncoded
        @POST(ConstansPath.teamRank + ConstantsApi.API)
        Observable<BaseEntity<DriverRankListBean>> teamRank(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 司机虚拟号
        @FormUrlEncoded
        @POST(ConstansPath.getDriverVirtual + ConstantsApi.API)
        Observable<BaseEntity<VirtualPhoneBean>> getDriverVirtual(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 司机虚拟号（分享）
        @FormUrlEncoded
        @POST(ConstansPath.getDriverVirtualDuration + ConstantsApi.API)
        Observable<BaseEntity<VirtualPhoneBean>> getDriverVirtualDuration(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 收货人虚拟号
        @FormUrlEncoded
        @POST(ConstansPath.getWaybillReceiveVirtual + ConstantsApi.API)
        Observable<BaseEntity<VirtualPhoneBean>> getWaybillReceiveVirtual(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 收货人虚拟号（分享）
        @FormUrlEncoded
        @POST(ConstansPath.getWaybillReceiveVirtualDuration + ConstantsApi.API)
        Observable<BaseEntity<VirtualPhoneBean>> getWaybillReceiveVirtualDuration(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 发货人虚拟号
        @FormUrlEncoded
        @POST(ConstansPath.getWaybillSendVirtual + ConstantsApi.API)
        Observable<BaseEntity<VirtualPhoneBean>> getWaybillSendVirtual(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 发货人虚拟号（分享）
        @FormUrlEncoded
        @POST(ConstansPath.getWaybillSendVirtualDuration + ConstantsApi.API)
        Observable<BaseEntity<VirtualPhoneBean>> getWaybillSendVirtualDuration(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 业务员虚拟号
        @FormUrlEncoded
        @POST(ConstansPath.getWaybillSalesVirtual + ConstantsApi.API)
        Observable<BaseEntity<VirtualPhoneBean>> getWaybillSalesVirtual(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 业务员虚拟号（分享）
        @FormUrlEncoded
        @POST(ConstansPath.getWaybillSalesVirtualDuration + ConstantsApi.API)
        Observable<BaseEntity<VirtualPhoneBean>> getWaybillSalesVirtualDuration(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 服务商列表
        @FormUrlEncoded
        @POST(ConstansPath.getProviderList + ConstantsApi.API)
        Observable<BaseEntity<ProviderBean>> getProviderList(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 账单流水列表
        @FormUrlEncoded
        @POST(ConstansPath.getBillFlowList + ConstantsApi.API)
        Observable<BaseEntity<BillFlowItemBean>> getBillFlowList(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 账单流水详情
        @FormUrlEncoded
        @POST(ConstansPath.getBillFlowDetail + ConstantsApi.API)
        Observable<BaseEntity<BillFlowDetailBean>> getBillFlowDetail(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 最新版本
        @FormUrlEncoded
        @POST(ConstansPath.appVersion + ConstantsApi.API)
        Observable<BaseEntity<CheckVersionEntity>> getAppVersionData(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // 上传位置
        @FormUrlEncoded
        @POST(ConstansPath.upLocation + ConstantsApi.API)
        Observable<BaseEntity<Object>> upLocation(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);

        // oss 临时凭证
        @FormUrlEncoded
        @POST(ConstansPath.getOssToken + ConstantsApi.API)
        Observable<BaseEntity<OssBean>> getOssToken(@Field("isEncrypted") String isEncrypted, @Field("lang") String lang,
                @Field("randomNum") String randomNum, @Field("timeStamp") String timeStamp,
                @Field("params") String params, @Field("sign") String sign);
    }
}
