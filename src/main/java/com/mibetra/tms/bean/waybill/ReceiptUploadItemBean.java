/*
 * Pairs an uploaded receipt URL with an integer sort_flag; both are plain stored values with no
 * checks.
 */
package com.mibetra.tms.bean.waybill;

public class ReceiptUploadItemBean {
    private String url;
    private int sort_flag;

    public ReceiptUploadItemBean() {

    }

    /**
     * Stores both values as given. The no-argument constructor leaves url null and sort_flag 0.
     */
    public ReceiptUploadItemBean(String url, int sort_flag) {
        this.url = url;
        this.sort_flag = sort_flag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSort_flag() {
        return sort_flag;
    }

    public void setSort_flag(int sort_flag) {
        this.sort_flag = sort_flag;
    }
}
