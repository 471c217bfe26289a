/*
 * ButterKnife binding for MyEarningsActivity: the constructor looks up each @BindView id in a
 * source view and assigns the matching field, and unbind clears those fields again. Lookups are
 * required, so an id missing from the layout or a view of the wrong type fails during binding
 * instead of leaving a null field.
 */
package com.data.uber.goods.driver.app.activity.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.uber.goods.driver.app.R;

public class MyEarningsActivity_ViewBinding implements Unbinder {
  private MyEarningsActivity target;

  @UiThread
  public MyEarningsActivity_ViewBinding(MyEarningsActivity target) {
    // With no explicit source, lookups search the activity's window decor view, so the content
    // layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEarningsActivity_ViewBinding(MyEarningsActivity target, View source) {
    // target is kept so unbind can clear the same activity's fields later.
    this.target = target;

    target.tvEarningTotal = Utils.findRequiredViewAsType(source, R.id.tvEarningTotal, "field 'tvEarningTotal'", TextView.class);
    target.tvCashAmount = Utils.findRequiredViewAsType(source, R.id.tvCashAmount, "field 'tvCashAmount'", TextView.class);
    target.tvCardAmount = Utils.findRequiredViewAsType(source, R.id.tvCardAmount, "field 'tvCardAmount'", TextView.class);
    target.tvTotalEarningAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalEarningAmount, "field 'tvTotalEarningAmount'", TextView.class);
    target.tvCommissionAmount = Utils.findRequiredViewAsType(source, R.id.tvCommissionAmount, "field 'tvCommissionAmount'", TextView.class);
    target.tvMyEarningAmount = Utils.findRequiredViewAsType(source, R.id.tvMyEarningAmount, "field 'tvMyEarningAmount'", TextView.class);
    target.tvCashCollectedAmount = Utils.findRequiredViewAsType(source, R.id.tvCashCollectedAmount, "field 'tvCashCollectedAmount'", TextView.class);
    target.tvNetReceivableAmount = Utils.findRequiredViewAsType(source, R.id.tvNetReceivableAmount, "field 'tvNetReceivableAmount'", TextView.class);
    // The etStartDate and etEndDate ids feed the tvStartDate and tvEndDate fields.
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.etStartDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.etEndDate, "field 'tvEndDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEarningsActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.tvEarningTotal = null;
    target.tvCashAmount = null;
    target.tvCardAmount = null;
    target.tvTotalEarningAmount = null;
    target.tvCommissionAmount = null;
    target.tvMyEarningAmount = null;
    target.tvCashCollectedAmount = null;
    target.tvNetReceivableAmount = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
  }
}
