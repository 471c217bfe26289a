/*
 * Listing, adding and updating all end in vehicleCount, so the form is filled in one place whether
 * the vehicle came from the server's list or from a save. Add and update share one callback
 * factory. The requests are independent and may overlap: when a list and a save are in flight
 * together, whichever answers last decides what the form shows.
 */
package com.data.uber.goods.driver.app.presenter.settings;

import android.content.Context;

import com.data.uber.goods.driver.app.api.ApiClient;
import com.data.uber.goods.driver.app.api.SettingsApi;
import com.data.uber.goods.driver.app.model.settings.AddVehicle;
import com.data.uber.goods.driver.app.model.settings.CarType;
import com.data.uber.goods.driver.app.model.settings.UpdateVehicle;
import com.data.uber.goods.driver.app.view.settings.VehicleViewInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Loads the car types and the driver's vehicle, and adds or updates the vehicle. The view has no
 * error callbacks, so failures are only logged; a saved vehicle comes back through vehicleCount.
 */
public class VehiclePresenter {
    private Context context;
    private VehicleViewInterface vehicleViewInterface;

    public VehiclePresenter(Context context, VehicleViewInterface vehicleViewInterface) {
        this.context = context;
        this.vehicleViewInterface = vehicleViewInterface;
    }

    public void getCarTypes() {
        ApiClient.create(context, SettingsApi.class).carTypes().enqueue(new Callback<List<CarType>>() {
            @Override
            public void onResponse(Call<List<CarType>> call, Response<List<CarType>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The list is handed over exactly as received, including when it is empty.
                    vehicleViewInterface.loadCarTypeSpinnerData(response.body());
                } else {
                    // response.code() is the HTTP status, such as 401 or 500, and this log line is
                    // the only trace of the failure.
                    Timber.e("Car types failed: %d", response.code());
                }
            }

            @Override
            public void onFailure(Call<List<CarType>> call, Throwable t) {
                Timber.e(t, "Car types failed");
            }
        });
    }

    /**
     * Answers vehicleCount with the driver's vehicle, or null when there is none.
     */
    public void getVehicleList() {
        ApiClient.create(context, SettingsApi.class).vehicles().enqueue(new Callback<List<AddVehicle>>() {
            @Override
            public void onResponse(Call<List<AddVehicle>> call, Response<List<AddVehicle>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<AddVehicle> vehicles = response.body();
                    // Only the first vehicle is used: a list of three gives vehicles.get(0), and
                    // an empty list gives null, which is how the view learns there is no vehicle
                    // yet.
                    vehicleViewInterface.vehicleCount(vehicles.isEmpty() ? null : vehicles.get(0));
                } else {
                    Timber.e("Vehicles failed: %d", response.code());
                }
            }

            @Override
            public void onFailure(Call<List<AddVehicle>> call, Throwable t) {
                Timber.e(t, "Vehicles failed");
            }
        });
    }

    public void addVehicle(AddVehicle addVehicle) {
        // Add and update differ only in the request they send; both replies are handled the same
        // way.
        ApiClient.create(context, SettingsApi.class).addVehicle(addVehicle).enqueue(savedVehicleCallback());
    }

    public void updateVehicle(UpdateVehicle updateVehicle) {
        ApiClient.create(context, SettingsApi.class).updateVehicle(updateVehicle).enqueue(savedVehicleCallback());
    }

    /**
     * Hands the saved vehicle to vehicleCount, so the form holds it and the next submit updates.
     */
    private Callback<AddVehicle> savedVehicleCallback() {
        // A new callback object is built per call, so two saves in flight share no state; the
        // reply body is read as AddVehicle for updates as well.
        return new Callback<AddVehicle>() {
            @Override
            public void onResponse(Call<AddVehicle> call, Response<AddVehicle> response) {
                if (response.isSuccessful() && response.body() != null) {
                    vehicleViewInterface.vehicleCount(response.body());
                } else {
                    Timber.e("Saving the vehicle failed: %d", response.code());
                }
            }

            @Override
            public void onFailure(Call<AddVehicle> call, Throwable t) {
                Timber.e(t, "Saving the vehicle failed");
            }
        };
    }
}
