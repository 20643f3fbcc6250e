/*
 * Ranking list: each DriverRankItemBean holds an int rank, the driver's name, number and value
 * strings, and an int flag that marks the current driver.
 */
package com.mibetra.tms.bean.mine;

import java.util.List;

/**
 * 车队排名
 */
public class DriverRankListBean {
    private List<DriverRankItemBean> list;

    public List<DriverRankItemBean> getList() {
        return list;
    }

    public static class DriverRankItemBean {
        private int rank;// 名次，1-3 显示奖牌
        private String driver_name;
        /**
         * number and value stay strings here. Any formatting, such as adding a percent sign, is
         * left to the display code.
         */
        private String number;// 笔数/车数
        private String value;// 类型 1 原样显示，其余加 %
        private int is_self;// 1 当前司机

        public int getRank() {
            return rank;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public String getNumber() {
            return number;
        }

        public String getValue() {
            return value;
        }

        public int getIs_self() {
            return is_self;
        }
    }
}
