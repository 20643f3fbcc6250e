/*
 * Carries a virtual phone number and an expiry flag; mobile_expire starts at 0, so a bean whose
 * flag was never set reads as the 0 case rather than as expired.
 */
package com.mibetra.tms.bean.mine;

public class VirtualPhoneBean
{
    //virtual_mobile=正常返回,mobile_expire该字段不是必须返回。
    private String virtual_mobile;
    private int mobile_expire = 0;// 0--未传，1--已过期

    public int getMobile_expire()
    {
        return mobile_expire;
    }

    public void setMobile_expire(int mobile_expire)
    {
        this.mobile_expire = mobile_expire;
    }

    public String getVirtual_mobile()
    {
        return virtual_mobile;
    }

    public void setVirtual_mobile(String virtual_mobile)
    {
        this.virtual_mobile = virtual_mobile;
    }
}
