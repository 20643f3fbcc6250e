/*
 * Maps each waybill status code to its display label and to the label of the action offered at
 * that status. A lookup by code is provided for each. Lookups scan values() in declaration order
 * and return an empty string on no match, which equals the action of codes 2, 40 and 45.
 */
package com.mibetra.tms.bean.waybill;

import java.util.ArrayList;
import java.util.List;

public enum WayBillOrderEnum {
    WayBillOrderUnassigned(2, "未指派", ""),
    WayBillOrderToBeReceived(5, "待接单", "确认接单"),
    WayBillOrderPickingUp(10, "取货中", "确认取货"),
    WayBillOrderWaitingForLoading(15, "待装车", "确认装车"),
    WayBillOrderWaitingForDeparture(20, "待发车", "确认发车"),
    WayBillOrderDeliveryInProgress(25, "配送中", "确认送达"),
    WayBillOrderHasDelivered(30, "已送达", "确认签收"),
    WayBillOrderHasSignedIn(35, "已签收", "查看签回单"),
    WayBillOrderHasCompleted(40, "已完成", ""),
    WayBillOrderHasBeenClosed(45, "已关闭", ""),
    ;
    private int number;
    private String description;
    /* 待操作 */
    private String action;

    WayBillOrderEnum(int number, String description, String action) {
        this.number = number;
        this.description = description;
        this.action = action;
    }

    /**
     * Returns all ten labels in declaration order in a new array each call. For example, index 0
     * is the label for code 2 and index 5 the label for code 25.
     */
    public static String[] getValues() {
        List<String> list = new ArrayList<>();
        for (WayBillOrderEnum e : WayBillOrderEnum.values()) {
            list.add(e.description);
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Uses a linear scan. For example, 25 gives 配送中, while 0 (an unset int) or 7 gives an empty
     * string.
     */
    public static String getDescription(int value) {
        String description = "";
        for (WayBillOrderEnum e : WayBillOrderEnum.values()) {
            if (e.number == value) {
                description = e.description;
                break;
            }
        }
        return description;
    }

    public static String getAction(int value, int billType) {
        String action = "";
        for (WayBillOrderEnum e : WayBillOrderEnum.values()) {
            if (e.number == value) {
                // 运单类型为2且配送中时，操作直接为确认签收
                if (billType == 2 && e.number == WayBillOrderDeliveryInProgress.number) {
                    action = WayBillOrderEnum.WayBillOrderHasDelivered.action;
                } else {
                    action = e.action;
                }
                break;
            }
        }
        return action;
    }
}
