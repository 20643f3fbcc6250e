/*
 * Contact entry set entirely through its constructor: an int role type, the label to show, a role
 * string and a phone number. There are no setters.
 */
package com.mibetra.tms.bean.mine;

/**
 * 联系电话列表的一项。roleType：1 收货人，2 发货人，3 销售，4 司机。
 */
public class PhoneBean {
    private int roleType;
    private String roleShowName;
    private String role;
    private String phone;

    public PhoneBean(int roleType, String roleShowName, String role, String phone) {
        this.roleType = roleType;
        this.roleShowName = roleShowName;
        this.role = role;
        this.phone = phone;
    }

    public int getRoleType() {
        return roleType;
    }

    public String getRoleShowName() {
        return roleShowName;
    }

    public String getRole() {
        return role;
    }

    public String getPhone() {
        return phone;
    }
}
