/*
 * Holds the detail of one fee appeal as plain data: the outer bean only wraps a single
 * WaybillAppealDetailInfo, and the inner class carries the review result, the chosen label, the
 * effect type texts, the claimed value and lists of photo and video references. No method computes
 * anything; every getter returns its stored field and every setter replaces it.
 */
package com.mibetra.tms.bean.waybill;

import java.util.List;

public class WaybillAppealDetailBean {
    private WaybillAppealDetailInfo appeal_detail;

    public WaybillAppealDetailInfo getAppeal_detail() {
        return appeal_detail;
    }

    public void setAppeal_detail(WaybillAppealDetailInfo appeal_detail) {
        this.appeal_detail = appeal_detail;
    }

    /**
     * Declared as a non-static inner class, so creating one with new needs an enclosing
     * WaybillAppealDetailBean instance, and any code that builds it by reflection has to supply
     * that outer instance.
     */
    public class WaybillAppealDetailInfo{

        private String check_up_remark;

        /**
         * Primitive int, so a state that was never set reads as 0 rather than null, and callers
         * cannot tell an absent state from one set to 0.
         */
        private int check_up_state;

        private String appeal_label;

        private int label_effect_type;

        private String label_effect_type_text;

        private String label_effect_type_unit_text;

        private String appeal_reason;

        /**
         * Kept as a String here, while WaybillAppealPaginateItemBean stores appeal_value as an
         * int, so the value has to be converted when moving between the two beans.
         */
        private String appeal_value;

        /**
         * The getters and setters for both lists pass the reference through unchanged, so editing
         * a returned list edits the bean's own list; either list is null until it is set.
         */
        private List<String> oss_photo_list;

        private List<String> oss_video_list;

        public String getCheck_up_remark() {
            return check_up_remark;
        }

        public void setCheck_up_remark(String check_up_remark) {
            this.check_up_remark = check_up_remark;
        }

        public int getCheck_up_state() {
            return check_up_state;
        }

        public void setCheck_up_state(int check_up_state) {
            this.check_up_state = check_up_state;
        }

        public String getAppeal_label() {
            return appeal_label;
        }

        public void setAppeal_label(String appeal_label) {
            this.appeal_label = appeal_label;
        }

        public int getLabel_effect_type() {
            return label_effect_type;
        }

        public void setLabel_effect_type(int label_effect_type) {
            this.label_effect_type = label_effect_type;
        }

        public String getAppeal_reason() {
            return appeal_reason;
        }

        public void setAppeal_reason(String appeal_reason) {
            this.appeal_reason = appeal_reason;
        }

        public String getAppeal_value() {
            return appeal_value;
        }

        public void setAppeal_value(String appeal_value) {
            this.appeal_value = appeal_value;
        }

        public List<String> getOss_photo_list() {
            return oss_photo_list;
        }

        public void setOss_photo_list(List<String> oss_photo_list) {
            this.oss_photo_list = oss_photo_list;
        }

        public List<String> getOss_video_list() {
            return oss_video_list;
        }

        public void setOss_video_list(List<String> oss_video_list) {
            this.oss_video_list = oss_video_list;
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
