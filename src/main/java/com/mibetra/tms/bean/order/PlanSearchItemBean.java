/*
 * Holds one plan as returned in search results: the same identifiers, driver and car details,
 * status and sto_ measurements as PlanItemBean, plus cus_order_codes. The two classes share no
 * supertype, so turning one into the other means copying field by field. Every getter returns what
 * its setter stored, unchanged, and fields never set stay null, or 0 for the two ints.
 */
package com.mibetra.tms.bean.order;

public class PlanSearchItemBean
{


    /**
     * plan_id : 8877
     * plan_code : 01000008875
     * plan_depart_date : 2016-07-29
     * plan_status : 45
     * plan_status_text : 已关闭
     * sto_weight : 0.18
     * sto_volume : 0.02
     * sto_cross_area : 5
     * sto_thickness : 0.01
     * sto_super_cross_area : 5
     * sto_quantity : 8.0
     */

    private int plan_id;
    /**
     * Text, not a number, so a code such as "01000008875" keeps its leading zero.
     */
    private String plan_code;
    private String plan_depart_date;
    /**
     * Absent from the sample above, the driver and car fields remain null unless set.
     */
    private String driver_name;
    private String driver_phone;
    private String car_team_name;
    private String car_number;
    /**
     * Sample value 45 matches PlanStatusHasBeenClosed in PlanCarEnum, so getPosNumber(45) returns
     * 9 and getAction(45) returns an empty string.
     */
    private int plan_status;
    /**
     * Stored independently of plan_status; a mismatch between the two would pass unnoticed here.
     */
    private String plan_status_text;
    /**
     * One String despite the plural name; nothing here defines how several customer order codes
     * would be separated, so code that splits it must know the separator used by whatever fills
     * it.
     */
    private String cus_order_codes;
    /**
     * Measurements such as sto_weight "0.18" and sto_quantity "8.0" are stored as text and must be
     * parsed before arithmetic.
     */
    private String sto_weight;
    private String sto_volume;
    private String sto_cross_area;
    private String sto_thickness;
    private String sto_super_cross_area;
    private String sto_quantity;

    public int getPlan_id()
    {
        return plan_id;
    }

    public void setPlan_id(int plan_id)
    {
        this.plan_id = plan_id;
    }

    public String getPlan_code()
    {
        return plan_code;
    }

    public void setPlan_code(String plan_code)
    {
        this.plan_code = plan_code;
    }

    public String getPlan_depart_date()
    {
        return plan_depart_date;
    }

    public void setPlan_depart_date(String plan_depart_date)
    {
        this.plan_depart_date = plan_depart_date;
    }

    public String getDriver_name()
    {
        return driver_name;
    }

    public void setDriver_name(String driver_name)
    {
        this.driver_name = driver_name;
    }

    public String getDriver_phone()
    {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone)
    {
        this.driver_phone = driver_phone;
    }

    public String getCar_team_name()
    {
        return car_team_name;
    }

    public void setCar_team_name(String car_team_name)
    {
        this.car_team_name = car_team_name;
    }

    public String getCar_number()
    {
        return car_number;
    }

    public void setCar_number(String car_number)
    {
        this.car_number = car_number;
    }

    public int getPlan_status()
    {
        return plan_status;
    }

    public void setPlan_status(int plan_status)
    {
        this.plan_status = plan_status;
    }

    public String getPlan_status_text()
    {
        return plan_status_text;
    }

    public void setPlan_status_text(String plan_status_text)
    {
        this.plan_status_text = plan_status_text;
    }

    public String getCus_order_codes()
    {
        return cus_order_codes;
    }

    public void setCus_order_codes(String cus_order_codes)
    {
        this.cus_order_codes = cus_order_codes;
    }

    public String getSto_weight()
    {
        return sto_weight;
    }

    public void setSto_weight(String sto_weight)
    {
        this.sto_weight = sto_weight;
    }

    public String getSto_volume()
    {
        return sto_volume;
    }

    public void setSto_volume(String sto_volume)
    {
        this.sto_volume = sto_volume;
    }

    public String getSto_cross_area()
    {
        return sto_cross_area;
    }

    public void setSto_cross_area(String sto_cross_area)
    {
        this.sto_cross_area = sto_cross_area;
    }

    public String getSto_thickness()
    {
        return sto_thickness;
    }

    public void setSto_thickness(String sto_thickness)
    {
        this.sto_thickness = sto_thickness;
    }

    public String getSto_super_cross_area()
    {
        return sto_super_cross_area;
    }

    public void setSto_super_cross_area(String sto_super_cross_area)
    {
        this.sto_super_cross_area = sto_super_cross_area;
    }

    public String getSto_quantity()
    {
        return sto_quantity;
    }

    public void setSto_quantity(String sto_quantity)
    {
        this.sto_quantity = sto_quantity;
    }
}
