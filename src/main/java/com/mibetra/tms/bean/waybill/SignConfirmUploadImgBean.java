package com.mibetra.tms.bean.waybill;

import org.litepal.crud.LitePalSupport;

/**
 * Stores one signature-confirmation image record: the waybill order id, a local cache path, a
 * remote URL and an upload_success flag. It extends LitePalSupport, so its fields map to a table
 * in the app's local database through LitePal. Instances can then be saved, updated and queried
 * there, which lets upload state persist between runs. toString prints all four fields for
 * logging.
 */
public class SignConfirmUploadImgBean extends LitePalSupport {


    /**
     * way_order_id : string
     * cache_path : string
     * aliyun_url : string
     * upload_success : 0
     */

    private String way_order_id;
    private String cache_path;
    private String aliyun_url;
    /**
     * upload_success is an int flag, not a boolean; the class stores whatever number it is given.
     */
    private int upload_success;

    /**
     * Creates an empty record whose strings are null and whose upload_success is 0; fields can
     * then be filled through the setters.
     */
    public SignConfirmUploadImgBean() {

    }

    public SignConfirmUploadImgBean(String way_order_id, String cache_path, String aliyun_url, int upload_success) {
        this.way_order_id = way_order_id;
        this.cache_path = cache_path;
        this.aliyun_url = aliyun_url;
        this.upload_success = upload_success;
    }

    /**
     * This form leaves way_order_id null. A record built this way is not tied to any waybill until
     * setWay_order_id is called.
     */
    public SignConfirmUploadImgBean(String cache_path, String aliyun_url, int upload_success) {
        this.cache_path = cache_path;
        this.aliyun_url = aliyun_url;
        this.upload_success = upload_success;
    }

    public String getWay_order_id() {
        return way_order_id;
    }

    public void setWay_order_id(String way_order_id) {
        this.way_order_id = way_order_id;
    }

    public String getCache_path() {
        return cache_path;
    }

    public void setCache_path(String cache_path) {
        this.cache_path = cache_path;
    }

    public String getAliyun_url() {
        return aliyun_url;
    }

    public void setAliyun_url(String aliyun_url) {
        this.aliyun_url = aliyun_url;
    }

    public int getUpload_success() {
        return upload_success;
    }

    public void setUpload_success(int upload_success) {
        this.upload_success = upload_success;
    }

    @Override
    public String toString() {
        // Concatenation turns null fields into the text null inside the quotes, so a missing value
        // prints as 'null'.
        return "SignConfirmUploadImgBean{" +
                "way_order_id='" + way_order_id + '\'' +
                ", cache_path='" + cache_path + '\'' +
                ", aliyun_url='" + aliyun_url + '\'' +
                ", upload_success=" + upload_success +
                '}';
    }

}
