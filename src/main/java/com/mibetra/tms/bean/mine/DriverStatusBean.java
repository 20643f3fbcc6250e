package com.mibetra.tms.bean.mine;

/**
 * description:司机当前工作签到状态
 */
public class DriverStatusBean
{
    /**
     *
     * 参数说明：
     work_sign_type:
     整型 必须返回
     司机签到相关信息
     1：上班签到,2:下班签到
     说明：接口调用者会对返回的 work_sign_type 与 work_sign_type*-1的api进行调用；
     若你的返回值为1，则调用 driver-work-sign?sign_type=2
     若你的返回值为2，则调用 driver-work-sign?sign_type=-2
     其中 -2为签退,2为签到；
     不用计算往api传的值，根据返回结果调用签到签退接口即可；
     */
    private int work_sign_type;

    /**
     * An unset field reads 0, which is neither 1 nor 2, so it points to no sign-in or sign-out
     * call.
     */
    public int getWork_sign_type()
    {
        return work_sign_type;
    }

    public void setWork_sign_type(int work_sign_type)
    {
        this.work_sign_type = work_sign_type;
    }
}
