/*
 * Vehicle settings view contract: loadCarTypeSpinnerData supplies CarType options for a spinner,
 * and vehicleCount receives an AddVehicle result.
 */
package com.data.uber.goods.driver.app.view.settings;

import com.data.uber.goods.driver.app.model.settings.AddVehicle;
import com.data.uber.goods.driver.app.model.settings.CarType;

import java.util.List;

public interface VehicleViewInterface {
    void loadCarTypeSpinnerData(List<CarType> carTypeList);
    void vehicleCount(AddVehicle success);
}
