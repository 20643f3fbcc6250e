/*
 * Carries the appeal labels a waybill can choose from, each as a WaybillAppealLabelOptionItem
 * holding its id, name, cost and effect types, photo and video requirements, plus a check flag and
 * an input value field. The accessors only store and return fields, with no validation.
 */
package com.mibetra.tms.bean.waybill;

import java.util.List;

public class WaybillAppealLabelOptions {
    /**
     * Null until setOptions is called; getOptions returns the same list reference, so a change
     * made through it, such as toggling check on an item, is seen by every holder of this bean.
     */
    private List<WaybillAppealLabelOptionItem> options;

    public List<WaybillAppealLabelOptionItem> getOptions() {
        return options;
    }

    public void setOptions(List<WaybillAppealLabelOptionItem> options) {
        this.options = options;
    }

    /**
     * Non-static inner class, so constructing it with new requires an enclosing
     * WaybillAppealLabelOptions instance.
     */
    public class WaybillAppealLabelOptionItem{

        /**
         * Starts false on a new item; its getter is named isCheck, following the JavaBean naming
         * for boolean properties.
         */
        private boolean check;

        private int label_id;

        private String label_name;

        private int cost_type;

        private String label_effect_type_text;

        private String label_effect_type_unit_text;

        private int label_effect_type;

        /**
         * photo_required and video_required are ints rather than booleans, so a caller has to
         * compare them against a number, and an unset value reads as 0.
         */
        private int photo_required;

        private int video_required;

        /**
         * Stored as text, unlike the numeric id and type fields, so no parsing or range check
         * happens when it is set.
         */
        private String input_appeal_value;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getLabel_id() {
            return label_id;
        }

        public void setLabel_id(int label_id) {
            this.label_id = label_id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public int getCost_type() {
            return cost_type;
        }

        public void setCost_type(int cost_type) {
            this.cost_type = cost_type;
        }

        public int getLabel_effect_type() {
            return label_effect_type;
        }

        public void setLabel_effect_type(int label_effect_type) {
            this.label_effect_type = label_effect_type;
        }

        public int getVideo_required() {
            return video_required;
        }

        public void setVideo_required(int video_required) {
            this.video_required = video_required;
        }

        public int getPhoto_required() {
            return photo_required;
        }

        public void setPhoto_required(int photo_required) {
            this.photo_required = photo_required;
        }

        public String getInput_appeal_value() {
            return input_appeal_value;
        }

        public void setInput_appeal_value(String input_appeal_value) {
            this.input_appeal_value = input_appeal_value;
        }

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
    }

}
