/*
 * Pairs a GoodsBean goods list with a WayBillBean so both can be passed as one object; both fields
 * stay null until their setters are called.
 */
package com.mibetra.tms.bean.delivery;

import com.mibetra.tms.bean.waybill.WayBillBean;

/**
 * description:装卸车信息
 */
public class GoodsInfoBean
{
    private GoodsBean bean;
    private WayBillBean wayBillBean;

    public WayBillBean getWayBillBean()
    {
        return wayBillBean;
    }

    public void setWayBillBean(WayBillBean wayBillBean)
    {
        this.wayBillBean = wayBillBean;
    }

    public GoodsBean getBean()
    {
        return bean;
    }

    public void setBean(GoodsBean bean)
    {
        this.bean = bean;
    }
}
