/*
 * Holds one dispatch batch: its id, code, planned departure date, assigned driver and vehicle,
 * status code and text, the sto_ measurement totals, a behalf-pay flag, and the list of waybills
 * under it as PaginateItemBean entries. Every member is a field with a plain getter and setter,
 * and nothing is derived or validated. Unlike WayBillDelBean, it does not implement Serializable.
 */
package com.mibetra.tms.bean.waybill;

import java.util.List;

/**
 * 运单详情
 */
public class WayBillDetailBean {


    /**
     * plan_id : 批次id
     * plan_code : 批次号
     * plan_depart_date : 计划发车日期
     * driver_name : 司机名称
     * driver_phone : 手机号
     * car_team_name : 所属车队
     * car_number : 车牌号
     * plan_status : 运单批次状态
     * plan_status_text : 运单批次状态文字
     * waybill_order : 批次下运单详情列表
     * rule_behalf_pay : 是否能够代预支，1是，不显示
     */

    private int plan_id;
    private String plan_code;
    private String plan_depart_date;
    private String driver_name;
    private String driver_phone;
    private String car_team_name;
    private String car_number;
    /**
     * The status code and its text are separate fields that nothing here keeps in step. An unset
     * code reads as 0.
     */
    private int plan_status;
    private String plan_status_text;
    /**
     * Entries are PaginateItemBean rather than WayBillDelBean.WayBill. The field is null until
     * set.
     */
    private List<PaginateItemBean> waybill_order;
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
    /* 是否可代预支（1） */
    private int rule_behalf_pay;

    public int getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public String getPlan_code() {
        return plan_code;
    }

    public void setPlan_code(String plan_code) {
        this.plan_code = plan_code;
    }

    public String getPlan_depart_date() {
        return plan_depart_date;
    }

    public void setPlan_depart_date(String plan_depart_date) {
        this.plan_depart_date = plan_depart_date;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getCar_team_name() {
        return car_team_name;
    }

    public void setCar_team_name(String car_team_name) {
        this.car_team_name = car_team_name;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public int getPlan_status() {
        return plan_status;
    }

    public void setPlan_status(int plan_status) {
        this.plan_status = plan_status;
    }

    public String getPlan_status_text() {
        return plan_status_text;
    }

    public void setPlan_status_text(String plan_status_text) {
        this.plan_status_text = plan_status_text;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this batch.
     */
    public List<PaginateItemBean> getWaybill_order() {
        return waybill_order;
    }

    public void setWaybill_order(List<PaginateItemBean> waybill_order) {
        this.waybill_order = waybill_order;
    }

    /**
     * The totals are strings, as in WayBillDelBean.WayBill. Parse them before doing arithmetic,
     * and expect null when unset.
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

    /**
     * Only 1 is documented as meaning yes. The int default 0 for an unset value therefore never
     * matches that value.
     */
    public int getRule_behalf_pay() {
        return rule_behalf_pay;
    }

    public void setRule_behalf_pay(int rule_behalf_pay) {
        this.rule_behalf_pay = rule_behalf_pay;
    }
}
