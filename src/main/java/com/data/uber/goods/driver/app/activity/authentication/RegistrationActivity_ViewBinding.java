/*
 * Wires a RegistrationActivity to its layout through ButterKnife. The constructor looks up each
 * required view under a root view and stores typed references in the activity's fields. It also
 * attaches debounced click listeners that pass taps on to the activity's handler methods.
 * Clickable views are also kept in this object's own fields so that unbind can later detach their
 * listeners. unbind may run once after construction: it clears the activity's view fields, removes
 * every listener it set and drops its own references.
 */
package com.data.uber.goods.driver.app.activity.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.uber.goods.driver.app.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and nulled on unbind, and that null is how
   * a second unbind call is detected.
   */
  private RegistrationActivity target;

  /**
   * Each view* field holds a view that received a click listener, so unbind can remove it. Two of
   * them, viewTvTOC and viewSignUpBtn, have no matching activity field, so these fields are the
   * only references to those views.
   */
  private View viewAddProfilePucture;

  private View viewToc;

  private View viewGoBackBtn;

  private View viewSignInBtn;

  private View viewBirthDate;

  private View viewLicenseRenewalDate;

  private View viewSignUpBtn;

  private View viewPassportExpiryDate;

  private View viewNationality;

  private View viewTvTOC;

  /**
   * Binds against the activity's window decor view, so each id is searched across the whole window
   * content. The layout must already be set on the window, or the required lookups fail.
   */
  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source or the view has the wrong class.
   * The description string names the field or method, so the error says which binding failed.
   */
  @UiThread
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once with findRequiredView, then
    // cast into the field and given a listener, so both bindings share one lookup.
    view = Utils.findRequiredView(source, R.id.addProfilePucture, "field 'addProfilePucture' and method 'addProfilePictureClick'");
    target.addProfilePucture = Utils.castView(view, R.id.addProfilePucture, "field 'addProfilePucture'", ImageView.class);
    viewAddProfilePucture = view;
    // The debounced listener filters rapid repeat taps before they reach addProfilePictureClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addProfilePictureClick();
      }
    });
    // Field-only views use findRequiredViewAsType, which finds and casts in one call and sets no
    // listener.
    target.showProfilePicture = Utils.findRequiredViewAsType(source, R.id.showProfilePicture, "field 'showProfilePicture'", ImageView.class);
    // The TOC radio button both fills the toc field and sends its clicks to tocClick. It is
    // separate from tvTOC further down, which calls toTermsAndConditions.
    view = Utils.findRequiredView(source, R.id.TOC, "field 'toc' and method 'tocClick'");
    target.toc = Utils.castView(view, R.id.TOC, "field 'toc'", RadioButton.class);
    viewToc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tocClick();
      }
    });
    target.rbCompanyType = Utils.findRequiredViewAsType(source, R.id.radioCompany, "field 'rbCompanyType'", RadioButton.class);
    target.rbIndividualType = Utils.findRequiredViewAsType(source, R.id.radioIndividual, "field 'rbIndividualType'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.goBackBtn, "field 'goBackBtn' and method 'goBackBtnClick'");
    target.goBackBtn = Utils.castView(view, R.id.goBackBtn, "field 'goBackBtn'", Button.class);
    viewGoBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBackBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signInBtn, "field 'signInBtn' and method 'setSignInBtnClick'");
    target.signInBtn = Utils.castView(view, R.id.signInBtn, "field 'signInBtn'", Button.class);
    viewSignInBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSignInBtnClick();
      }
    });
    target.profileType = Utils.findRequiredViewAsType(source, R.id.radioProfileType, "field 'profileType'", RadioGroup.class);
    // birthDate, licenseRenewalDate and passportExpiryDate are EditTexts that are also click
    // targets, each routed to its own setter-named handler on the activity.
    view = Utils.findRequiredView(source, R.id.birthDate, "field 'birthDate' and method 'setBirthDate'");
    target.birthDate = Utils.castView(view, R.id.birthDate, "field 'birthDate'", EditText.class);
    viewBirthDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBirthDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.licenseRenewalDate, "field 'licenseRenewalDate' and method 'setLicenseRenewalDate'");
    target.licenseRenewalDate = Utils.castView(view, R.id.licenseRenewalDate, "field 'licenseRenewalDate'", EditText.class);
    viewLicenseRenewalDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLicenseRenewalDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.passportExpiryDate, "field 'passportExpiryDate' and method 'setPassportExpiryDate'");
    target.passportExpiryDate = Utils.castView(view, R.id.passportExpiryDate, "field 'passportExpiryDate'", EditText.class);
    viewPassportExpiryDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setPassportExpiryDate();
      }
    });
    target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.gender, "field 'genderSpinner'", Spinner.class);
    // nationality follows the same pattern: an EditText bound as a field whose clicks call
    // setNationality.
    view = Utils.findRequiredView(source, R.id.nationality, "field 'nationality' and method 'setNationality'");
    target.nationality = Utils.castView(view, R.id.nationality, "field 'nationality'", EditText.class);
    viewNationality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setNationality();
      }
    });
    // Plain inputs bound as fields only. They get no listeners, so unbind only nulls them.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirmPassword, "field 'confirmPassword'", EditText.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumber, "field 'mobileNumber'", EditText.class);
    target.licenseNumber = Utils.findRequiredViewAsType(source, R.id.licenseNumber, "field 'licenseNumber'", EditText.class);
    target.passportNumber = Utils.findRequiredViewAsType(source, R.id.passportNumber, "field 'passportNumber'", EditText.class);
    target.workPermitNumber = Utils.findRequiredViewAsType(source, R.id.workPermitNumber, "field 'workPermitNumber'", EditText.class);
    target.areaOfInterest = Utils.findRequiredViewAsType(source, R.id.areaOfInterest, "field 'areaOfInterest'", EditText.class);
    target.defaultLocation = Utils.findRequiredViewAsType(source, R.id.defaultLocation, "field 'defaultLocation'", EditText.class);
    // Method-only binding: the view is not stored on the activity, only in viewTvTOC, and its
    // clicks call toTermsAndConditions.
    view = Utils.findRequiredView(source, R.id.tvTOC, "method 'toTermsAndConditions'");
    viewTvTOC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTermsAndConditions();
      }
    });
    // signUpBtn is likewise method-only, and registerUser runs on each debounced click.
    view = Utils.findRequiredView(source, R.id.signUpBtn, "method 'registerUser'");
    viewSignUpBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerUser();
      }
    });
  }

  /**
   * Undoes everything the constructor set up. CallSuper requires a subclass that overrides this to
   * call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegistrationActivity target = this.target;
    // A second call finds target already null and throws, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard still holds if a later step throws.
    this.target = null;

    // After this, code in the activity that touches these fields sees null.
    target.addProfilePucture = null;
    target.showProfilePicture = null;
    target.toc = null;
    target.rbCompanyType = null;
    target.rbIndividualType = null;
    target.goBackBtn = null;
    target.signInBtn = null;
    target.profileType = null;
    target.birthDate = null;
    target.licenseRenewalDate = null;
    target.passportExpiryDate = null;
    target.genderSpinner = null;
    target.nationality = null;
    target.name = null;
    target.email = null;
    target.password = null;
    target.confirmPassword = null;
    target.mobileNumber = null;
    target.licenseNumber = null;
    target.passportNumber = null;
    target.workPermitNumber = null;
    target.areaOfInterest = null;
    target.defaultLocation = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would keep the activity reachable from a live view. All ten view* fields
    // are non-null here, since the constructor sets every one of them before it can return.
    viewAddProfilePucture.setOnClickListener(null);
    viewAddProfilePucture = null;
    viewToc.setOnClickListener(null);
    viewToc = null;
    viewGoBackBtn.setOnClickListener(null);
    viewGoBackBtn = null;
    viewSignInBtn.setOnClickListener(null);
    viewSignInBtn = null;
    viewBirthDate.setOnClickListener(null);
    viewBirthDate = null;
    viewLicenseRenewalDate.setOnClickListener(null);
    viewLicenseRenewalDate = null;
    viewPassportExpiryDate.setOnClickListener(null);
    viewPassportExpiryDate = null;
    viewNationality.setOnClickListener(null);
    viewNationality = null;
    viewTvTOC.setOnClickListener(null);
    viewTvTOC = null;
    viewSignUpBtn.setOnClickListener(null);
    viewSignUpBtn = null;
  }
}
