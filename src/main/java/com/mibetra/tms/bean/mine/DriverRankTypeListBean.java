/*
 * List of ranking tabs, each pairing an int type code with the text shown for it.
 */
package com.mibetra.tms.bean.mine;

import java.util.List;

/**
 * 排名类型（页签），type 见 DataRankingTypeEnum
 */
public class DriverRankTypeListBean {
    private List<DriverRankTypeItemBean> list;

    public List<DriverRankTypeItemBean> getList() {
        return list;
    }

    public static class DriverRankTypeItemBean {
        private int type;
        private String text;

        public int getType() {
            return type;
        }

        public String getText() {
            return text;
        }
    }
}
