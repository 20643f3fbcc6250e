/*
 * Holds one waybill's full detail as a four-level nested model. A WayBill carries its own order
 * fields and a list of WayBillLogistics, each logistics order carries a list of LogisticsGoods,
 * and each goods line carries a list of Extras. All four levels are non-static inner classes, so
 * each instance needs an enclosing instance to be created (for example outer.new WayBill()) and
 * keeps a hidden reference to it. Every member is a plain field with a getter and setter, and no
 * method validates, copies or computes anything. Lists and strings therefore come back exactly as
 * set, or null when never set.
 */
package com.mibetra.tms.bean.waybill;

import java.io.Serializable;
import java.util.List;

/**
 * 运单详情
 */
public class WayBillDelBean implements Serializable{


    /**
     * waybill_order_id : 运单id
     * waybill_order_code : 运单编号
     * waybill_order_status : 临时变量，平台运单状态
     * 2未指派，5待接单，10取货中，15待装车，20待发车，25配送中，30已送达，35已签收，40已完成，45已关闭
     * waybill_order_status_text : 运单状态描述
     * waybill_logistics : 运单下物流单列表
     * bill_type : 运单类型
     * bill_type_text : 运单类型描述
     * receipt_remark : 批注
     * plan_code : 运单批次编号
     * provider_name : 轮胎企业客户，仅限仪表盘--待装车、待发车
     */

    private WayBill waybill;

    /**
     * Returns the nested WayBill as last stored. It is null until setWaybill is called, so check
     * it before descending into the logistics list.
     */
    public WayBill getWaybill() {
        return waybill;
    }

    /**
     * Stores the reference as given. Because WayBill is an inner class, the value must have been
     * created from a WayBillDelBean instance, for example detail.new WayBill().
     */
    public void setWaybill(WayBill waybill) {
        this.waybill = waybill;
    }

    /**
     * Per-waybill record holding identity, status code plus text, type code plus text, batch code,
     * provider name, the sto_ measurement totals and the logistics orders. It is a non-static
     * inner class that implements Serializable, so serializing it also writes the enclosing
     * WayBillDelBean through the hidden outer reference.
     */
    public class WayBill implements Serializable{
        /**
         * The id is an int, so a never-set id reads as 0 rather than null.
         */
        private int waybill_order_id;
        private String waybill_order_code;
        /**
         * Status is an int whose default is 0, which is none of the documented codes.
         * WayBillOrderEnum.getDescription(0) therefore yields an empty string for an unset status.
         */
        private int waybill_order_status;
        /**
         * The label is stored separately from the code, and nothing here keeps the two in step.
         * WayBillOrderEnum.getDescription(int) is the shown mapping from code to label.
         */
        private String waybill_order_status_text;
        /**
         * WayBillOrderEnum.getAction reads this value: with bill_type 2 and status 25, the action
         * switches to the one for code 30. Changing this value can therefore change which action
         * is offered.
         */
        private int bill_type;
        private String bill_type_text;
        private String receipt_remark;
        private String plan_code;
        private String provider_name;
        /* 实际重量 */
        private String sto_weight;
        /* 实际体积 */
        private String sto_volume;
        /* 横截面/平方米 */
        private String sto_cross_area;
        /* 超级横截面积/平方米 */
        private String sto_super_cross_area;
        /* 厚度（米 */
        private String sto_thickness;
        /* 总数量 */
        private String sto_quantity;
        /**
         * Holds one entry per logistics order under this waybill, and each entry holds its own
         * goods list in turn.
         */
        private List<WayBillLogistics> waybill_logistics;

        /**
         * All sto_ totals are kept as strings. Any arithmetic or comparison needs the caller to
         * parse them, and an unset one reads as null.
         */
        public String getSto_weight() {
            return sto_weight;
        }

        public void setSto_weight(String sto_weight) {
            this.sto_weight = sto_weight;
        }

        public String getSto_volume() {
            return sto_volume;
        }

        public void setSto_volume(String sto_volume) {
            this.sto_volume = sto_volume;
        }

