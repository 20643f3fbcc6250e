/*
 * Maps appeal status numbers 5, 10 and 15 to a description, a background image resource and a tip
 * icon resource. Each static lookup scans the constants linearly. When nothing matches,
 * getDescription returns "", while the two image lookups fall back to the same resources that
 * WayBillAppealStatusWait uses.
 */
package com.mibetra.tms.bean.waybill;

import com.mibetra.tms.R;

public enum WayBillAppealStatusEnum {
    WayBillAppealStatusReject(5, "审核驳回", R.mipmap.bg_reject_examine, R.mipmap.icon_reject_tip),
    WayBillAppealStatusAgree(10, "审核通过", R.mipmap.bg_pass_examine, R.mipmap.icon_pass_tip),
    WayBillAppealStatusWait(15, "待审核", R.mipmap.bg_wait_examine, R.mipmap.icon_examine_tip);

    private int number;
    private String description;
    private int bg_img;
    private int bg_tip;

    WayBillAppealStatusEnum(int number, String description, int bg_img, int bg_tip){
        this.number = number;
        this.description = description;
        this.bg_img = bg_img;
        this.bg_tip = bg_tip;
    }

    public static String getDescription(int number){
        for (WayBillAppealStatusEnum wbase : WayBillAppealStatusEnum.values()) {
            if(wbase.number == number){
                return wbase.description;
            }
        }
        return "";
    }

    /**
     * For example, getBgImg(10) returns bg_pass_examine. getBgImg(3) matches no constant and
     * returns bg_wait_examine, so an unknown status is shown with the waiting background.
     */
    public static int getBgImg(int number){
        for (WayBillAppealStatusEnum wbase : WayBillAppealStatusEnum.values()) {
            if(wbase.number == number){
                return wbase.bg_img;
            }
        }
        return R.mipmap.bg_wait_examine;
    }

    /**
     * Falls back to icon_examine_tip, the same icon WayBillAppealStatusWait uses. The fallback
     * therefore stays consistent with getBgImg.
     */
    public static int getBgTip(int number){
        for (WayBillAppealStatusEnum wbase : WayBillAppealStatusEnum.values()) {
            if(wbase.number == number){
                return wbase.bg_tip;
            }
        }
        return R.mipmap.icon_examine_tip;
    }
}
