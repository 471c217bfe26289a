/*
 * Binds LoginActivity's email field, password field and forgot-password button from a view tree,
 * and routes button clicks to the activity's forgetPasswordClick through a debouncing listener.
 * The one-argument constructor searches the window's decor view, so it needs the activity's
 * content view to be set already. unbind reverses the wiring: it nulls the three fields and
 * detaches the click listener, and it may run only once.
 */
package com.data.uber.goods.driver.app.activity.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.uber.goods.driver.app.R;

public class LoginActivity_ViewBinding implements Unbinder {

  private LoginActivity target;

  /**
   * The button is kept here as well, so unbind can still remove its listener after the target's
   * field has been nulled.
   */
  private View forgetPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.editTextEmailAddress = Utils
            .findRequiredViewAsType(source, R.id.editTextEmailAddress,
        "field 'editTextEmailAddress'", EditText.class);
    target.editTextPassword = Utils
            .findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'",
        EditText.class);
    // The same lookup serves both the field and the click method, and its description names both
    // for ButterKnife's missing-view error.
    view = Utils.findRequiredView(source, R.id.forgotPasswordBtn, "field 'forgetPassword' and method 'forgetPasswordClick'");
      target.forgetPassword = Utils.castView(view, R.id.forgotPasswordBtn, "field 'forgetPassword'", Button.class);
      forgetPasswordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.forgetPasswordClick();
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.editTextEmailAddress = null;
    target.editTextPassword = null;
    target.forgetPassword = null;

    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
