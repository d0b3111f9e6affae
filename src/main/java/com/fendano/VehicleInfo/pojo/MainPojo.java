/*
 * Holds one RcServiceResponse in a mutable wrapper; it stays null until the setter is called.
 */
package com.fendano.VehicleInfo.pojo;

public class MainPojo {

    private RcServiceResponse rcServiceResponse;

    public RcServiceResponse getRcServiceResponse() {
        return rcServiceResponse;
    }

    public void setRcServiceResponse(RcServiceResponse rcServiceResponse) {
        this.rcServiceResponse = rcServiceResponse;
    }
}