        public String getSto_cross_area() {
            return sto_cross_area;
        }

        public void setSto_cross_area(String sto_cross_area) {
            this.sto_cross_area = sto_cross_area;
        }

        public String getSto_super_cross_area() {
            return sto_super_cross_area;
        }

        public void setSto_super_cross_area(String sto_super_cross_area) {
            this.sto_super_cross_area = sto_super_cross_area;
        }

        public String getSto_thickness() {
            return sto_thickness;
        }

        public void setSto_thickness(String sto_thickness) {
            this.sto_thickness = sto_thickness;
        }

        public String getSto_quantity() {
            return sto_quantity;
        }

        public void setSto_quantity(String sto_quantity) {
            this.sto_quantity = sto_quantity;
        }

        public int getWaybill_order_id() {
            return waybill_order_id;
        }

        public void setWaybill_order_id(int waybill_order_id) {
            this.waybill_order_id = waybill_order_id;
        }

        public String getWaybill_order_code() {
            return waybill_order_code;
        }

        public void setWaybill_order_code(String waybill_order_code) {
            this.waybill_order_code = waybill_order_code;
        }

        public int getWaybill_order_status() {
            return waybill_order_status;
        }

        /**
         * Accepts any int without checking it against the documented codes. An unknown code gets
         * an empty label and an empty action from WayBillOrderEnum.
         */
        public void setWaybill_order_status(int waybill_order_status) {
            this.waybill_order_status = waybill_order_status;
        }

        public String getWaybill_order_status_text() {
            return waybill_order_status_text;
        }

        public void setWaybill_order_status_text(String waybill_order_status_text) {
            this.waybill_order_status_text = waybill_order_status_text;
        }

        /**
         * Returns the field's own list, not a copy. Adding or removing entries through it changes
         * this waybill directly.
         */
        public List<WayBillLogistics> getWaybill_logistics() {
            return waybill_logistics;
        }

        /**
         * Keeps the caller's list reference. Later changes the caller makes to that list show up
         * here, and null is accepted.
         */
        public void setWaybill_logistics(List<WayBillLogistics> waybill_logistics) {
            this.waybill_logistics = waybill_logistics;
        }

        public int getBill_type() {
            return bill_type;
        }

        public void setBill_type(int bill_type) {
            this.bill_type = bill_type;
        }

        public String getBill_type_text() {
            return bill_type_text;
        }

        public void setBill_type_text(String bill_type_text) {
            this.bill_type_text = bill_type_text;
        }

        public String getReceipt_remark() {
            return receipt_remark;
        }

        public void setReceipt_remark(String receipt_remark) {
            this.receipt_remark = receipt_remark;
        }

        public String getPlan_code() {
            return plan_code;
        }

        public void setPlan_code(String plan_code) {
            this.plan_code = plan_code;
        }

        public String getProvider_name() {
            return provider_name;
        }

        public void setProvider_name(String provider_name) {
            this.provider_name = provider_name;
        }

        /**
         * One logistics order inside the waybill, with sender and receiver details, delivery
         * timing, site-access flags and its goods list. It holds its own copies of
         * waybill_order_id, waybill_order_code and bill_type beside those of the enclosing
         * WayBill. Nothing here checks that the two copies agree.
         */
        public class WayBillLogistics implements Serializable {

