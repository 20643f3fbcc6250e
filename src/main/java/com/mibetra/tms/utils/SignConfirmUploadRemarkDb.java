/*
 * Saves, deletes and looks up SignConfirmUploadRemarkBean records of a waybill in LitePal, keyed
 * by way_order_id.
 */
package com.mibetra.tms.utils;

import com.mibetra.tms.bean.waybill.SignConfirmUploadRemarkBean;

import org.litepal.LitePal;

public class SignConfirmUploadRemarkDb {

    //保存数据
    public static void saveData(SignConfirmUploadRemarkBean data) {
        data.save();
    }


    //删除数据
    public static void deleteData(String way_order_id) {
        LitePal.deleteAll(SignConfirmUploadRemarkBean.class,"way_order_id = ?",way_order_id);
    }


    //获取运单备注
    public static SignConfirmUploadRemarkBean getWaybillOrderRemark(String way_order_id) {
        // Returns the first matching remark, or null when the waybill has none.
        return LitePal.where("way_order_id = ?", way_order_id).findFirst(SignConfirmUploadRemarkBean.class);
    }
}
