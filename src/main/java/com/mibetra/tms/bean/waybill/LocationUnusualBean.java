/*
 * Carries the target point returned for an out-of-range location. The nested reminder holds the
 * distance, address and coordinates.
 */
package com.mibetra.tms.bean.waybill;

import java.io.Serializable;

/**
 * 定位异常（code 100206）时返回的目标点，经 Intent（address）传给定位异常页面
 */
public class LocationUnusualBean implements Serializable {
    /**
     * This is null when the response has no reminder object.
     */
    private ReminderBean reminder;

    public ReminderBean getReminder() {
        return reminder;
    }

    /**
     * Must be Serializable too: serializing the outer bean with a non-serializable field would
     * throw NotSerializableException.
     */
    public static class ReminderBean implements Serializable {
        private String abn_dis_def_with_meter;// 允许的距离（米）
        private String address;
        private double lat;
        private double lng;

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
