/*
 * Binds a driver registration form to a UserInfo model in both directions: twelve text fields show
 * values read from UserInfo and its nested User, and one listener per field copies each edit back
 * into the model. Construction maps the inflated view tree into a 28-slot array, hands the views
 * to the superclass, clears their tags and marks the binding dirty. setUserInfo sets dirty bit 0x1
 * and invalidateAll sets bit 0x2. executeBindings later consumes those bits: either bit pushes
 * model text into the fields, while only 0x2 attaches the text watchers. The dirty bits are read
 * and written only inside synchronized(this) blocks.
 */
package com.data.uber.goods.driver.app.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.model.authentication.User;
import com.data.uber.goods.driver.app.model.authentication.UserInfo;

/**
 * Its own state is the two root containers, the twelve inverse listeners and the dirty bits; the
 * model reference mUserInfo and the other view fields are inherited, since they are used here but
 * not declared.
 */
public class RegistrationLayoutDriverBindingImpl extends RegistrationLayoutDriverBinding  {

    /**
     * Null because the layout pulls in no included sub-layouts, so mapBindings has nothing extra
     * to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of views that take no bound expression to fixed slots 14 to 27 of
        // the bindings array. Slots 0 to 13 are filled from the tags on bound views: 0 and 1 are
        // the root containers and 2 to 13 are the twelve edit fields.
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index the constructor casts for that view; for
        // example the id registered at 23 is read back as the RadioButton bindings[23], so
        // renumbering one side alone breaks the casts.
        sViewsWithIds.put(R.id.uploadOptionHolder, 14);
        sViewsWithIds.put(R.id.showProfilePicture, 15);
        sViewsWithIds.put(R.id.addProfilePucture, 16);
        sViewsWithIds.put(R.id.radioProfileType, 17);
        sViewsWithIds.put(R.id.radioCompany, 18);
        sViewsWithIds.put(R.id.radioIndividual, 19);
        sViewsWithIds.put(R.id.confirmPassword, 20);
        sViewsWithIds.put(R.id.gender, 21);
        sViewsWithIds.put(R.id.defaultLocation, 22);
        sViewsWithIds.put(R.id.TOC, 23);
        sViewsWithIds.put(R.id.tvTOC, 24);
        sViewsWithIds.put(R.id.signUpBtn, 25);
        sViewsWithIds.put(R.id.goBackBtn, 26);
        sViewsWithIds.put(R.id.signInBtn, 27);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener areaOfInterestandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on each text change of the area-of-interest field once executeBindings has
        // attached the watcher, and stores the field's current text in the model.
        @Override
        public void onChange() {
            // Inverse of userInfo.areaOfInterest
            //         is userInfo.setAreaOfInterest((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(areaOfInterest);
            // localize variables for thread safety
            // userInfo
            UserInfo userInfo = mUserInfo;
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;



            userInfoJavaLangObjectNull = (userInfo) != (null);
            // With no model bound yet the typed text is dropped and lives only in the view until
            // setUserInfo supplies a model.
            if (userInfoJavaLangObjectNull) {




                // The text is stored as typed, an empty string included; no trimming or validation
                // happens at this point.
                userInfo.setAreaOfInterest(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the birth-date field feeding setBirthDate; the date stays free text, with
     * no parsing here.
     */
    private InverseBindingListener birthDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfo.birthDate
            //         is userInfo.setBirthDate((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(birthDate);
            // localize variables for thread safety
            // userInfo
            UserInfo userInfo = mUserInfo;
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;



            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {




                userInfo.setBirthDate(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Writes into the nested User rather than UserInfo, so both objects must exist for the edit to
     * land.
     */
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfo.user.email
            //         is userInfo.user.setEmail((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // userInfo.user
            User userInfoUser = null;
            // userInfo
            UserInfo userInfo = mUserInfo;
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;
            // userInfo.user != null
            boolean userInfoUserJavaLangObjectNull = false;



            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {


                // The User is fetched again on every change, so if the model swaps in a different
                // User, later edits go to the new one.
                userInfoUser = userInfo.getUser();

                userInfoUserJavaLangObjectNull = (userInfoUser) != (null);
                // When UserInfo is set but holds no User, the edit is discarded without any error.
                if (userInfoUserJavaLangObjectNull) {




                    userInfoUser.setEmail(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Feeds the license-number field into setDrivingLicenseNo, with the same single null guard as
     * the other UserInfo fields.
     */
    private InverseBindingListener licenseNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfo.drivingLicenseNo
            //         is userInfo.setDrivingLicenseNo((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(licenseNumber);
            // localize variables for thread safety
            // userInfo
            UserInfo userInfo = mUserInfo;
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;



            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {




                userInfo.setDrivingLicenseNo(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Feeds the renewal-date field into setDrivingLicenseRenewalDate as plain text.
     */
    private InverseBindingListener licenseRenewalDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfo.drivingLicenseRenewalDate
            //         is userInfo.setDrivingLicenseRenewalDate((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(licenseRenewalDate);
            // localize variables for thread safety
            // userInfo
            UserInfo userInfo = mUserInfo;
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;



            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {




                userInfo.setDrivingLicenseRenewalDate(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Feeds the mobile-number field into setMobileNumber; no format checks are applied.
     */
    private InverseBindingListener mobileNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfo.mobileNumber
            //         is userInfo.setMobileNumber((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mobileNumber);
            // localize variables for thread safety
            // userInfo
            UserInfo userInfo = mUserInfo;
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;



            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {




                userInfo.setMobileNumber(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Writes the name into the nested User, guarded at both levels as in the email listener.
     */
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfo.user.name
            //         is userInfo.user.setName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(name);
            // localize variables for thread safety
            // userInfo.user
            User userInfoUser = null;
            // userInfo
            UserInfo userInfo = mUserInfo;
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;
            // userInfo.user != null
            boolean userInfoUserJavaLangObjectNull = false;



            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {


                userInfoUser = userInfo.getUser();

                userInfoUserJavaLangObjectNull = (userInfoUser) != (null);
                if (userInfoUserJavaLangObjectNull) {




                    userInfoUser.setName(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * The nationality field writes the model's string form through setNationalityString.
     */
    private InverseBindingListener nationalityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfo.nationalityString
            //         is userInfo.setNationalityString((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nationality);
            // localize variables for thread safety
            // userInfo
            UserInfo userInfo = mUserInfo;
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;



            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {




                userInfo.setNationalityString(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The view is named for expiry but feeds the model's passportRenewalDate property; renaming
     * either side means updating both this listener and the matching read in executeBindings.
     */
    private InverseBindingListener passportExpiryDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfo.passportRenewalDate
            //         is userInfo.setPassportRenewalDate((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passportExpiryDate);
            // localize variables for thread safety
            // userInfo
            UserInfo userInfo = mUserInfo;
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;



            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {




                userInfo.setPassportRenewalDate(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Feeds the passport-number field into setPassportNumber.
     */
    private InverseBindingListener passportNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfo.passportNumber
            //         is userInfo.setPassportNumber((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passportNumber);
            // localize variables for thread safety
            // userInfo
            UserInfo userInfo = mUserInfo;
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;



            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {




                userInfo.setPassportNumber(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Writes the password into the nested User with the two-level guard. The confirm-password
     * field has no listener, so only this field's text ever reaches the model.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfo.user.password
            //         is userInfo.user.setPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // userInfo.user
            User userInfoUser = null;
            // userInfo
            UserInfo userInfo = mUserInfo;
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;
            // userInfo.user != null
            boolean userInfoUserJavaLangObjectNull = false;



            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {


                userInfoUser = userInfo.getUser();

                userInfoUserJavaLangObjectNull = (userInfoUser) != (null);
                if (userInfoUserJavaLangObjectNull) {




                    userInfoUser.setPassword(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Feeds the work-permit field into setWorkPermitNumber.
     */
    private InverseBindingListener workPermitNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfo.workPermitNumber
            //         is userInfo.setWorkPermitNumber((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(workPermitNumber);
            // localize variables for thread safety
            // userInfo
            UserInfo userInfo = mUserInfo;
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;



            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {




                userInfo.setWorkPermitNumber(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 28-element array, placing tagged views by their
     * tag index and the ids listed in sViewsWithIds by the slot given there.
     */
    public RegistrationLayoutDriverBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private RegistrationLayoutDriverBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable model fields are tracked, which matches
        // onFieldChange always returning false. The casts follow the superclass constructor's
        // parameter order, so a layout change that gives a slot a different view type fails here
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Spinner) bindings[21]
            , (android.widget.Button) bindings[26]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioGroup) bindings[17]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[15]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[14]
            , (android.widget.EditText) bindings[12]
            );
        // Clearing the tags that carried binding indices frees each view's tag for other use; this
        // must come after mapBindings has read them.
        this.areaOfInterest.setTag(null);
        this.birthDate.setTag(null);
        this.email.setTag(null);
        this.licenseNumber.setTag(null);
        this.licenseRenewalDate.setTag(null);
        // The two root containers sit in slots 0 and 1; they receive no bound values but are held
        // here so their tags can be cleared too.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mobileNumber.setTag(null);
        this.name.setTag(null);
        this.nationality.setTag(null);
        this.passportExpiryDate.setTag(null);
        this.passportNumber.setTag(null);
        this.password.setTag(null);
        this.workPermitNumber.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Field initialisers run before this body, so the all-ones starting value of the dirty
        // field is replaced by 0x2 here; the first pass then both fills the fields and attaches
        // the watchers.
        invalidateAll();
    }

    /**
     * Assigns exactly 0x2 instead of OR-ing it in, which drops a pending 0x1 bit; nothing is lost
     * because 0x2 alone passes the 0x3 mask that refreshes all text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; with no included layouts this binding has no child bindings
     * to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers holding only the base binding type. Id 1 is the only variable:
     * any other id returns false and changes nothing, a null value is passed on, and a value that
     * is not a UserInfo throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the userInfo variable
        if (1 == variableId) {
            setUserInfo((com.data.uber.goods.driver.app.model.authentication.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before setting bit 0x1, so the next executeBindings reads the new
     * model; passing null clears all twelve fields at that pass. notifyPropertyChanged(1) informs
     * listeners on this binding, and requestRebind schedules a pass rather than running one, so
     * several calls before it runs collapse into a single pass.
     */
    @Override
    public void setUserInfo(@Nullable com.data.uber.goods.driver.app.model.authentication.UserInfo userInfo) {
        this.mUserInfo = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Nothing observable is registered, so changes made inside UserInfo or User after binding do
     * not refresh the views; they show up only after another setUserInfo or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setUserInfo arriving during the pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model fields
        java.lang.String userInfoAreaOfInterest = null;
        java.lang.String userInfoUserPassword = null;
        java.lang.String userInfoBirthDate = null;
        java.lang.String userInfoWorkPermitNumber = null;
        java.lang.String userInfoPassportRenewalDate = null;
        java.lang.String userInfoPassportNumber = null;
        java.lang.String userInfoDrivingLicenseRenewalDate = null;
        java.lang.String userInfoNationalityString = null;
        java.lang.String userInfoMobileNumber = null;
        // All values start as null, so when the model or its User is missing the matching fields
        // receive null text.
        com.data.uber.goods.driver.app.model.authentication.UserInfo userInfo = mUserInfo;
        java.lang.String userInfoUserEmail = null;
        com.data.uber.goods.driver.app.model.authentication.User userInfoUser = null;
        java.lang.String userInfoUserName = null;
        java.lang.String userInfoDrivingLicenseNo = null;

        // Either a new model (0x1) or a full invalidation (0x2) requires reading the model; for
        // flags 0x1, 0x1 & 0x3 = 1, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // userInfo
                userInfo = mUserInfo;


                // Nothing is read from a null model, and userInfoUser also stays null in that
                // case.
                if (userInfo != null) {
                    // read userInfo.areaOfInterest
                    userInfoAreaOfInterest = userInfo.getAreaOfInterest();
                    // read userInfo.workPermitNumber
                    userInfoWorkPermitNumber = userInfo.getWorkPermitNumber();
                    // read userInfo.nationalityString
                    userInfoNationalityString = userInfo.getNationalityString();
                    // read userInfo.birthDate
                    userInfoBirthDate = userInfo.getBirthDate();
                    // read userInfo.passportRenewalDate
                    userInfoPassportRenewalDate = userInfo.getPassportRenewalDate();
                    // read userInfo.user
                    userInfoUser = userInfo.getUser();
                    // read userInfo.passportNumber
                    userInfoPassportNumber = userInfo.getPassportNumber();
                    // read userInfo.drivingLicenseRenewalDate
                    userInfoDrivingLicenseRenewalDate = userInfo.getDrivingLicenseRenewalDate();
                    // read userInfo.drivingLicenseNo
                    userInfoDrivingLicenseNo = userInfo.getDrivingLicenseNo();
                    // read userInfo.mobileNumber
                    userInfoMobileNumber = userInfo.getMobileNumber();
                }


                // Email, name and password need both levels present; otherwise they keep their
                // null defaults.
                if (userInfoUser != null) {
                    // read userInfo.user.password
                    userInfoUserPassword = userInfoUser.getPassword();
                    // read userInfo.user.email
                    userInfoUserEmail = userInfoUser.getEmail();
                    // read userInfo.user.name
                    userInfoUserName = userInfoUser.getName();
                }
        }
        // Uses the same mask as the read block, so text is written exactly when fresh values were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter leaves a field untouched when its text already equals the value, so a
            // value just typed and copied into the model comes back without disturbing the cursor.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.areaOfInterest, userInfoAreaOfInterest);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.birthDate, userInfoBirthDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.email, userInfoUserEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.licenseNumber, userInfoDrivingLicenseNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.licenseRenewalDate, userInfoDrivingLicenseRenewalDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileNumber, userInfoMobileNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, userInfoUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nationality, userInfoNationalityString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passportExpiryDate, userInfoPassportRenewalDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passportNumber, userInfoPassportNumber);
            // The stored password is written back into its field on every pass that refreshes
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.password, userInfoUserPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.workPermitNumber, userInfoWorkPermitNumber);
        }
        // Only bit 0x2 attaches watchers; for flags 0x1 alone, 0x1 & 0x2 = 0, so the listeners
        // attached earlier stay in place. Only invalidateAll sets 0x2, which first happens during
        // construction.
        if ((dirtyFlags & 0x2L) != 0) {

            // Null before, on and after callbacks leave the inverse listener as the only hook. The
            // adapter replaces any watcher it attached earlier to the same view, so repeated
            // invalidation does not stack listeners.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.areaOfInterest, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, areaOfInterestandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.birthDate, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, birthDateandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.licenseNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, licenseNumberandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.licenseRenewalDate, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, licenseRenewalDateandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileNumberandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nationality, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nationalityandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passportExpiryDate, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passportExpiryDateandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passportNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passportNumberandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            // This is the last watcher attached; after it every field reports edits back through
            // its listener, subject to the null guards on UserInfo and User.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.workPermitNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, workPermitNumberandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
