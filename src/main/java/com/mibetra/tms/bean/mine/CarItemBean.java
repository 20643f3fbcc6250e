/*
 * One vehicle with its id, plate number and type name. Being Serializable is what lets it be put
 * into an Intent extra.
 */
package com.mibetra.tms.bean.mine;

import java.io.Serializable;

/**
 * 车辆，选择后通过 Intent（car_result）传回。
 */
public class CarItemBean implements Serializable {
    private int car_id;
    private String car_number;
    private String car_type_name;

    public int getCar_id() {
        return car_id;
    }

    public String getCar_number() {
        return car_number;
    }

    public String getCar_type_name() {
        return car_type_name;
    }
}
