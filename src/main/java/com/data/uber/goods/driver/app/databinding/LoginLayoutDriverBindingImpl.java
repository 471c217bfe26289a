/*
 * Implements the login binding, keeping the e-mail and password fields and a LoginCredentials
 * object in step in both directions. setLogin or invalidateAll marks a dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits under a lock and copies username and
 * password into the fields. After invalidateAll it also attaches text watchers, whose inverse
 * listeners write edits back into the current credentials. Bit 0x1 comes only from setLogin and
 * bit 0x2 only from invalidateAll. The constructor calls invalidateAll last, so the first pass
 * fills the fields and installs the watchers.
 */
package com.data.uber.goods.driver.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.model.authentication.LoginCredentials;

public class LoginLayoutDriverBindingImpl extends LoginLayoutDriverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts the views found by id at array indexes 3 to 8; the root and both text
        // fields take indexes 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 3);
        sViewsWithIds.put(R.id.mainOverlay, 4);
        sViewsWithIds.put(R.id.imageView2, 5);
        sViewsWithIds.put(R.id.loginBtn, 6);
        sViewsWithIds.put(R.id.forgotPasswordBtn, 7);
        sViewsWithIds.put(R.id.createAccountBtn, 8);
    }
    /**
     * Root RelativeLayout, taken from index 0.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // Writes the e-mail field's text back into the bound credentials
    private InverseBindingListener editTextEmailAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String username = TextViewBindingAdapter.getTextString(editTextEmailAddress);
            LoginCredentials login = mLogin;
            // With no credentials bound, the typed text is not stored anywhere.
            if (login != null) {
                login.setUsername(username);
            }
        }
    };

    // Writes the password field's text back into the bound credentials
    private InverseBindingListener editTextPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String password = TextViewBindingAdapter.getTextString(editTextPassword);
            LoginCredentials login = mLogin;
            if (login != null) {
                login.setPassword(password);
            }
        }
    };

    public LoginLayoutDriverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 views, one slot per index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginLayoutDriverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are observed. Each array index is cast to the type the parent expects;
        // for example, index 1 becomes editTextEmailAddress.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.gms.maps.MapView) bindings[3]
            );
        // Their tags are reset to null once the views have been found.
        this.editTextEmailAddress.setTag(null);
        this.editTextPassword.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first rebind both fills the fields and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced. 0x2 alone still passes
                // the 0x3 test in executeBindings, so the text is refreshed too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setLogin or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (2 == variableId) {
            setLogin((LoginCredentials) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogin(@Nullable LoginCredentials Login) {
        this.mLogin = Login;
        synchronized(this) {
            // Marks only the text refresh; the watchers installed earlier stay as they are.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 2, the same id setVariable maps to setLogin.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock. A setLogin that lands during
            // this pass marks a fresh bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginCredentials login = mLogin;
        java.lang.String password = null;
        java.lang.String username = null;

        // After setLogin the flags are 0x1, so the fields get the new username and password, both
        // null when login is null, but the watchers are not reattached. After invalidateAll, 0x2
        // does both.
        if ((dirtyFlags & 0x3L) != 0) {
                if (login != null) {
                    password = login.getPassword();
                    username = login.getUsername();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEmailAddress, username);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPassword, password);
        }
        // The before, on and after callbacks are all null; only the inverse listener is given, and
        // it writes edits back into mLogin.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextEmailAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextEmailAddressandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextPasswordandroidTextAttrChanged);
        }
    }
    /**
     * This all-ones start value is replaced by invalidateAll at the end of the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
