/*
 * Read-only trip row filled by Gson. amount and createdAt stay text, so formatting them is the
 * caller's job.
 */
package com.data.uber.goods.driver.app.model.mytrips;

/**
 * One trip of the driver's list, with the customer's name and picture joined in by the backend.
 * distanceTravelled is null when the backend has none.
 */
public class TripItem {
    private int id;
    private String customerName;
    private String customerImage;
    private String pickupAddress;
    private String destinationAddress;
    private String goodSubCategoryStr;
    private String amount;
    /**
     * Double rather than double, so a missing value stays null. Unboxing it without a null check
     * throws.
     */
    private Double distanceTravelled;
    /**
     * Primitive, so a missing duration reads as 0, unlike distanceTravelled.
     */
    private int travelDuration;
    private String createdAt;

    public int getId() {
        return id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerImage() {
        return customerImage;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public String getGoodSubCategoryStr() {
        return goodSubCategoryStr;
    }

    public String getAmount() {
        return amount;
    }

    public Double getDistanceTravelled() {
        return distanceTravelled;
    }

    public int getTravelDuration() {
        return travelDuration;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
