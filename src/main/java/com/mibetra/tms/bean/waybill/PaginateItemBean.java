/*
 * Carries one waybill entry of a paged list: plan identifiers, receiver and sender contacts with
 * coordinates and areas, delivery times, status and bill-type codes with their texts, stored
 * measurements, a pickup flag, salesman contact and several integer codes. Every member is a plain
 * getter or setter, so the object holds whatever was last written and keeps no rule that links
 * fields. Because it implements Serializable, it can be passed whole through Java serialization,
 * which writes all of these fields. The defaults matter: a few strings start empty and checkStatus
 * starts at -1, while the rest start as null, 0, 0.0 or false.
 */
package com.mibetra.tms.bean.waybill;

import java.io.Serializable;

public class PaginateItemBean implements Serializable {
    /**
     * plan_code and plan_id are stored independently; setting one never updates the other.
     */
    private String plan_code;
    private int plan_id;
    /**
     * All customer order codes are held as one String; nothing here splits or counts them.
     */
    private String cus_order_codes;

    private int waybill_order_id;
    private String waybill_order_code;
    /**
     * receive_name, receive_phone, send_contact, send_phone, salesman_phone and salesman start as
     * empty strings, so reading them before anything is set gives "" rather than null. Every other
     * String field starts as null.
     */
    private String receive_name = "";
    private String receive_phone = "";
    private String receive_address;
    private String receive_area;
    private int receive_city_id;
    /**
     * Receiver and sender coordinates default to 0.0. An item that was never filled therefore
     * reads as position 0,0, and the class cannot tell that apart from a real zero.
     */
    private double receive_lng;
    private double receive_lat;
    private String send_party;
    private String send_contact = "";
    private String send_phone = "";
    private String send_address;
    private double send_lng;
    private double send_lat;
    private String send_area;
    /**
     * The raw and the _str delivery times are set separately; neither is derived from the other,
     * so they can disagree.
     */
    private String expected_delivery_time;
    private String expected_delivery_time_str;
    /**
     * urgent_type defaults to 0 and is kept apart from urgent_delivery_time; nothing here requires
     * a time when an urgent type is set.
     */
    private int urgent_type;
    private String urgent_delivery_time;
    /**
     * The status code and its display text are two independent fields. Changing the code through
     * setWaybill_order_status leaves the old text in place until setWaybill_order_status_text is
     * also called.
     */
    private int waybill_order_status;
    private String waybill_order_status_text;

    /**
     * bill_type and bill_type_text follow the same pattern: two fields with no link kept between
     * them.
     */
    private int bill_type;
    private String bill_type_text;
    private String receipt_remark;
    /**
     * All sto_ measurements are Strings, so computing with them means parsing first and handling
     * null for values that were never set.
     */
    private String sto_cross_area;
    private String sto_thickness;
    private String sto_super_cross_area;
    private String sto_quantity;
    private String sto_weight;
    private String sto_volume;
    /**
     * can_pickup starts as false, so an item whose flag was never set reads as not pickable. Its
     * getter uses the is prefix, isCan_pickup, as is usual for booleans.
     */
    private boolean can_pickup;
    private String salesman_phone = "";
    private String salesman = "";
    private int business_type;
    private int rule_behalf_pay;
    private int captain_level;

    /**
     * checkStatus starts at -1, unlike the other int fields, which start at 0. A fresh item
     * therefore fails a check for status 0; for example, new PaginateItemBean().getCheckStatus()
     * == 0 is false.
     */
    private int checkStatus = -1;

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

    public int getReceive_city_id() {
        return receive_city_id;
    }

    public void setReceive_city_id(int receive_city_id) {
        this.receive_city_id = receive_city_id;
    }

    public String getReceive_name() {
        return receive_name;
    }

    /**
     * Passing null here replaces the "" default, so the empty-string default holds only until a
     * setter runs. The same applies to the other fields that default to "".
     */
    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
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

    public String getSend_phone() {
        return send_phone;
    }

    public void setSend_phone(String send_phone) {
        this.send_phone = send_phone;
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

    public String getSend_area() {
        return send_area;
    }

    public void setSend_area(String send_area) {
        this.send_area = send_area;
    }

    public String getExpected_delivery_time() {
        return expected_delivery_time;
    }

    public void setExpected_delivery_time(String expected_delivery_time) {
        this.expected_delivery_time = expected_delivery_time;
    }

    public int getUrgent_type() {
        return urgent_type;
    }

    public void setUrgent_type(int urgent_type) {
        this.urgent_type = urgent_type;
    }

    public String getUrgent_delivery_time() {
        return urgent_delivery_time;
    }

    public void setUrgent_delivery_time(String urgent_delivery_time) {
        this.urgent_delivery_time = urgent_delivery_time;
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

    public String getSto_cross_area() {
        return sto_cross_area;
    }

    public void setSto_cross_area(String sto_cross_area) {
        this.sto_cross_area = sto_cross_area;
    }

    public String getSto_thickness() {
        return sto_thickness;
    }

    public void setSto_thickness(String sto_thickness) {
        this.sto_thickness = sto_thickness;
    }

    public String getSto_super_cross_area() {
        return sto_super_cross_area;
    }

    public void setSto_super_cross_area(String sto_super_cross_area) {
        this.sto_super_cross_area = sto_super_cross_area;
    }

    public String getSto_quantity() {
        return sto_quantity;
    }

    public void setSto_quantity(String sto_quantity) {
        this.sto_quantity = sto_quantity;
    }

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

    public boolean isCan_pickup() {
        return can_pickup;
    }

    public void setCan_pickup(boolean can_pickup) {
        this.can_pickup = can_pickup;
    }

    public String getSalesman_phone() {
        return salesman_phone;
    }

    public void setSalesman_phone(String salesman_phone) {
        this.salesman_phone = salesman_phone;
    }

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    /**
     * Returns -1 until setCheckStatus has been called with another value.
     */
    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getExpected_delivery_time_str() {
        return expected_delivery_time_str;
    }

    public void setExpected_delivery_time_str(String expected_delivery_time_str) {
        this.expected_delivery_time_str = expected_delivery_time_str;
    }

    public String getCus_order_codes() {
        return cus_order_codes;
    }

    public void setCus_order_codes(String cus_order_codes) {
        this.cus_order_codes = cus_order_codes;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public int getRule_behalf_pay() {
        return rule_behalf_pay;
    }

    public void setRule_behalf_pay(int rule_behalf_pay) {
        this.rule_behalf_pay = rule_behalf_pay;
    }

    public String getPlan_code() {
        return plan_code;
    }

    public void setPlan_code(String plan_code) {
        this.plan_code = plan_code;
    }

    /**
     * captain_level is a plain int defaulting to 0; nothing restricts its range.
     */
    public int getCaptain_level() {
        return captain_level;
    }

    public void setCaptain_level(int captain_level) {
        this.captain_level = captain_level;
    }
}
