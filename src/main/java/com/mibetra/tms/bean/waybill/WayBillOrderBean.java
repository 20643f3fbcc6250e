/*
 * Holds one row of a waybill list. Each row carries identity and batch id, total weight and
 * volume, urgent and expected delivery times, status code and text, bill type, urgency type, and
 * sender and receiver contacts with coordinates and area ids. Every member is a field with a plain
 * getter and setter, and nothing is computed, converted or validated. Its documented status codes
 * are the ones WayBillOrderEnum enumerates, so WayBillOrderEnum.getDescription and getAction can
 * turn waybill_order_status and bill_type into a label and an action.
 */
package com.mibetra.tms.bean.waybill;

/**
 * 运单列表
 */
public class WayBillOrderBean {


    /**
     * waybill_order_id : 运单id
     * waybill_order_code : 运单编号
     * plan_id : 运单批次id
     * waybill_total_weight : 总重量
     * waybill_total_volume : 总体积
     * waybill_order_status : 运单状态，2未指派，5待接单，10取货中，15待装车，20待发车，25配送中，30已送达，35已签收，40已完成，45已关闭
     * waybill_order_status_text : 运单状态描述
     * send_party : 发货方名称
     * send_contact : 发货人联系人
     * send_phone : 发货人电话
     * send_address : 发货人地址
     * send_lng : 发货地地址经度
     * send_lat : 发货地地址纬度
     * send_area : 发货地所在区域id
     * receive_name : 收货人姓名
     * receive_phone : 收货人电话
     * receive_address : 收货人地址
     * receive_city_id : 收货城市id
     * receive_area : 收货地所在区域
     * receive_lng : 收货地地址经度
     * receive_lat : 收货地地址纬度
     */

    private int waybill_order_id;
    private String waybill_order_code;
    private int plan_id;
    /**
     * Totals are text, so comparing or summing weights and volumes needs parsing, and an unset
     * total is null.
     */
    private String waybill_total_weight;
    private String waybill_total_volume;
    /**
     * Both delivery times are strings kept as received, with no format check or ordering between
     * urgent and expected.
     */
    private String urgent_delivery_time;
    private String expect_delivery_time;
    /**
     * An unset status reads as 0, which is not a documented code, so WayBillOrderEnum returns an
     * empty label and action for it.
     */
    private int waybill_order_status;
    private String waybill_order_status_text;
    private String send_party;
    private String send_contact;
    private String send_phone;
    private String send_address;
    /**
     * Coordinates are doubles that default to 0.0. Since 0.0, 0.0 is itself a valid coordinate, a
     * zero pair cannot reliably mean "no location".
     */
    private double send_lng;
    private double send_lat;
    /**
     * The sender area is an int id while receive_area is a String, so the two cannot be compared
     * without conversion.
     */
    private int send_area;
    private String receive_name;
    private String receive_phone;
    private String receive_address;
    /**
     * The city id is an int, so an unset value reads as 0.
     */
    private int receive_city_id;
    private String receive_area;
    private double receive_lng;
    private double receive_lat;
    /**
     * Passed as billType to WayBillOrderEnum.getAction. A value of 2 changes the action shown for
     * status 25.
     */
    private int bill_type;
    private String bill_type_text;
    /**
     * An int code with no values listed above. When unset it reads as 0.
     */
    private int urgent_type;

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

    public int getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public String getSend_party() {
        return send_party;
    }

    public void setSend_party(String send_party) {
        this.send_party = send_party;
    }

    public String getSend_phone() {
        return send_phone;
    }

    public void setSend_phone(String send_phone) {
        this.send_phone = send_phone;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public String getReceive_phone() {
        return receive_phone;
    }

    public void setReceive_phone(String receive_phone) {
        this.receive_phone = receive_phone;
    }

    public String getUrgent_delivery_time() {
        return urgent_delivery_time;
    }

    public void setUrgent_delivery_time(String urgent_delivery_time) {
        this.urgent_delivery_time = urgent_delivery_time;
    }

    public String getExpect_delivery_time() {
        return expect_delivery_time;
    }

    public void setExpect_delivery_time(String expect_delivery_time) {
        this.expect_delivery_time = expect_delivery_time;
    }

    public String getWaybill_total_weight() {
        return waybill_total_weight;
    }

    public void setWaybill_total_weight(String waybill_total_weight) {
        this.waybill_total_weight = waybill_total_weight;
    }

    public String getWaybill_total_volume() {
        return waybill_total_volume;
    }

    public void setWaybill_total_volume(String waybill_total_volume) {
        this.waybill_total_volume = waybill_total_volume;
    }

    public int getWaybill_order_status() {
        return waybill_order_status;
    }

    public void setWaybill_order_status(int waybill_order_status) {
        this.waybill_order_status = waybill_order_status;
    }

    public String getWaybill_order_status_text() {
        return waybill_order_status_text;
    }

    public void setWaybill_order_status_text(String waybill_order_status_text) {
        this.waybill_order_status_text = waybill_order_status_text;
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

    public double getSend_lng() {
        return send_lng;
    }

    public void setSend_lng(double send_lng) {
        this.send_lng = send_lng;
    }

    public double getSend_lat() {
        return send_lat;
    }

    public void setSend_lat(double send_lat) {
        this.send_lat = send_lat;
    }

    public int getSend_area() {
        return send_area;
    }

    public void setSend_area(int send_area) {
        this.send_area = send_area;
    }

    public int getReceive_city_id() {
        return receive_city_id;
    }

    public void setReceive_city_id(int receive_city_id) {
        this.receive_city_id = receive_city_id;
    }

    public String getReceive_address() {
        return receive_address;
    }

    public void setReceive_address(String receive_address) {
        this.receive_address = receive_address;
    }

    public String getReceive_area() {
        return receive_area;
    }

    public void setReceive_area(String receive_area) {
        this.receive_area = receive_area;
    }

    public double getReceive_lng() {
        return receive_lng;
    }

    public void setReceive_lng(double receive_lng) {
        this.receive_lng = receive_lng;
    }

    public double getReceive_lat() {
        return receive_lat;
    }

    public void setReceive_lat(double receive_lat) {
        this.receive_lat = receive_lat;
    }

    public int getUrgent_type() {
        return urgent_type;
    }

    public void setUrgent_type(int urgent_type) {
        this.urgent_type = urgent_type;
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
}
