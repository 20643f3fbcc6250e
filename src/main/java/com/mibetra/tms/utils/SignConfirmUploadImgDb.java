/*
 * Stores SignConfirmUploadImgBean records in the LitePal database and queries them by
 * way_order_id. It can also list the distinct waybill ids present and the records whose
 * upload_success column is 0.
 */
package com.mibetra.tms.utils;

import android.database.Cursor;

import com.mibetra.tms.bean.waybill.SignConfirmUploadImgBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class SignConfirmUploadImgDb {

    //保存数据
    public static void saveData(SignConfirmUploadImgBean data) {
        data.save();
    }


    //保存数据
    public static void saveDataList(List<SignConfirmUploadImgBean> list) {
        LitePal.saveAll(list);
    }


    //更新数据
    public static void updateData(SignConfirmUploadImgBean data) {
        // Copies this bean's values onto every row matching both its cache_path and way_order_id.
        // The bean's own id does not pick the row, so duplicate pairs are all updated.
        data.updateAll("cache_path = ? and way_order_id = ?", data.getCache_path(), data.getWay_order_id());
    }

    //删除运单的所有数据
    public static void deleteDataAll(String way_order_id) {
        LitePal.deleteAll(SignConfirmUploadImgBean.class,"way_order_id = ?",way_order_id);
    }



    //获取所有运单
    public static List<String> getAllWaybillOrder() {
        List<String> list = new ArrayList<>();
        // Raw SQL against the table LitePal names after the bean class in lower case. DISTINCT
        // returns each waybill id once, an empty table gives an empty list, and the cursor is
        // closed either way.
        Cursor cursor = LitePal.findBySQL("select distinct way_order_id from signconfirmuploadimgbean");
        if (cursor != null && cursor.moveToFirst()) {
            do { // 遍历Cursor对象，取出运单号
                String single = cursor.getString(cursor.getColumnIndex("way_order_id"));
                list.add(single);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }


    //获取所有数据
    public static List<SignConfirmUploadImgBean> getDataList(String way_order_id) {
        return LitePal.where("way_order_id = ?", way_order_id).find(SignConfirmUploadImgBean.class);
    }

    //获取失败的数据
    public static List<SignConfirmUploadImgBean> getFailedDataList(String way_order_id) {
        // Failed uploads are rows whose upload_success equals 0, passed as the string "0" in the
        // SQL argument.
        return LitePal.where("way_order_id = ? and upload_success = ?", way_order_id, "0").find(SignConfirmUploadImgBean.class);
    }
}