            /**
             * logistics_order_id : 物流id
             * logistics_order_code : 物流编号
             * waybill_order_id : 运单id
             * waybill_order_code : 运单编号
             * send_party : 发货方
             * send_contact : 发货人
             * send_address : 发货地址
             * receive_party : 收货方
             * receive_contact : 收货人
             * logistics_order_status : 物流状态
             * logistics_order_status_name : 物流状态文字描述
             * logistics_goods : 物流单商品列表
             * bill_type : 运单类型
             * bill_type_text : 运单类型文字描述
             * expected_delivery_time : 期望送达时间
             * has_elevator : 楼梯 1:有电梯 -1:无电梯
             * has_elevator_text : 楼梯 -1-无电梯，1-有电梯
             * order_remark : 客户备注
             * business_type : 订单业务类型
             * business_type_name : 订单业务类型名称
             * shipping_distance : 运距（单位:km）
             * receive_timewindow : 收货时间类型 1任意时段 2具体时间 3送货时间段
             * has_stage : 有没有站台，0:无，1:有
             * car_height_limit : 限高
             * access_allowed_downstairs : 允许上下楼，0:不允许，1:允许
             * no_parking : 当地无停车区域，0:无，1:有
             * cus_order_code : 客户单号
             * receive_phone : 收货人电话
             * receive_address : 收货人具体地址
             * urgent_delivery_time : 指定紧急送达时间
             * expected_delivery_time_str : 期望送达时间限制
             * receive_floor : 收货楼层
             */

            private int logistics_order_id;
            private String logistics_order_code;
            private int waybill_order_id;
            private String waybill_order_code;
            private String send_party;
            private String send_contact;
            private String send_address;
            private String receive_party;
            private String receive_contact;
            /**
             * Numeric status, with its name stored separately in logistics_order_status_name. Each
             * is set independently, and an unset code reads as 0.
             */
            private int logistics_order_status;
            private String logistics_order_status_name;
            private int bill_type;
            private String bill_type_text;
            /**
             * Delivery times are kept as strings in whatever format was set. No parsing, ordering
             * or expected-before-urgent check happens here.
             */
            private String expected_delivery_time;
            private String urgent_delivery_time;
            /**
             * The floor is text, so any floor-based decision, such as combining it with the
             * elevator flag, needs the caller to parse it.
             */
            private String receive_floor;
            /**
             * The documented values are 1 and -1. The int default 0 therefore matches neither
             * answer and marks a value that was never set.
             */
            private int has_elevator;
            /**
             * This text sits beside the int flag and is not derived from it, so updating one does
             * not update the other.
             */
            private String has_elevator_text;
            private String order_remark;
            private int business_type;
            private String business_type_name;
            /**
             * Distance is text, so sorting or summing distances needs parsing first, and an unset
             * value is null.
             */
            private String shipping_distance;
            /**
             * The documented codes are numbers but the field is a String. Compare it against "1",
             * "2" or "3" as text, not as an int.
             */
            private String receive_timewindow;
            /**
             * Unlike access_allowed_downstairs and no_parking, this 0/1 flag is a String. An unset
             * value is therefore null rather than 0.
             */
            private String has_stage;
            private String car_height_limit;
            /**
             * This flag is an int, so unset reads as 0, which is also the documented "not allowed"
             * value. A missing value and an explicit 0 cannot be told apart.
             */
            private int access_allowed_downstairs;
            /**
             * Same as above: 0 is both the int default and a documented answer, so an unset flag
             * looks identical to an explicit 0.
             */
            private int no_parking;
            private String cus_order_code;
            private String receive_phone;
            private String receive_address;
            /**
             * A separate text field from expected_delivery_time. Neither is derived from or
             * checked against the other here.
             */
            private String expected_delivery_time_str;
            private List<LogisticsGoods> logistics_goods;

            /**
             * Returns the stored list itself, so changes made through it affect this logistics
             * order. It is null until set.
             */
            public List<LogisticsGoods> getLogistics_goods() {
                return logistics_goods;
            }

            public void setLogistics_goods(List<LogisticsGoods> logistics_goods) {
                this.logistics_goods = logistics_goods;
            }

            public int getLogistics_order_id() {
                return logistics_order_id;
            }

            public void setLogistics_order_id(int logistics_order_id) {
                this.logistics_order_id = logistics_order_id;
            }

            public String getLogistics_order_code() {
                return logistics_order_code;
            }

            public void setLogistics_order_code(String logistics_order_code) {
                this.logistics_order_code = logistics_order_code;
            }

            public int getWaybill_order_id() {
                return waybill_order_id;
            }

            public void setWaybill_order_id(int waybill_order_id) {
                this.waybill_order_id = waybill_order_id;
            }

