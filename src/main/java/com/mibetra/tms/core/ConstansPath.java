/*
 * Holds the relative request paths of the server API as string constants: login and SMS, run
 * plans, waybill steps, driver and fleet status, wallet flows, virtual phone numbers, fee appeals
 * and rankings. Most waybill, driver and phone paths are built from the prefix common_path and the
 * appeal paths from common_appeal_path, while the rest spell out the full path.
 */
package com.mibetra.tms.core;

/**
 * Each constant is static final and built only from literals and other constants, so it is a
 * compile-time constant: it can be used as an annotation value and is inlined into the classes
 * that use it, which must be recompiled when a value changes.
 */
public class ConstansPath {
    /**
     * 登录
     */
    public final static String login = "wap/v1/login";

    /**
     * 上传位置
     */
    public final static String upLocation = "geo/location/upload";
    /**
     * 登录
     */
    public final static String loginPwd = "wap/v1/login/pwd";
    /**
     * 发送验证码
     */
    public final static String sendSms = "wap/v1/sms/send";
    /**
     * 查询运行计划
     */
    public final static String planStatusCount = "wap/v1/plan/status/count";
    public final static String planStatus = "wap/v1/plan/status";
    public final static String planCarList = "wap/v1/plan/list";
    /**
     * The optimize paths are separate endpoints from their plain forms; planCarSearchList differs
     * from planCarList only in the trailing segment.
     */
    public final static String planCarSearchList = "wap/v1/plan/list/optimize";
    public final static String planFirstPagePlan = "wap/v1/plan/firstPagePlan/optimize";
    public final static String driverInfo = "wap/v1/driver/info";
    public final static String carList = "wap/v1/car/list";
    public final static String planTask = "wap/v1/plan/task";
    public final static String planReceive = "wap/v1/plan/receive";
    public final static String getPlanGoodsInfo = "wap/v1/plan/goodsInfo";


    /**
     * Written in full although it equals oss_path followed by upload, so changing oss_path does
     * not move this path.
     */
    public final static String uploadFile = "common/oss/upload";
    /**
     * Unlike the others it starts with a slash, so when it is resolved against a base URL that has
     * a path, it replaces that path: with a base ending in /api/, the result is
     * /wap/version/latest at the host root rather than /api/wap/version/latest.
     */
    public final static String appVersion = "/wap/version/latest";
    /**
     * 取消接入
     */
    public final static String planCancel = "wap/v1/plan/cancel";
    /*
     * 计划运单详情
     */
    public final static String planWayBillDel = "wap/v1/plan/waybill/detail/optimize";

    //上传，和路径
    public final static String oss_path = "common/oss/";
    /**
     * Spells out the wap/v1/ prefix instead of using common_path, so it keeps its value if
     * common_path changes.
     */
    public final static String getOssToken = "wap/v1/ali/sts/get";


    /**
     * Prefix for most constants below: wayBillPaginate, for example, becomes
     * wap/v1/waybill/paginate, and editing this prefix moves every path built on it at once.
     */
    public final static String common_path = "wap/v1/";
    //运单列表
    public final static String wayBillPaginate = common_path + "waybill/paginate";
    //计划分配
    public final static String planAssign = common_path + "plan/assign";
    //运单详情
    public final static String wayBillDel = common_path + "waybill/detail";
    //运单上传电子回单
    public final static String receiptUpload = common_path + "waybill/receipt/upload";
    //运单获取电子回单信息
    public final static String receiptDownload = common_path + "waybill/receipt/download";
    //运单批量装货确认
    public final static String batchWayBillLoadConfirm = common_path + "waybill/batch/load/confirm";

