/*
 * Lets a driver enter or edit the details of a single vehicle and send them through
 * VehiclePresenter. onCreate builds the layout, binds the fields, then asks the presenter for car
 * types and the saved vehicle. The two VehicleViewInterface methods fill the spinner and the form.
 * Either may come first, so both end in selectSavedCarType. On submit, the static vehicleCount
 * picks between an AddVehicle and an UpdateVehicle built from the same fields, after the car type
 * list, the number parsing and the capacity rule have been checked. attachBaseContext applies the
 * saved language.
 */
package com.data.uber.goods.driver.app.activity.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.BaseUIController;
import com.data.uber.goods.driver.app.model.settings.AddVehicle;
import com.data.uber.goods.driver.app.model.settings.CarType;
import com.data.uber.goods.driver.app.model.settings.UpdateVehicle;
import com.data.uber.goods.driver.app.presenter.settings.VehiclePresenter;
import com.data.uber.goods.driver.app.util.LocaleHelper;
import com.data.uber.goods.driver.app.view.settings.VehicleViewInterface;

import java.util.List;

public class VehicleDetailActivity extends BaseUIController implements VehicleViewInterface {


    @BindView(R.id.modelName)
    EditText modelName;

    @BindView(R.id.registrationYear)
    EditText registrationYear;

    @BindView(R.id.registrationNumber)
    EditText registrationNumber;

    @BindView(R.id.chassisNumber)
    EditText chassisNumber;

    @BindView(R.id.insuranceNumber)
    EditText insuranceNumber;

    @BindView(R.id.allowedWeight)
    EditText allowedWeight;

    @BindView(R.id.maxCapacity)
    EditText maxCapacity;