            public String getWaybill_order_code() {
                return waybill_order_code;
            }

            public void setWaybill_order_code(String waybill_order_code) {
                this.waybill_order_code = waybill_order_code;
            }

            public String getSend_party() {
                return send_party;
            }

            public void setSend_party(String send_party) {
                this.send_party = send_party;
            }

            public String getSend_contact() {
                return send_contact;
            }

            public void setSend_contact(String send_contact) {
                this.send_contact = send_contact;
            }

            public String getSend_address() {
                return send_address;
            }

            public void setSend_address(String send_address) {
                this.send_address = send_address;
            }

            public String getReceive_party() {
                return receive_party;
            }

            public void setReceive_party(String receive_party) {
                this.receive_party = receive_party;
            }

            public String getReceive_contact() {
                return receive_contact;
            }

            public void setReceive_contact(String receive_contact) {
                this.receive_contact = receive_contact;
            }

            public int getLogistics_order_status() {
                return logistics_order_status;
            }

            public void setLogistics_order_status(int logistics_order_status) {
                this.logistics_order_status = logistics_order_status;
            }

            public String getLogistics_order_status_name() {
                return logistics_order_status_name;
            }

            public void setLogistics_order_status_name(String logistics_order_status_name) {
                this.logistics_order_status_name = logistics_order_status_name;
            }

            public int getBill_type() {
                return bill_type;
            }

            public void setBill_type(int bill_type) {
                this.bill_type = bill_type;
            }

            public String getBill_type_text() {
                return bill_type_text;
            }

            public void setBill_type_text(String bill_type_text) {
                this.bill_type_text = bill_type_text;
            }

            public String getExpected_delivery_time() {
                return expected_delivery_time;
            }

            public void setExpected_delivery_time(String expected_delivery_time) {
                this.expected_delivery_time = expected_delivery_time;
            }

            public String getUrgent_delivery_time() {
                return urgent_delivery_time;
            }

            public void setUrgent_delivery_time(String urgent_delivery_time) {
                this.urgent_delivery_time = urgent_delivery_time;
            }

            public String getReceive_floor() {
                return receive_floor;
            }

            public void setReceive_floor(String receive_floor) {
                this.receive_floor = receive_floor;
            }

            public int getHas_elevator() {
                return has_elevator;
            }

            public void setHas_elevator(int has_elevator) {
                this.has_elevator = has_elevator;
            }

            public String getHas_elevator_text() {
                return has_elevator_text;
            }

            public void setHas_elevator_text(String has_elevator_text) {
                this.has_elevator_text = has_elevator_text;
            }

            public String getOrder_remark() {
                return order_remark;
            }

            public void setOrder_remark(String order_remark) {
                this.order_remark = order_remark;
            }

            public int getBusiness_type() {
                return business_type;
            }

            public void setBusiness_type(int business_type) {
                this.business_type = business_type;
            }

            public String getBusiness_type_name() {
                return business_type_name;
            }

            public void setBusiness_type_name(String business_type_name) {
                this.business_type_name = business_type_name;
            }

            public String getShipping_distance() {
                return shipping_distance;
            }

            public void setShipping_distance(String shipping_distance) {
                this.shipping_distance = shipping_distance;
            }

            public String getReceive_timewindow() {
                return receive_timewindow;
            }

            public void setReceive_timewindow(String receive_timewindow) {
                this.receive_timewindow = receive_timewindow;
            }

            public String getHas_stage() {
                return has_stage;
            }

            public void setHas_stage(String has_stage) {
                this.has_stage = has_stage;
            }

            public String getCar_height_limit() {
                return car_height_limit;
            }

            public void setCar_height_limit(String car_height_limit) {
                this.car_height_limit = car_height_limit;
            }

            public int getAccess_allowed_downstairs() {
                return access_allowed_downstairs;
            }

            public void setAccess_allowed_downstairs(int access_allowed_downstairs) {
                this.access_allowed_downstairs = access_allowed_downstairs;
            }

