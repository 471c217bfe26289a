package com.data.uber.goods.driver.app.model.settings;

/**
 * New values for the driver's existing vehicle; same fields as AddVehicle.
 */
public class UpdateVehicle {
    private String modelName;
    private int carType;
    private String registrationNumber;
    private String registrationYear;
    private String chassisNumber;
    private String insuranceNumber;
    private int maxCapacity;
    private int allowedCapacity;

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setRegistrationYear(String registrationYear) {
        this.registrationYear = registrationYear;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public void setInsuranceNumber(String insuranceNumber) {
        this.insuranceNumber = insuranceNumber;
    }

    public void setMaxCapacity(int maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    public void setAllowedCapacity(int allowedCapacity) {
        this.allowedCapacity = allowedCapacity;
    }
}
