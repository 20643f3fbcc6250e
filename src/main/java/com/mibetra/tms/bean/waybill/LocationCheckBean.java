/*
 * Response payload for a batch location check: a list of per-waybill results, each with a status
 * code, an allowed distance and a target point.
 */
package com.mibetra.tms.bean.waybill;

import java.io.Serializable;
import java.util.List;

/**
 * 批量判断定位，每个运单一条结果
 */
public class LocationCheckBean {
    /**
     * This stays null if the response has no result key, so check it before iterating.
     */
    private List<LocationCheckItemBean> result;

    public List<LocationCheckItemBean> getResult() {
        return result;
    }

    /**
     * Serializable so that single items can be handed on through Java serialization. The outer
     * holder is not serializable.
     */
    public static class LocationCheckItemBean implements Serializable {
        private int is_abnormal;// 1 在范围内，100206 超出范围
        /**
         * The distance is kept as text, so any numeric use must parse it first.
         */
        private String abn_dis_def_with_meter;// 允许的距离（米）
        private String address;
        private double lat;
        private double lng;

        public int getIs_abnormal() {
            return is_abnormal;
        }

        public String getAbn_dis_def_with_meter() {
            return abn_dis_def_with_meter;
        }

        public String getAddress() {
            return address;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