            public int getNo_parking() {
                return no_parking;
            }

            public void setNo_parking(int no_parking) {
                this.no_parking = no_parking;
            }

            public String getCus_order_code() {
                return cus_order_code;
            }

            public void setCus_order_code(String cus_order_code) {
                this.cus_order_code = cus_order_code;
            }

            public String getReceive_phone() {
                return receive_phone;
            }

            public void setReceive_phone(String receive_phone) {
                this.receive_phone = receive_phone;
            }

            public String getReceive_address() {
                return receive_address;
            }

            public void setReceive_address(String receive_address) {
                this.receive_address = receive_address;
            }

            public String getExpected_delivery_time_str() {
                return expected_delivery_time_str;
            }

            public void setExpected_delivery_time_str(String expected_delivery_time_str) {
                this.expected_delivery_time_str = expected_delivery_time_str;
            }

            /**
             * One goods line of a logistics order. Its ID and quantity are strings, so totals
             * across lines need parsing first. extras may be null or an empty list, so callers
             * must handle both before iterating.
             */
            public class LogisticsGoods implements Serializable {

                /**
                 * l_order_goods_id : 物流平台商品ID
                 * sku_name : 商品名称
                 * sku_attribute : 可能为空  规格参数
                 * sku_unit : 单位
                 * sku_quantity : 数量
                 * extras : 特殊要求，没有的话为空，有可能为空数组
                 */

                private String l_order_goods_id;
                private String sku_name;
                private String sku_attribute;
                private String sku_unit;
                /**
                 * Quantity is text. For example, summing "2" and "3" needs parsing to reach 5;
                 * concatenating the strings would give "23".
                 */
                private String sku_quantity;
                private List<Extras> extras;
                /* 商品图片 */
                private String sku_image_url;

                public String getSku_image_url() {
                    return sku_image_url;
                }

                public void setSku_image_url(String sku_image_url) {
                    this.sku_image_url = sku_image_url;
                }

                /**
                 * The goods ID is a String while logistics_order_id and waybill_order_id are ints.
                 * Parse before comparing them numerically.
                 */
                public String getL_order_goods_id() {
                    return l_order_goods_id;
                }

                public void setL_order_goods_id(String l_order_goods_id) {
                    this.l_order_goods_id = l_order_goods_id;
                }

                public String getSku_name() {
                    return sku_name;
                }

                public void setSku_name(String sku_name) {
                    this.sku_name = sku_name;
                }

                public String getSku_attribute() {
                    return sku_attribute;
                }

                public void setSku_attribute(String sku_attribute) {
                    this.sku_attribute = sku_attribute;
                }

                public String getSku_unit() {
                    return sku_unit;
                }

                public void setSku_unit(String sku_unit) {
                    this.sku_unit = sku_unit;
                }

                public String getSku_quantity() {
                    return sku_quantity;
                }

                public void setSku_quantity(String sku_quantity) {
                    this.sku_quantity = sku_quantity;
                }

                /**
                 * Returns the stored list reference, which may be null or empty. A for-each over
                 * null throws NullPointerException, so test for null first.
                 */
                public List<Extras> getExtras() {
                    return extras;
                }

                public void setExtras(List<Extras> extras) {
                    this.extras = extras;
                }

                /**
                 * Name/content pair for one special requirement on a goods line. Being nested four
                 * levels deep, each Extras needs a LogisticsGoods instance to be created, for
                 * example goods.new Extras().
                 */
                public class Extras implements Serializable {

                    /**
                     * extra_name : 特殊要求名称
                     * extra_content : 特殊要求内容
                     */

                    private String extra_name;
                    private String extra_content;

                    public String getExtra_name() {
                        return extra_name;
                    }

                    public void setExtra_name(String extra_name) {
                        this.extra_name = extra_name;
                    }

                    public String getExtra_content() {
                        return extra_content;
                    }

                    public void setExtra_content(String extra_content) {
                        this.extra_content = extra_content;
                    }
                }
            }
        }
    }
}
