/*
 * Connects VehicleDetailActivity's seven text fields and its two click handlers to views found
 * under a source view, and undoes that in unbind. The one-argument constructor uses the window's
 * decor view as that source. Clicks reach clickSubmitButton and onClickCancelButton through
 * DebouncingOnClickListener. unbind may run only once per binding.
 */
package com.data.uber.goods.driver.app.activity.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.uber.goods.driver.app.R;

public class VehicleDetailActivity_ViewBinding implements Unbinder {
    private VehicleDetailActivity target;

    /**
     * Kept so unbind can detach the click listeners.
     */
    private View view2131296286;
    private View view2131296287;

    @UiThread
    public VehicleDetailActivity_ViewBinding(VehicleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VehicleDetailActivity_ViewBinding(final VehicleDetailActivity target, View source) {
        this.target = target;

        // A missing view, or a view of another type, fails here with the quoted description in the
        // message.
        target.modelName = Utils.findRequiredViewAsType(source, R.id.modelName, "field 'modelName'", EditText.class);
        target.registrationYear = Utils.findRequiredViewAsType(source, R.id.registrationYear, "field 'registrationYear'", EditText.class);
        target.registrationNumber = Utils.findRequiredViewAsType(source, R.id.registrationNumber, "field 'registrationNumber'", EditText.class);
        target.chassisNumber = Utils.findRequiredViewAsType(source, R.id.chassisNumber, "field 'chassisNumber'", EditText.class);
        target.insuranceNumber = Utils.findRequiredViewAsType(source, R.id.insuranceNumber, "field 'insuranceNumber'", EditText.class);
        target.maxCapacity = Utils.findRequiredViewAsType(source, R.id.maxCapacity, "field 'maxCapacity'", EditText.class);
        target.allowedWeight = Utils.findRequiredViewAsType(source, R.id.allowedWeight, "field 'allowedWeight'", EditText.class);
        view2131296286 = Utils.findRequiredView(source, R.id.addVehicleButton, "method 'clickSubmitButton'");
        // Debounced, so rapid repeat taps are ignored before clickSubmitButton runs.
        view2131296286.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickSubmitButton();
            }
        });
        view2131296287 = Utils.findRequiredView(source, R.id.addVehicleCancelBtn, "method 'onClickCancelButton'");
        view2131296287.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCancelButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleDetailActivity target = this.target;
        // target is cleared before anything else, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.modelName = null;
        target.registrationYear = null;
        target.registrationNumber = null;
        target.chassisNumber = null;
        target.insuranceNumber = null;
        target.maxCapacity = null;
        target.allowedWeight = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity.
        view2131296286.setOnClickListener(null);
        view2131296286 = null;
        view2131296287.setOnClickListener(null);
        view2131296287 = null;
    }
}
