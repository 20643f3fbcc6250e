/*
 * One page of bill-flow records. It holds the paging fields (page, page_count, total), three
 * totals kept as strings, and a list of OrderInfo entries. Each OrderInfo carries one order's ids,
 * transit time, income, user and driver names, address and return-loss fee, all as strings
 * returned unparsed.
 */
package com.mibetra.tms.bean.waybill;

import java.util.List;

/**
 * 账单流水列表（分页），合计只在第 1 页显示
 */
public class BillFlowItemBean {
    private int page;
    private int page_count;
    private int total;
    /**
     * The amounts are strings, so they keep the text they arrived with and must be parsed before
     * any arithmetic.
     */
    private String total_amount;
    private String total_income;
    private String total_return_fee;
    private List<OrderInfo> list;

    public int getPage() {
        return page;
    }

    public int getPage_count() {
        return page_count;
    }

    public int getTotal() {
        return total;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getTotal_income() {
        return total_income;
    }

    public String getTotal_return_fee() {
        return total_return_fee;
    }

    public List<OrderInfo> getList() {
        return list;
    }

    public static class OrderInfo {
        /**
         * c_order_id and order_sn are separate string fields, and neither is derived from the
         * other here.
         */
        private String c_order_id;
        private String transit_time;
        private String income;
        private String order_sn;
        private String user_name;
        private String driver_name;
        private String address;
        private String return_loss_fee;// 数字字符串

        public String getC_order_id() {
            return c_order_id;
        }

        public String getTransit_time() {
            return transit_time;
        }

        public String getIncome() {
            return income;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public String getAddress() {
            return address;
        }

        public String getReturn_loss_fee() {
            return return_loss_fee;
        }
    }
}
