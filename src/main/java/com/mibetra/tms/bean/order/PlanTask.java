/*
 * Holds a short plan summary: id, code, status text and numeric status. It can be built empty and
 * filled through setters, or built in one call with all four values.
 */
package com.mibetra.tms.bean.order;

public class PlanTask
{
    /**
     * plan_id : 482
     * city_name : null
     * plan_code : rae01012010003
     * plan_status_text : 已完成
     * plan_status : 40
     * rec_failed_date : null
     */

    private int plan_id;
    private String plan_code;
    private String plan_status_text;
    private int plan_status;

    /**
     * Leaves plan_id and plan_status at 0 and both strings null; status 0 matches no PlanCarEnum
     * code, so PlanCarEnum.getDescription(0) returns "".
     */
    public PlanTask()
    {

    }

    /**
     * Argument order is id, code, status text, then status code.
     */
    public PlanTask(int plan_id,
                    String plan_code,
                    String plan_status_text,
                    int plan_status)
    {
        this.plan_id = plan_id;
        this.plan_code = plan_code;
        this.plan_status_text = plan_status_text;
        this.plan_status = plan_status;
    }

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

    public String getPlan_status_text()
    {
        return plan_status_text;
    }

    public void setPlan_status_text(String plan_status_text)
    {
        this.plan_status_text = plan_status_text;
    }

    public int getPlan_status()
    {
        return plan_status;
    }

    public void setPlan_status(int plan_status)
    {
        this.plan_status = plan_status;
    }
}
