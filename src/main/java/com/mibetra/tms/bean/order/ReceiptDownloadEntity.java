/*
 * Receipt-download result: a list of entries, each holding one image URL string.
 */
package com.mibetra.tms.bean.order;

import java.util.List;

/**
 * 运单的电子回单图片
 */
public class ReceiptDownloadEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
