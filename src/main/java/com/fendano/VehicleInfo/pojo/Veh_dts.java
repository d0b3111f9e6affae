/*
 * Holds one vehicle's registration details as fifteen string fields. Each field has a matching
 * getter and setter, and there is no other logic. Nothing is validated or converted, so every
 * field is null until its setter runs, and then keeps exactly the text it was given.
 */
package com.fendano.VehicleInfo.pojo;

public class Veh_dts {

    /**
     * Identity and ownership fields. vehicle_age is also a string, so it must be parsed before any
     * arithmetic.
     */
    private String chasi_no,engine_no,vehicle_age,regn_no,owner_name ,rto ,vh_class,maker;
    /**
     * Status fields. The dates fitUpto, regn_dt and insUpto are kept as text in whatever format
     * the caller supplies.
     */
    private String state,fitUpto,fuel_type,fuelNorms,regn_dt,insUpto,blacklistMsg;

    /**
     * Each accessor below only reads or replaces its own field. Passing null to a setter clears
     * the value, and no setter depends on another.
     */
    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getRto() {
        return rto;
    }

    public void setRto(String rto) {
        this.rto = rto;
    }

    public String getVh_class() {
        return vh_class;
    }

    public void setVh_class(String vh_class) {
        this.vh_class = vh_class;
    }

    public String getMaker() {
        return maker;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFitUpto() {
        return fitUpto;
    }

    public void setFitUpto(String fitUpto) {
        this.fitUpto = fitUpto;
    }

    public String getFuel_type() {
        return fuel_type;
    }

    public void setFuel_type(String fuel_type) {
        this.fuel_type = fuel_type;
    }

    public String getBlacklistMsg() {
        return blacklistMsg;
    }

    public void setBlacklistMsg(String blacklistMsg) {
        this.blacklistMsg = blacklistMsg;
    }

    public String getFuelNorms() {
        return fuelNorms;
    }

    public void setFuelNorms(String fuelNorms) {
        this.fuelNorms = fuelNorms;
    }

    public String getRegn_dt() {
        return regn_dt;
    }

    public void setRegn_dt(String regn_dt) {
        this.regn_dt = regn_dt;
    }

    public String getInsUpto() {
        return insUpto;
    }

    public void setInsUpto(String insUpto) {
        this.insUpto = insUpto;
    }

    public String getChasi_no() {
        return chasi_no;
    }

    public void setChasi_no(String chasi_no) {
        this.chasi_no = chasi_no;
    }

    public String getEngine_no() {
        return engine_no;
    }

    public void setEngine_no(String engine_no) {
        this.engine_no = engine_no;
    }

    public String getVehicle_age() {
        return vehicle_age;
    }

    public void setVehicle_age(String vehicle_age) {
        this.vehicle_age = vehicle_age;
    }

    public String getRegn_no() {
        return regn_no;
    }

    public void setRegn_no(String regn_no) {
        this.regn_no = regn_no;
    }
}
