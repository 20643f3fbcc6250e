/*
 * Maps appeal label numbers 5, 6 and 7 to a display description and a unit. Both lookups scan all
 * constants in order.
 */
package com.mibetra.tms.bean.waybill;

public enum WayBillAppealLabelEnum {
    WayBillAppealLabelFloor(5, "实际楼层", "层"),
    WayBillAppealLabelDistance(6, "托运距离", "米"),
    WayBillAppealLabelSteps(7, "台阶", "个");

    private int number;
    private String description;
    private String unit;

    WayBillAppealLabelEnum(int number, String description, String unit){
        this.number = number;
        this.description = description;
        this.unit = unit;
    }

    /**
     * Returns the first constant whose number matches, or "" when none does. For example,
     * getDescription(6) gives WayBillAppealLabelDistance's description, while getDescription(4)
     * gives "".
     */
    public static String getDescription(int number){
        for (WayBillAppealLabelEnum wbale : WayBillAppealLabelEnum.values()) {
            if(wbale.number == number){
                return wbale.description;
            }
        }
        return "";
    }

    /**
     * Works the same way for the unit: an unknown number yields "", so callers can append the
     * result without a null check.
     */
    public static String getUnit(int number){
        for (WayBillAppealLabelEnum wbale : WayBillAppealLabelEnum.values()) {
            if(wbale.number == number){
                return wbale.unit;
            }
        }
        return "";
    }
}
