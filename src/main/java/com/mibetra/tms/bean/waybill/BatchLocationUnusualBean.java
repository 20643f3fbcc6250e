package com.mibetra.tms.bean.waybill;

/**
 * 批量到达/装货/离开的返回，页面不读取其内容
 */
public class BatchLocationUnusualBean {
}
