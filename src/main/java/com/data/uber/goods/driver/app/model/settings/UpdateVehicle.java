package com.data.uber.goods.driver.app.model.settings;

/**
 * New values for the driver's existing vehicle; the same fields as AddVehicle.
 */
public class UpdateVehicle extends AddVehicle {
}
