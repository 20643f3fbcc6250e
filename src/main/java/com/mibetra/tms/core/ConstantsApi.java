/*
 * Collects the app's shared constants: the server address and signing key read from UrlManger at
 * class load, fixed request parameters, server result codes, activity request codes and the
 * numeric statuses of schedules, sign-ins, appeals and waybills. RequestSubscriber compares server
 * codes against the string codes here. Several status groups are aliases of one another, so
 * changing one base value changes every alias that points to it.
 */
package com.mibetra.tms.core;

import com.mj.tms.base.arch.net.UrlManger;

public class ConstantsApi {
    /**
     * Evaluated once when the class is initialised, so the field keeps whatever UrlManger returned
     * then, even if UrlManger later reports another value; Md5Key below behaves the same way.
     */
    public static final String BASE_URL = UrlManger.INSTANCE.getBaseUrl();

    public static final String Md5Key = UrlManger.INSTANCE.getBaseSign();

    public static final String androidSource = "android";

    public static final String TMS_APK = "TMS.apk";

    /**
     * api接口添加跟在后面的统一参数
     */
    public static final String API = "?version=3.1.3&platform=android";

    public static final String SELECT_MATISSE = "com.mibetra.tms.provider";

    //SP id
    public static final String SP_NAME = "App_Sp";

    /**
     * Server result codes are strings compared with equals; RequestSubscriber passes both
     * CODE_SUCCESS and CODE_LOCATION_ERROR to _onSuccess and turns each of the next three codes
     * into its own exception type.
     */
    public static final String CODE_SUCCESS = "1";

    public static final String USER_HAS_BEEN_FORBIDDEN = "603";
    public static final String USER_NOT_EXISTS = "604";
    public static final String ERROR_TOKEN = "600";
    public static final String CODE_LOCATION_ERROR = "100206";
    public static final String CODE_NO_PLAN = "2404";//今日无排班
    //协议
    public static final String PROTOCOL_LOGIN_MESSAGE = "《服务协议》和《隐私政策》";
    public static final String SHOW_PROTOCOL = "show_protocol";

    public static final String URL_USER_AGREEMENT = "http://app.example/app_web/user_agreement.html";
    public static final String URL_PRIVATE_AGREEMENT = "http://app.example/app_web/secret_protect.html";

    /**
     * The last line repeats the exact text of PROTOCOL_LOGIN_MESSAGE, and the leading spaces are
     * part of the string.
     */
    public static final String PROTOCOL_MESSAGE = "       请您务必审慎阅读，充分理解“隐私政策”各条款，在您使用拍照、定位等服务时，我们需要获取你设备的相机权限、相册权限、位置权限等信息\n" +
            "        您可以在相关页面访问、修改、删除您的个人信息或管理您的授权\n" +
            "您可通过阅读完整的《服务协议》和《隐私政策》来了解详细信息";

    //推送
    public static final String PUSH_ORDER = "push_order_detail";
    public static final String WEB_URL = "web_url";
    public static final String WEB_TITLE = "web_title";


    /**
     * DATA_FROM_WAYBILL_DETAIL_CODE further down also has the value 11, the same as
     * QUEST_LOCATION_PICTURE_CODE.
     */
    public static final int QUEST_PICTURE_CODE = 9;
    public static final int QUEST_VIDEO_CODE = 10;
    public static final int QUEST_LOCATION_PICTURE_CODE = 11;
    public static final int SELECT_DRIVER_CODE = 101;               //选择司机
    public static final int SELECT_CAR_CODE = 102;               //选择车辆
    public static final int SELECT_BILL_INFO = 103;               //发送接收传单信息
    public static final int RECEIPT_UPLOAD_CODE = 201;               //上传收条
    public static final int ROUTE_TYPE_DRIVE = 2;

    //上报Typ
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_SALE = 3;
    public static final int TYPE_DRIVER = 4;
    /**
     * TYPE_RECEIVE and TYPE_SEND reuse the values 1 and 2 of TYPE_IMAGE and TYPE_VIDEO, so a bare
     * number only has meaning together with the group it came from.
     */
    public static final int TYPE_RECEIVE = 1;
    public static final int TYPE_SEND = 2;

    public static final String VERSION_LAST_TIME = "version_last_time";
    public static final String VERSION_UPDATE_NAME = "version_name";
    /**
     * These are boxed Long values, so compare them with equals rather than ==.
     */
    public static final Long SCHEDULE_STATUS_NO_PLAN = 1L;//未排班
    public static final Long SCHEDULE_STATUS_WORK = 2L;//已排班
    public static final Long SCHEDULE_STATUS_REST = 3L;//已休息
    public static final Long SCHEDULE_STATUS_LEAVE = 4L;//请假
    public static final Long SCHEDULE_STATUS_ABSENTEEISM = 5L;//旷工
    /**
     * The sign, apply, location and sign-result values below form alias chains ending at the first
     * three schedule values: SIGN_SUCCESS resolves through SIGN_LOCATION_IN_RANGE,
     * SCHEDULE_APPLY_STATUS_NOT_YET and SCHEDULE_SIGN_STATUS_NOT_YET to SCHEDULE_STATUS_NO_PLAN,
     * which is 1, and SIGN_FAILD resolves the same way to 2.
     */
    public static final Long SCHEDULE_SIGN_STATUS_NOT_YET = SCHEDULE_STATUS_NO_PLAN;//未签到
    public static final Long SCHEDULE_SIGN_STATUS_DONE = SCHEDULE_STATUS_WORK;//已签到
    public static final Long SCHEDULE_SIGN_STATUS_LATE = SCHEDULE_STATUS_REST;//迟到
    public static final Long SCHEDULE_APPLY_STATUS_NOT_YET = SCHEDULE_SIGN_STATUS_NOT_YET;//未申请
    public static final Long SCHEDULE_APPLY_STATUS_DONE = SCHEDULE_SIGN_STATUS_DONE;//已申请(处置中)
    public static final Long SCHEDULE_APPLY_STATUS_CANCEL = SCHEDULE_SIGN_STATUS_LATE;//同意该异常申请
    public static final Long SIGN_LOCATION_IN_RANGE = SCHEDULE_APPLY_STATUS_NOT_YET;//在范围内
    public static final Long SIGN_LOCATION_OUT_RANGE = SCHEDULE_APPLY_STATUS_DONE;//超出范围
    public static final Long SIGN_SUCCESS = SIGN_LOCATION_IN_RANGE;//签到成功
    public static final Long SIGN_FAILD = SIGN_LOCATION_OUT_RANGE;//签到失败
    //运单 差评理由
    public static final int WAY_BILL_APPEAL_REJECT = 5;//已经驳回------------------》商家回复的申诉驳回
    public static final int WAY_BILL_APPEAL_AGREE = 10;//同意该该评价----------------》物流无需处理，直接展示
    public static final int WAY_BILL_APPEAL_WAIT = 15;//物流公司申诉--------------------》物流回复同意或者驳回

