/*
 * ButterKnife binding for SettingsActivity: the constructor assigns each @BindView field from the
 * source view and attaches debouncing click listeners that call goToMyEarning and goToEditProfile,
 * and unbind undoes both. The two clickable views are kept in fields so their listeners can be
 * removed later; vehicleEditButton and backButton are not handled here.
 */
package com.data.uber.goods.driver.app.activity.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.uber.goods.driver.app.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Holds the rlMyEarning view so unbind can remove its click listener.
   */
  private View view2131296516;

  /**
   * Holds the ivEditIcon view for the same reason.
   */
  private View view2131296420;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // With no source given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.userProfileImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userProfileImage'", ImageView.class);
    target.rgLanguage = Utils.findRequiredViewAsType(source, R.id.rgLanguage, "field 'rgLanguage'", RadioGroup.class);
    target.rbArabic = Utils.findRequiredViewAsType(source, R.id.rbArabic, "field 'rbArabic'", RadioButton.class);
    target.rbEnglish = Utils.findRequiredViewAsType(source, R.id.rbEnglish, "field 'rbEnglish'", RadioButton.class);
    target.clientNameSettings = Utils.findRequiredViewAsType(source, R.id.clientNameSettings, "field 'clientNameSettings'", TextView.class);
    target.clientMobileNumber = Utils.findRequiredViewAsType(source, R.id.clientMobileNumber, "field 'clientMobileNumber'", TextView.class);
    target.clientEmailAddress = Utils.findRequiredViewAsType(source, R.id.clientEmailAddress, "field 'clientEmailAddress'", TextView.class);
    target.ivArrowEarning = Utils.findRequiredViewAsType(source, R.id.ivArrowEarning, "field 'ivArrowEarning'", ImageView.class);
    target.tvMyEarning = Utils.findRequiredViewAsType(source, R.id.tvMyEarning, "field 'tvMyEarning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMyEarning, "method 'goToMyEarning'");
    view2131296516 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // with the previous one, so a quick double tap starts only one earnings screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMyEarning();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEditIcon, "method 'goToEditProfile'");
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToEditProfile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userProfileImage = null;
    target.rgLanguage = null;
    target.rbArabic = null;
    target.rbEnglish = null;
    target.clientNameSettings = null;
    target.clientMobileNumber = null;
    target.clientEmailAddress = null;
    target.ivArrowEarning = null;
    target.tvMyEarning = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
  }
}
