/*
 * Driving-registration data: rest and work counts as strings, and a list of days. Each day has a
 * date string, a sign type and its own list of status entries.
 */
package com.mibetra.tms.bean.delivery;

import java.util.List;

/**
 * 出车登记流水：按天分组
 */
public class DrivingBean {
    /**
     * The counts are kept as strings and returned unparsed.
     */
    private String rest_count;
    private String work_count;
    private List<ListBean> list;

    public String getRest_count() {
        return rest_count;
    }

    public String getWork_count() {
        return work_count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String datetime;// yyyy-MM-dd
        private int work_sign_type;
        private List<StatusBean> list;

        public String getDatetime() {
            return datetime;
        }

        public int getWork_sign_type() {
            return work_sign_type;
        }

        public List<StatusBean> getList() {
            return list;
        }

        /**
         * Nested as ListBean.StatusBean, which CalendarDataBean's record map also uses as its
         * value type.
         */
        public static class StatusBean {
            private String plan_time;
            private int type;// 2 休息，其余出车

            public String getPlan_time() {
                return plan_time;
            }

            public int getType() {
                return type;
            }
        }
    }
}
