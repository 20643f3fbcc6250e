package com.mibetra.tms.bean.waybill;

/**
 * 运单列表（wayBillPaginate），暂无页面读取其内容
 */
public class WayBillPaginate {
}
