/*
 * Declares the view references and the bound LoginCredentials for the login_layout_driver layout,
 * plus static entry points that create such a binding. Every inflate and bind overload ends in a
 * DataBindingUtil call with R.layout.login_layout_driver and casts the result to this type. When
 * the caller passes no component, DataBindingUtil's default component is used. The views are final
 * and set once in the constructor. The credentials are read through getLogin and replaced only
 * through the abstract setLogin, which LoginLayoutDriverBindingImpl implements.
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
import android.widget.LinearLayout;

import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.model.authentication.LoginCredentials;
import com.google.android.gms.maps.MapView;

public abstract class LoginLayoutDriverBinding extends ViewDataBinding {
  @NonNull
  public final Button createAccountBtn;

  @NonNull
  public final EditText editTextEmailAddress;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final Button forgotPasswordBtn;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LinearLayout mainOverlay;

  @NonNull
  public final MapView mapView;

  /**
   * Null until a binding stores credentials; getLogin returns it as is.
   */
  @Bindable
  protected LoginCredentials mLogin;

  /**
   * The parent constructor first receives the component, the root and the number of observed local
   * fields; then each view passed in is stored once.
   */
  protected LoginLayoutDriverBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button createAccountBtn, EditText editTextEmailAddress,
      EditText editTextPassword, Button forgotPasswordBtn, ImageView imageView2, Button loginBtn,
      LinearLayout mainOverlay, MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createAccountBtn = createAccountBtn;
    this.editTextEmailAddress = editTextEmailAddress;
    this.editTextPassword = editTextPassword;
    this.forgotPasswordBtn = forgotPasswordBtn;
    this.imageView2 = imageView2;
    this.loginBtn = loginBtn;
    this.mainOverlay = mainOverlay;
    this.mapView = mapView;
  }

  /**
   * The implementation stores the credentials, marks the binding dirty and schedules the fields to
   * be refreshed from them.
   */
  public abstract void setLogin(@Nullable LoginCredentials login);

  @Nullable
  public LoginCredentials getLogin() {
    return mLogin;
  }

  @NonNull
  public static LoginLayoutDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginLayoutDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated layout to root; false only uses root for layout
    // parameters.
    return (LoginLayoutDriverBinding)DataBindingUtil.inflate(inflater, R.layout.login_layout_driver, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LoginLayoutDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginLayoutDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated with no parent and not attached.
    return (LoginLayoutDriverBinding)DataBindingUtil.inflate(inflater, R.layout.login_layout_driver, null, false, bindingComponent);
  }

  public static LoginLayoutDriverBinding bind(@NonNull View view) {
    // Binds a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LoginLayoutDriverBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (LoginLayoutDriverBinding)bind(bindingComponent, view, R.layout.login_layout_driver);
  }
}
