/*
 * Holds the detail of one bill flow entry as plain data: a transit time and an income string, a
 * list of goods lines, a fee breakdown in Bills and order information in Order. The three nested
 * types are non-static inner classes, so code that creates them with new needs an existing
 * BillFlowDetailBean to attach them to, as in outer.new Bills(). No method here computes or checks
 * anything. Each getter returns exactly what was last stored, and every field is null until
 * something sets it.
 */
package com.mibetra.tms.bean.waybill;

import java.util.List;

public class BillFlowDetailBean {
    /**
     * transit_time and income are kept as String with no parsing, so any arithmetic or date
     * handling must parse them first and must cope with null when they were never set.
     */
    private String transit_time;
    /**
     * The setter stores the caller's list reference rather than a copy, so later changes to that
     * list show through getGoods_list.
     */
    private List<GoodsList> goods_list;
    private Bills bills;
    private Order order;
    private String income;

    public String getTransit_time() {
        return transit_time;
    }

    public void setTransit_time(String transit_time) {
        this.transit_time = transit_time;
    }

    public List<GoodsList> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsList> goods_list) {
        this.goods_list = goods_list;
    }

    public Bills getBills() {
        return bills;
    }

    public void setBills(Bills bills) {
        this.bills = bills;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }


    /**
     * Every fee is a String. total_cost and total_amount are stored separately from the individual
     * fees, and nothing here adds the fee fields up. They agree only if whoever fills the object
     * supplies consistent values.
     */
    public class Bills {
        private String total_cost;
        private String shipping_fee;
        private String freight_discount;
        private String haul_fee;
        private String pack_fee;
        private String urgent_fee;
        private String special_car_fee;
        private String useless_running_fee;
        private String order_night_delivery_fee;
        private String late_fee;
        private String reparations_fee;
        private String return_loss_fee;
        private String total_amount;

        /**
         * Like every accessor in Bills, this reads the field with no conversion; an absent fee
         * stays null and is not treated as zero.
         */
        public String getTotal_cost() {
            return total_cost;
        }

        public void setTotal_cost(String total_cost) {
            this.total_cost = total_cost;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

        public String getFreight_discount() {
            return freight_discount;
        }

        public void setFreight_discount(String freight_discount) {
            this.freight_discount = freight_discount;
        }

        public String getHaul_fee() {
            return haul_fee;
        }

        public void setHaul_fee(String haul_fee) {
            this.haul_fee = haul_fee;
        }

        public String getPack_fee() {
            return pack_fee;
        }

        public void setPack_fee(String pack_fee) {
            this.pack_fee = pack_fee;
        }

        public String getUrgent_fee() {
            return urgent_fee;
        }

        public void setUrgent_fee(String urgent_fee) {
            this.urgent_fee = urgent_fee;
        }

        public String getSpecial_car_fee() {
            return special_car_fee;
        }

        public void setSpecial_car_fee(String special_car_fee) {
            this.special_car_fee = special_car_fee;
        }

        public String getUseless_running_fee() {
            return useless_running_fee;
        }

        public void setUseless_running_fee(String useless_running_fee) {
            this.useless_running_fee = useless_running_fee;
        }

        public String getOrder_night_delivery_fee() {
            return order_night_delivery_fee;
        }

        public void setOrder_night_delivery_fee(String order_night_delivery_fee) {
            this.order_night_delivery_fee = order_night_delivery_fee;
        }

        public String getLate_fee() {
            return late_fee;
        }

        public void setLate_fee(String late_fee) {
            this.late_fee = late_fee;
        }

        public String getReparations_fee() {
            return reparations_fee;
        }

        public void setReparations_fee(String reparations_fee) {
            this.reparations_fee = reparations_fee;
        }

        public String getReturn_loss_fee() {
            return return_loss_fee;
        }

        public void setReturn_loss_fee(String return_loss_fee) {
            this.return_loss_fee = return_loss_fee;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }
    }

    /**
     * One goods line. cost_price, goods_number and send_number are Strings, so comparing them as
     * text gives the wrong order; for example, "10" sorts before "9". Parse them before comparing
     * or summing.
     */
    public class GoodsList {
        private String goods_id;
        private String goods_attr;
        private String goods_name;
        private String goods_number;
        private String cost_price;
        private String send_number;
        /**
         * The unit is kept apart from goods_attr, so showing an attribute with its unit means
         * joining the two values.
         */
        private String goods_attr_unit;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_attr() {
            return goods_attr;
        }

        public void setGoods_attr(String goods_attr) {
            this.goods_attr = goods_attr;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public String getCost_price() {
            return cost_price;
        }

        public void setCost_price(String cost_price) {
            this.cost_price = cost_price;
        }

        public String getSend_number() {
            return send_number;
        }

        public void setSend_number(String send_number) {
            this.send_number = send_number;
        }

        public String getGoods_attr_unit() {
            return goods_attr_unit;
        }

        public void setGoods_attr_unit(String goods_attr_unit) {
            this.goods_attr_unit = goods_attr_unit;
        }
    }




    /**
     * Order keeps four strings with no checks. Its getters are declared in a different order from
     * its fields, which has no effect on behaviour.
     */
    public class Order {
        private String driver_name;
        private String order_sn;
        private String user_name;
        private String address;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
