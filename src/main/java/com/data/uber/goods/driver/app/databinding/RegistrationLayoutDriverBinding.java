/*
 * Declares the view references and the bound UserInfo for the registration_layout_driver layout,
 * plus static methods that inflate that layout or bind an existing view to it. Each overload goes
 * through DataBindingUtil with that layout id, falls back to DataBindingUtil's default component
 * when the caller passes none, and casts the result. View fields are final and set once in the
 * constructor. The UserInfo is exposed through getUserInfo and set only through the abstract
 * setUserInfo.
 */
package com.data.uber.goods.driver.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.model.authentication.UserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RegistrationLayoutDriverBinding extends ViewDataBinding {
  /**
   * TOC is a RadioButton, separate from the tvTOC TextView bound below.
   */
  @NonNull
  public final RadioButton TOC;

  @NonNull
  public final ImageView addProfilePucture;

  @NonNull
  public final EditText areaOfInterest;

  @NonNull
  public final EditText birthDate;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText defaultLocation;

  @NonNull
  public final EditText email;

  @NonNull
  public final Spinner gender;

  @NonNull
  public final Button goBackBtn;

  @NonNull
  public final EditText licenseNumber;

  @NonNull
  public final EditText licenseRenewalDate;

  @NonNull
  public final EditText mobileNumber;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText nationality;

  @NonNull
  public final EditText passportExpiryDate;

  @NonNull
  public final EditText passportNumber;

  @NonNull
  public final EditText password;

  /**
   * radioCompany and radioIndividual are bound as their own fields alongside radioProfileType.
   */
  @NonNull
  public final RadioButton radioCompany;

  @NonNull
  public final RadioButton radioIndividual;

  @NonNull
  public final RadioGroup radioProfileType;

  @NonNull
  public final CircleImageView showProfilePicture;

  @NonNull
  public final Button signInBtn;

  @NonNull
  public final Button signUpBtn;

  @NonNull
  public final TextView tvTOC;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View uploadOptionHolder;

  @NonNull
  public final EditText workPermitNumber;

  /**
   * Null until stored; getUserInfo returns the last stored value.
   */
  @Bindable
  protected UserInfo mUserInfo;

  /**
   * The parent constructor first receives the component, the root and the number of observed local
   * fields. After that, each view reference is fixed for the binding's life.
   */
  protected RegistrationLayoutDriverBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RadioButton TOC, ImageView addProfilePucture, EditText areaOfInterest,
      EditText birthDate, EditText confirmPassword, EditText defaultLocation, EditText email,
      Spinner gender, Button goBackBtn, EditText licenseNumber, EditText licenseRenewalDate,
      EditText mobileNumber, EditText name, EditText nationality, EditText passportExpiryDate,
      EditText passportNumber, EditText password, RadioButton radioCompany,
      RadioButton radioIndividual, RadioGroup radioProfileType, CircleImageView showProfilePicture,
      Button signInBtn, Button signUpBtn, TextView tvTOC, View uploadOptionHolder,
      EditText workPermitNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TOC = TOC;
    this.addProfilePucture = addProfilePucture;
    this.areaOfInterest = areaOfInterest;
    this.birthDate = birthDate;
    this.confirmPassword = confirmPassword;
    this.defaultLocation = defaultLocation;
    this.email = email;
    this.gender = gender;
    this.goBackBtn = goBackBtn;
    this.licenseNumber = licenseNumber;
    this.licenseRenewalDate = licenseRenewalDate;
    this.mobileNumber = mobileNumber;
    this.name = name;
    this.nationality = nationality;
    this.passportExpiryDate = passportExpiryDate;
    this.passportNumber = passportNumber;
    this.password = password;
    this.radioCompany = radioCompany;
    this.radioIndividual = radioIndividual;
    this.radioProfileType = radioProfileType;
    this.showProfilePicture = showProfilePicture;
    this.signInBtn = signInBtn;
    this.signUpBtn = signUpBtn;
    this.tvTOC = tvTOC;
    this.uploadOptionHolder = uploadOptionHolder;
    this.workPermitNumber = workPermitNumber;
  }

  /**
   * The only way the bound UserInfo is set; the implementing class decides how the views follow
   * it.
   */
  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  @Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static RegistrationLayoutDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegistrationLayoutDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the view stays unattached.
    return (RegistrationLayoutDriverBinding)DataBindingUtil.inflate(inflater, R.layout.registration_layout_driver, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RegistrationLayoutDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegistrationLayoutDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated with no parent and not attached.
    return (RegistrationLayoutDriverBinding)DataBindingUtil.inflate(inflater, R.layout.registration_layout_driver, null, false, bindingComponent);
  }

  public static RegistrationLayoutDriverBinding bind(@NonNull View view) {
    // Binds a view that already holds the registration layout instead of inflating it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RegistrationLayoutDriverBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id passed here tells the binding which layout the view must come from.
    return (RegistrationLayoutDriverBinding)bind(bindingComponent, view, R.layout.registration_layout_driver);
  }
}
