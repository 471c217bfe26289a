/*
 * Connects RatingActivity's submit button and rating bar to views found under a root view. Button
 * clicks go through a debouncing listener to submitRating, and unbind clears the fields and the
 * listener.
 */
package com.data.uber.goods.driver.app.activity.rating;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.uber.goods.driver.app.R;

public class RatingActivity_ViewBinding implements Unbinder {
  private RatingActivity target;

  private View ratingSubmitBtnView;

  @UiThread
  public RatingActivity_ViewBinding(RatingActivity target) {
    // The activity's window decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatingActivity_ViewBinding(final RatingActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes this throw, and the message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.ratingSubmitBtn, "field 'ratingSubmitBtn' and method 'submitRating'");
    target.ratingSubmitBtn = Utils.castView(view, R.id.ratingSubmitBtn, "field 'ratingSubmitBtn'", Button.class);
    // The view is kept so unbind can detach its listener.
    ratingSubmitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitRating();
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingSubmitBtn = null;
    target.ratingBar = null;

    ratingSubmitBtnView.setOnClickListener(null);
    ratingSubmitBtnView = null;
  }
}
