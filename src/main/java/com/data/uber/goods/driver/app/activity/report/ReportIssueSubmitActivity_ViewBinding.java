/*
 * Connects ReportIssueSubmitActivity's issue text field and its cancel and submit buttons to views
 * found under a root view. The button clicks are routed through debouncing listeners to
 * onClickCancelButton and onClickSubmitReport, and unbind clears the fields and both listeners.
 */
package com.data.uber.goods.driver.app.activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.uber.goods.driver.app.R;

public class ReportIssueSubmitActivity_ViewBinding implements Unbinder {
  private ReportIssueSubmitActivity target;

  private View cancelButtonView;

  private View submitReportView;

  @UiThread
  public ReportIssueSubmitActivity_ViewBinding(ReportIssueSubmitActivity target) {
    // The activity's window decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportIssueSubmitActivity_ViewBinding(final ReportIssueSubmitActivity target,
      View source) {
    this.target = target;

    View view;
    // Any of the three views missing makes the lookup throw, with a message naming the field, and
    // for the buttons also the method.
    target.reportIssueField = Utils.findRequiredViewAsType(source, R.id.reportIssueField, "field 'reportIssueField'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onClickCancelButton'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
    // The button views are kept so unbind can detach their listeners.
    cancelButtonView = view;
    // The debouncing listener drops rapid repeat taps on cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancelButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitReport, "field 'submitReport' and method 'onClickSubmitReport'");
    target.submitReport = Utils.castView(view, R.id.submitReport, "field 'submitReport'", Button.class);
    submitReportView = view;
    // A debounced click means a quick double tap on submit leads to a single onClickSubmitReport
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmitReport();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportIssueSubmitActivity target = this.target;
    // Calling unbind a second time throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so they no longer hold the views.
    target.reportIssueField = null;
    target.cancelButton = null;
    target.submitReport = null;

    // Detaching the listeners stops any later taps from reaching the activity's handlers.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    submitReportView.setOnClickListener(null);
    submitReportView = null;
  }
}