    //是否进行批量操作
    public static final int WAY_BILL_CANNOT_BATCH = -1;//不允许批量选择
    public static final int WAY_BILL_BATCH_NO_CHECK = 0;//可以进行批量，但是没有选择
    public static final int WAY_BILL_BATCH_CHECK = 1;//可以进行批量，并且已经选择

    //运单类型
    public static final int WAY_BILL_TYPE_SALE = 1;
    public static final int WAY_BILL_TYPE_REFUND = 2;
    public static final int WAY_BILL_TYPE_DEPLOY = 3;

    //物流可以填写差评理由的label最小数量
    public static final int WAY_BILL_FEEDBACK_MIN_SECOND_LABEL_THRESHOLD=1;

    public static final int BRICKLAYER_ORDER = 1;

    //互动跳转请求标识
    public static final int DATA_FROM_WAYBILL_DETAIL_CODE=11;

    public static final int SYSTEM_ID = 6;

    /**
     * After the unassigned value 2, plan statuses rise in steps of 5 from 5 to 45, and the
     * WAY_BILL_ORDER values below repeat these numbers one for one, adding 0 for all orders.
     */
    public static final int PLAN_STATUS_UNASSIGNED = 2;//未分配
    public static final int PLAN_STATUS_ORDER_TO_BE_RECEIVED = 5;//待确认
    public static final int PLAN_STATUS_PICKING_UP = 10;//揽件中
    public static final int PLAN_STATUS_WAITING_FOR_LOADING = 15;//待装车
    public static final int PLAN_STATUS_WAITING_FOR_DEPARTURE = 20;//待发车
    public static final int PLAN_STATUS_DELIVERY_IN_PROGRESS = 25;//配送中
    public static final int PLAN_STATUS_HAS_DELIVERED = 30;//已送達
    public static final int PLAN_STATUS_HAS_SIGNEDIN = 35;//已簽收
    public static final int PLAN_STATUS_HAS_COMPLETED = 40;//已完成
    public static final int PLAN_STATUS_HAS_BEEN_CLOSED = 45;//已关闭


    public static final int WAY_BILL_ORDER_ALL = 0;
    public static final int WAY_BILL_ORDER_UNASSIGNED = 2;//未分配
    public static final int WAY_BILL_ORDER_TO_BE_RECEIVED = 5;//待确认
    public static final int WAY_BILL_ORDER_PICKING_UP = 10;//揽件中
    public static final int WAY_BILL_ORDER_WAITING_FOR_LOADING = 15;//待装车
    public static final int WAY_BILL_ORDER_WAITING_FOR_DEPARTURE = 20;//待发车
    public static final int WAY_BILL_ORDER_DELIVERY_IN_PROGRESS = 25;//配送中
    public static final int WAY_BILL_ORDER_HAS_DELIVERED = 30;//已送達
    public static final int WAY_BILL_ORDER_HAS_SIGNED_IN = 35;//已簽收
    public static final int WAY_BILL_ORDER_HAS_COMPLETED = 40;//已完成
    public static final int WAY_BILL_ORDER_HAS_BEEN_CLOSED = 45;//已关闭

    public static final int WAY_BILL_LOCATION_SUCCESS = 501;//定位成功
    public static final int WAY_BILL_LOCATION_ERROR = 502;//定位失败

    /**
     * Each location-error code equals 299 plus the matching waybill stage value divided by 5. For
     * delivery in progress that is 25 / 5 + 299 = 304, and the series runs from picking up (10,
     * giving 301) to signed in (35, giving 306).
     */
    public static final int WAY_BILL_ORDER_PICKING_UP_LOCATION_ERROR = 301;//揽件中定位失败
    public static final int WAY_BILL_ORDER_WAITING_FOR_LOADING_LOCATION_ERROR = 302;//待装车
    public static final int WAY_BILL_ORDER_WAITING_FOR_DEPARTURE_LOCATION_ERROR = 303;//待发车
    public static final int WAY_BILL_ORDER_DELIVERY_IN_PROGRESS_LOCATION_ERROR = 304;//配送中
    public static final int WAY_BILL_ORDER_HAS_DELIVERED_LOCATION_ERROR = 305;//已送達
    public static final int WAY_BILL_ORDER_HAS_SIGNED_IN_LOCATION_ERROR = 306;//已簽收

}
