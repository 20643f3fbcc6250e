/*
 * Maps plan status codes to a display position, a status label and an action label. The codes run
 * 2, 5, then 10 to 45 in steps of 5, while positions run 0 to 9 in declaration order, and every
 * lookup is keyed by code; for example getPosNumber(25) returns 5, for
 * PlanStatusDeliveryInProgress.
 */
package com.mibetra.tms.bean.order;

import java.util.ArrayList;
import java.util.List;

public enum PlanCarEnum
{
    PlanStatusUnassigned(0, 2, "未指派", ""),
    PlanStatusOrderToBeReceived(1, 5, "待接单", ""),
    PlanStatusPickingUp(2, 10, "取货中", "确认取货"),
    PlanStatusWaitingForLoading(3, 15, "待装车", "确认装车"),
    PlanStatusWaitingForDeparture(4, 20, "待发车", "确认发车"),
    PlanStatusDeliveryInProgress(5, 25, "配送中", "确认送达"),
    PlanStatusHasDelivered(6, 30, "已送达", "确认签收"),
    PlanStatusHasSignedIn(7, 35, "已签收", "查看签回单"),
    PlanStatusHasCompleted(8, 40, "已完成", ""),
    PlanStatusHasBeenClosed(9, 45, "已关闭", "");
    private int pos;
    private int code;
    private String description;
    private String action;

    PlanCarEnum(int pos, int code, String description, String action)
    {
        this.pos = pos;
        this.code = code;
        this.description = description;
        this.action = action;
    }

    public static String[] getValues()
    {
        List<String> descriptions = new ArrayList<>();
        PlanCarEnum[] cars = values();
        for (PlanCarEnum car : cars)
        {
            descriptions.add(car.description);
        }
        return descriptions.toArray(new String[descriptions.size()]);
    }

    public static int getPosNumber(int code)
    {
        PlanCarEnum[] cars = values();
        for (PlanCarEnum car : cars)
        {
            if (car.code == code)
            {
                return car.pos;
            }
        }
        // A code with no match returns 0, the same as PlanStatusUnassigned's position, so a miss
        // cannot be told apart from code 2.
        return 0;
    }

    /**
     * Despite the parameter name, number is compared against code; four states have an empty
     * action, so "" can mean either a state with no action or an unknown code.
     */
    public static String getAction(int number)
    {
        PlanCarEnum[] cars = values();
        for (PlanCarEnum car : cars)
        {
            if (car.code == number)
            {
                return car.action;
            }
        }
        return "";
    }

    public static String getDescription(int code)
    {
        PlanCarEnum[] cars = values();
        for (PlanCarEnum car : cars)
        {
            if (car.code == code)
            {
                return car.description;
            }
        }
        return "";
    }
}
