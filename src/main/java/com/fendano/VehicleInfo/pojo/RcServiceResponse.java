package com.fendano.VehicleInfo.pojo;

/**
 * The status service's reply; fields are named like its XML elements so Gson maps them.
 */
public class RcServiceResponse {

    /**
     * Gson leaves a field null when the reply lacks its element; check before use.
     */
    private String status, reg_no;
    private Veh_dts veh_dts;

    public String getStatus() {
        return status;
    }

    public String getReg_no() {
        return reg_no;
    }

    public Veh_dts getVeh_dts() {
        return veh_dts;
    }
}