    /**
     * Not bound by ButterKnife; it is looked up in onCreate and stays null until then.
     */
    Spinner carTypeSpinner;
    private VehiclePresenter vehiclePresenter;
    /**
     * 0 selects the add path in clickSubmitButton and 1 the update path, and only vehicleCount
     * sets it. Being static, one instance's value is what another instance sees until its own
     * callback runs.
     */
    public static int vehicleCount;
    /**
     * Static and assigned in loadCarTypeSpinnerData. While it is null, clickSubmitButton refuses
     * with a toast, because it iterates the list.
     */
    public static List<CarType> staticCarTypeList;
    /** The saved vehicle's CarType id; 0 while there is none. */
    private int savedCarType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setLayoutType("drawerLayout");
        super.onCreate(savedInstanceState);
        addLayout(R.layout.activity_vehicle_detail);
        // Must follow addLayout so the annotated ids can be found among the activity's views.
        ButterKnife.bind(this);
        vehiclePresenter = new VehiclePresenter(this, this);
        // Found before the presenter calls because loadCarTypeSpinnerData sets its adapter.
        carTypeSpinner = findViewById(R.id.carType);
        vehiclePresenter.getCarTypes();
        vehiclePresenter.getVehicleList();
        vehiclePresenter.getVehicleList();


    }

    @OnClick(R.id.addVehicleButton)
    public void clickSubmitButton() {
        // The chosen car type is looked up in the car types' list, so it must have arrived.
        if (staticCarTypeList == null) {
            Toast.makeText(VehicleDetailActivity.this, "Car types are not loaded yet!", Toast.LENGTH_LONG).show();
            return;
        }
        // Both capacities must hold whole numbers; empty or other text is refused with a toast.
        int maxWeight, allowWeight;
        try {
            maxWeight = Integer.parseInt(maxCapacity.getText().toString());
            allowWeight = Integer.parseInt(allowedWeight.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(VehicleDetailActivity.this, "Capacities must be whole numbers!", Toast.LENGTH_LONG).show();
            return;
        }
        // Both branches fill their object from the same fields: vehicleCount 0 sends a new
        // AddVehicle, and 1 sends an UpdateVehicle.
        if (vehicleCount == 0) {
            AddVehicle addVehicle = new AddVehicle();
            addVehicle.setModelName(modelName.getText().toString());
            // Compares the selected item's text with each car type name. With duplicate names the
            // last match's id wins, and with no match setCarType is never called.
            for (CarType carType : staticCarTypeList) {
                if (carType.getName().equals(carTypeSpinner.getSelectedItem().toString())) {
                    addVehicle.setCarType(carType.getId());
                }
            }
            addVehicle.setRegistrationNumber(registrationNumber.getText().toString());
            addVehicle.setRegistrationYear(registrationYear.getText().toString());
            addVehicle.setChassisNumber(chassisNumber.getText().toString());
            addVehicle.setInsuranceNumber(insuranceNumber.getText().toString());
            addVehicle.setMaxCapacity(maxWeight);
            addVehicle.setAllowedCapacity(allowWeight);
            // Allowed capacity must be strictly below max: max 1000 with allowed 800 is sent,
            // while allowed 1000 or more only shows the toast.
            if (allowWeight < maxWeight)
            vehiclePresenter.addVehicle(addVehicle);
            else
                Toast.makeText(VehicleDetailActivity.this, "Max capacity is lesser than allowed weight !", Toast.LENGTH_LONG).show();

        } else {
            UpdateVehicle updateVehicle = new UpdateVehicle();
            updateVehicle.setModelName(modelName.getText().toString());
            // Same name matching as the add branch.
            for (CarType carType : staticCarTypeList) {
                if (carType.getName().equals(carTypeSpinner.getSelectedItem().toString())) {
                    updateVehicle.setCarType(carType.getId());
                }
            }
            updateVehicle.setRegistrationNumber(registrationNumber.getText().toString());
            updateVehicle.setRegistrationYear(registrationYear.getText().toString());
            updateVehicle.setChassisNumber(chassisNumber.getText().toString());
            updateVehicle.setInsuranceNumber(insuranceNumber.getText().toString());
            updateVehicle.setMaxCapacity(maxWeight);
            updateVehicle.setAllowedCapacity(allowWeight);
            if (allowWeight < maxWeight)
                vehiclePresenter.updateVehicle(updateVehicle);
            else
                Toast.makeText(VehicleDetailActivity.this, "Max capacity is lesser than allowed weight !", Toast.LENGTH_LONG).show();

        }
    }

    @OnClick(R.id.addVehicleCancelBtn)
    public void onClickCancelButton() {
        // Closes the screen without sending anything.
        finish();
    }


    @Override
    public void loadCarTypeSpinnerData(List<CarType> carTypeList) {
        // Kept statically for clickSubmitButton and selectSavedCarType.
        this.staticCarTypeList = carTypeList;
        CarTypeListAdapter carTypeListAdapter = new CarTypeListAdapter(this, carTypeList);
        carTypeSpinner.setAdapter(carTypeListAdapter);
        // Covers the case where the saved vehicle arrived before the car types.
        selectSavedCarType();
    }

    @Override
    public void vehicleCount(AddVehicle addVehicle) {
        // A null vehicle means nothing is saved, so the next submit adds; otherwise the form is
        // filled and the next submit updates.
        if (addVehicle == null) {
            vehicleCount = 0;
        } else {
            vehicleCount = 1;
            modelName.setText(addVehicle.getModelName());
            registrationNumber.setText(addVehicle.getRegistrationNumber());
            registrationYear.setText(addVehicle.getRegistrationYear());
            chassisNumber.setText(addVehicle.getChassisNumber());
            insuranceNumber.setText(addVehicle.getInsuranceNumber());
            // Capacities are written as decimal text so clickSubmitButton can parse them back
            // unchanged.
            maxCapacity.setText(String.valueOf(addVehicle.getMaxCapacity()));
            allowedWeight.setText(String.valueOf(addVehicle.getAllowedCapacity()));
            // Kept so the spinner can still be set if the car types arrive later.
            savedCarType = addVehicle.getCarType();
            selectSavedCarType();
        }

    }

    /**
     * Shows the saved vehicle's car type in the spinner, whichever of the car types and the
     * vehicle arrives last.
     */
    private void selectSavedCarType() {
        // A null list selects nothing; if several entries share the saved id, the last index is
        // selected.
        for (int i = 0; staticCarTypeList != null && i < staticCarTypeList.size(); i++) {
            if (staticCarTypeList.get(i).getId() == savedCarType) {
                carTypeSpinner.setSelection(i);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Language code stored under language_pref, or en when none is stored. The wrapped context
        // is passed to super so the activity is built on that locale.
        String lang = preferences.getString("language_pref", "en");
        super.attachBaseContext(LocaleHelper.setNewLocale(context, lang));
    }
}
