/*
 * A plain bean for a vehicle's details. Every field has a matching getter and setter, and nothing
 * here checks or links the values, so whatever a caller sets is exactly what is read back.
 * UpdateVehicle extends it to reuse the same fields unchanged.
 */
package com.data.uber.goods.driver.app.model.settings;

/**
 * The driver's vehicle: sent to add it, and returned when the backend lists or saves it.
 * Capacities are whole kilograms; carType is a CarType id.
 */
public class AddVehicle {
    private String modelName;
    /**
     * Like the two capacities, an int that is never set reads back as 0.
     */
    private int carType;
    private String registrationNumber;
    /**
     * Kept as text rather than a number, so a value such as "2019" or one with stray characters
     * passes through exactly as given.
     */
    private String registrationYear;
    private String chassisNumber;
    private String insuranceNumber;
    /**
     * maxCapacity and allowedCapacity are independent ints; neither setter compares one with the
     * other.
     */
    private int maxCapacity;
    private int allowedCapacity;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getRegistrationYear() {
        return registrationYear;
    }

    public void setRegistrationYear(String registrationYear) {
        this.registrationYear = registrationYear;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public String getInsuranceNumber() {
        return insuranceNumber;
    }

    public void setInsuranceNumber(String insuranceNumber) {
        this.insuranceNumber = insuranceNumber;
    }

    public int getMaxCapacity() {
        return maxCapacity;
    }

    public void setMaxCapacity(int maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    public int getAllowedCapacity() {
        return allowedCapacity;
    }

    public void setAllowedCapacity(int allowedCapacity) {
        this.allowedCapacity = allowedCapacity;
    }
}
