/*
 * Logged-in user data. Identity, contact and token fields are public; the work-sign and
 * self-support flags are private and read through accessors.
 */
package com.mibetra.tms.bean.login;

/**
 * 登录用户（login、loginPwd、driverInfo 返回），本地由 UserUtils 保存在 SharedPreferences。
 */
public class User {
    public String user_id;
    public int driver_id;
    public String username;
    public String mobile;
    public String email;
    public String avatar;
    public String token;
    public int is_captain;// 是否队长：非 0 可分配计划
    private int work_sign_type;// 1 出车，2 休息，0 未知
    private int is_self_support;// 承运商自有运输公司：1 是

    public int getDriver_id() {
        return driver_id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }

    public int getWork_sign_type() {
        return work_sign_type;
    }

    /**
     * The only setter, so the work sign is the one field here that can be changed after the bean
     * is built.
     */
    public void setWork_sign_type(int work_sign_type) {
        this.work_sign_type = work_sign_type;
    }

    /**
     * 承运商是否自营（有自己的运输公司），是则不显示账单流水
     */
    public boolean carrierIsSelfSupport() {
        // Only exactly 1 counts as self-supported; 0 or any other value gives false.
        return is_self_support == 1;
    }
}