    //运单装货确认
    public final static String wayBillLoadConfirm = common_path + "waybill/load/confirm";
    //批量离开提货点
    public final static String batchWayBillDepartConfirm = common_path + "waybill/batch/depart/confirm";
    //运单批量到达提货点
    public final static String batchWayBillPickUpArrive = common_path + "waybill/batch/pickup/arrive";
    //运单根据定位距离兩點是否符合
    public final static String wayBillJudgeLocation = common_path + "waybill/judge/location";
    //运单根据定位判断用户是否在兩點之間
    public final static String wayBillCheckLocation = common_path + "waybill/check/location";
    //运单离开提货点确
    public final static String wayBillDepartConfirm = common_path + "waybill/depart/confirm";
    //运单到达提货点确认
    public final static String wayBillPickUpArrive = common_path + "waybill/pickup/arrive";

    //运单配送至指定位置确认
    public final static String wayBillDeliveryConfirm = common_path + "waybill/delivery/confirm";
    //运单签收配送确认
    public final static String wayBillSignConfirm = common_path + "waybill/sign/confirm";

    //查询当前用户的车队
    public final static String driverTeamMate = common_path + "driver/teammate";
    //获取用户活动，车队与用户的关系
    public final static String getDriverStatus = common_path + "driver/queryVehicleSign";
    //查询登记流水
    public final static String getCarRegistrationList=common_path + "driver/queryVehicleSignList";
    //发布用户活动
    public final static String upDriverStatus= common_path + "driver/createVehicleSign";
    //查询运单处理状态
    public final static String wayBillGetProcessingStatus=common_path + "waybill/GetProcessingStatus";
    /**
     * 查询用户钱包流水列表
     */
    public final static String getBillFlowList=common_path + "driver/bill/list";
    /**
     * 查询用户钱包详情
     */
    public final static String getBillFlowDetail=common_path + "driver/bill/detail";
    /**
     * 服务商列表
     */
    public final static String getProviderList=common_path + "provider/list";
    /**
     * 隐面获取虚拟手机号
     */
    public final static String getDriverVirtual=common_path + "phone/GetDriverVirtual";
    /**
     * Each of the four virtual-number paths has a sibling that adds Duration to the last segment,
     * for example wap/v1/phone/GetDriverVirtual and wap/v1/phone/GetDriverVirtualDuration.
     */
    public final static String getDriverVirtualDuration=common_path + "phone/GetDriverVirtualDuration";
    /**
     * 接单虚拟号接口
     */
    public final static String getWaybillReceiveVirtual=common_path + "phone/GetWaybillReceiveVirtual";
    public final static String getWaybillReceiveVirtualDuration=common_path+ "phone/GetWaybillReceiveVirtualDuration";
    /**
     * 发单虚拟号接口
     */
    public final static String getWaybillSendVirtual=common_path + "phone/GetWaybillSendVirtual";
    public final static String getWaybillSendVirtualDuration=common_path + "phone/GetWaybillSendVirtualDuration";
    /**
     * 销单虚拟号接口
     */
    public final static String getWaybillSalesVirtual=common_path + "phone/GetWaybillSalesVirtual";
    public final static String getWaybillSalesVirtualDuration=common_path + "phone/GetWaybillSalesVirtualDuration";
    //费用申诉接口
    public final static String common_appeal_path = "fee/wap/v1/";
    //获取申诉列表
    public final static String waybillAppealPaginate = common_appeal_path + "waybill/appeal/paginate";
    //获取申诉详情
    public final static String waybillAppealDetail = common_appeal_path + "waybill/appeal/detail";
    //根据运单号获取标签
    public final static String waybillAppealLabelOptions = common_appeal_path + "waybill/appeal/label/options";
    //创建申诉
    public final static String waybillAppealCreate = common_appeal_path + "waybill/appeal/create";
    //取消申诉
    public final static String waybillAppealCancel= common_appeal_path + "waybill/appeal/cancel";
    /**
     * 路面车队+司机排名
     */

    public final static String driverRankData = "fee/wap/v1/home/driverData";
    /**
     * The ranking paths repeat the fee/wap/v1/ text instead of using common_appeal_path, so they
     * stay in line with the appeal paths only while neither is edited.
     */
    public final static String teamRank = "fee/wap/v1/home/carTeamRank";
    public final static String driverRankTypeList = "fee/wap/v1/home/carTeamRankTypeList";
}
