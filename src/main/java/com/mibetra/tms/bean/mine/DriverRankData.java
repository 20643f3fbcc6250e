/*
 * Carries one driver's ranking figures: two integer order counts and six text figures. The only
 * constructor takes all eight values, so an instance cannot be created empty, and the setters can
 * replace any figure afterwards.
 */
package com.mibetra.tms.bean.mine;

public class DriverRankData
{
    private int waybill_order_counts;
    private int plan_order_counts;
    /**
     * Apart from the two counts above, every figure is a String, including
     * positioning_anomaly_counts, so callers must parse the text before comparing or summing.
     */
    private String full_load;
    private String on_time;
    private String goods_review;
    private String bad_review;
    private String positioning_anomaly_counts;
    private String rerun;

    /**
     * Arguments follow field order: waybill count, plan count, then full_load, on_time,
     * goods_review, bad_review, positioning_anomaly_counts and rerun. The six Strings share one
     * type, so swapping two of them compiles and silently stores each figure under the wrong
     * getter.
     */
    public DriverRankData(int waybill_order_counts,
                          int plan_order_counts,
                          String full_load,
                          String on_time,
                          String goods_review,
                          String bad_review,
                          String positioning_anomaly_counts,
                          String rerun)
    {
        this.waybill_order_counts = waybill_order_counts;
        this.plan_order_counts = plan_order_counts;
        this.full_load = full_load;
        this.on_time = on_time;
        this.goods_review = goods_review;
        this.bad_review = bad_review;
        this.positioning_anomaly_counts = positioning_anomaly_counts;
        this.rerun = rerun;
    }

    /**
     * Returned as an int, so no parsing is needed, unlike the String figures below.
     */
    public int getWaybill_order_counts()
    {
        return waybill_order_counts;
    }

    public void setWaybill_order_counts(int waybill_order_counts)
    {
        this.waybill_order_counts = waybill_order_counts;
    }

    public int getPlan_order_counts()
    {
        return plan_order_counts;
    }

    public void setPlan_order_counts(int plan_order_counts)
    {
        this.plan_order_counts = plan_order_counts;
    }

    public String getFull_load()
    {
        return full_load;
    }

    public void setFull_load(String full_load)
    {
        this.full_load = full_load;
    }

    public String getOn_time()
    {
        return on_time;
    }

    public void setOn_time(String on_time)
    {
        this.on_time = on_time;
    }

    public String getGoods_review()
    {
        return goods_review;
    }

    public void setGoods_review(String goods_review)
    {
        this.goods_review = goods_review;
    }

    public String getBad_review()
    {
        return bad_review;
    }

    public void setBad_review(String bad_review)
    {
        this.bad_review = bad_review;
    }

    public String getPositioning_anomaly_counts()
    {
        return positioning_anomaly_counts;
    }

    public void setPositioning_anomaly_counts(String positioning_anomaly_counts)
    {
        this.positioning_anomaly_counts = positioning_anomaly_counts;
    }

    public String getRerun()
    {
        return rerun;
    }

    public void setRerun(String rerun)
    {
        this.rerun = rerun;
    }
}
