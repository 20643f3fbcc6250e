/*
 * Describes one row of a paged list of fee appeals: the appeal and waybill ids, the waybill code,
 * the label, the claimed value, the effect type fields, the review remark and two time values kept
 * as strings. The fields sit in two groups with accessors between them, which has no effect on
 * behavior, and every accessor reads or writes one field.
 */
package com.mibetra.tms.bean.waybill;

public class WaybillAppealPaginateItemBean {
    /**
     * Primitive ids default to 0 when not set, so 0 cannot be told apart from a missing id.
     */
    private int waybill_appeal_id;
    private String appeal_reason;

    public String getLabel_effect_type_text() {
        return label_effect_type_text;
    }

    public void setLabel_effect_type_text(String label_effect_type_text) {
        this.label_effect_type_text = label_effect_type_text;
    }

    public String getLabel_effect_type_unit_text() {
        return label_effect_type_unit_text;
    }

    public void setLabel_effect_type_unit_text(String label_effect_type_unit_text) {
        this.label_effect_type_unit_text = label_effect_type_unit_text;
    }

    /**
     * Declared after their own accessors; Java allows fields anywhere in the class body, so the
     * position changes nothing.
     */
    private String label_effect_type_text;
    private String label_effect_type_unit_text;

    public String getAppeal_reason() {
        return appeal_reason;
    }

    public void setAppeal_reason(String appeal_reason) {
        this.appeal_reason = appeal_reason;
    }

    public int getWaybill_appeal_id() {
        return waybill_appeal_id;
    }

    public void setWaybill_appeal_id(int waybill_appeal_id) {
        this.waybill_appeal_id = waybill_appeal_id;
    }

    private String waybill_order_code;
    private int waybill_order_id;
    private String appeal_label;
    /**
     * An int here, whereas the detail bean keeps appeal_value as a String, so a fractional amount
     * cannot be held in this field.
     */
    private int appeal_value;
    /**
     * Both times are raw strings with no parsing or format check, so comparing or sorting them
     * needs explicit parsing by the caller.
     */
    private String created_at;
    private String check_up_at;
    private String check_up_remark;
    private int label_effect_type;

    public String getWaybill_order_code() {
        return waybill_order_code;
    }

    public void setWaybill_order_code(String waybill_order_code) {
        this.waybill_order_code = waybill_order_code;
    }

    public int getWaybill_order_id() {
        return waybill_order_id;
    }

    public void setWaybill_order_id(int waybill_order_id) {
        this.waybill_order_id = waybill_order_id;
    }

    public String getAppeal_label() {
        return appeal_label;
    }

    public void setAppeal_label(String appeal_label) {
        this.appeal_label = appeal_label;
    }

    public int getAppeal_value() {
        return appeal_value;
    }

    public void setAppeal_value(int appeal_value) {
        this.appeal_value = appeal_value;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCheck_up_at() {
        return check_up_at;
    }

    public void setCheck_up_at(String check_up_at) {
        this.check_up_at = check_up_at;
    }

    public String getCheck_up_remark() {
        return check_up_remark;
    }

    public void setCheck_up_remark(String check_up_remark) {
        this.check_up_remark = check_up_remark;
    }

    public int getLabel_effect_type() {
        return label_effect_type;
    }

    public void setLabel_effect_type(int label_effect_type) {
        this.label_effect_type = label_effect_type;
    }
}
