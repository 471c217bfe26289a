/*
 * Wires a DashBoardActivity to its layout through ButterKnife. The constructor puts layouts,
 * labels, images, rating controls and a switch into the activity's fields, then attaches debounced
 * click listeners that pass button taps to the activity's handlers. Of the twelve button bindings,
 * only the rating submit button is also stored on the activity. So every listener-bearing view is
 * kept in this object's fields for cleanup. unbind clears the activity's fields, detaches each
 * listener and drops these references, and it may run only once.
 */
package com.data.uber.goods.driver.app.activity.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.uber.goods.driver.app.R;

public class DashBoardActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls it and uses that null to reject a second call.
   */
  private DashBoardActivity target;

  /**
   * Holds the rating submit button so unbind can remove its listener; the activity also receives
   * it as submitBtn.
   */
  private View viewRatingSubmitBtn;

  /**
   * The other eleven view* fields are the only references to their buttons, because those bindings
   * are method-only. Without them unbind could not detach their listeners.
   */
  private View viewRequestAcceptBtn;

  private View viewOnTheWayBtn;

  private View viewStartTripBtn;

  private View viewEndTripBtn;

  private View viewRequestRejectBtn;

  private View viewEndTripCancelBtn;

  private View viewOnTheWayCancelBtn;

  private View viewStartTripCancelBtn;

  private View viewContactBtnOnTheWay;

  private View viewContactBtnStartTrip;

  private View viewContactBtnEndTrip;

  /**
   * Binds against the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  @UiThread
  public DashBoardActivity_ViewBinding(DashBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of an unexpected class throws instead of
   * leaving a field null, and the message string names the binding.
   */
  @UiThread
  public DashBoardActivity_ViewBinding(final DashBoardActivity target, View source) {
    this.target = target;

    View view;
    // Four LinearLayouts and a ScrollView are bound as fields only, with no listeners, so unbind
    // just nulls them.
    target.acceptRequestFromCustomer = Utils.findRequiredViewAsType(source, R.id.acceptRequestFromCustomer, "field 'acceptRequestFromCustomer'", LinearLayout.class);
    target.startTrip = Utils.findRequiredViewAsType(source, R.id.startTrip, "field 'startTrip'", LinearLayout.class);
    target.endTrip = Utils.findRequiredViewAsType(source, R.id.endTrip, "field 'endTrip'", LinearLayout.class);
    target.onTheWay = Utils.findRequiredViewAsType(source, R.id.onTheWay, "field 'onTheWay'", LinearLayout.class);
    target.tripPayment = Utils.findRequiredViewAsType(source, R.id.tripPayment, "field 'tripPayment'", ScrollView.class);
    target.userDashboardName = Utils.findRequiredViewAsType(source, R.id.userDashboardName, "field 'userDashboardName'", TextView.class);
    // The driverRating field is bound to the id userRating. The names differ, so a layout edit
    // must keep that id.
    target.driverRating = Utils.findRequiredViewAsType(source, R.id.userRating, "field 'driverRating'", TextView.class);
    // One lookup serves both the submitBtn field, cast to Button, and the submitBtnOnClick
    // listener.
    view = Utils.findRequiredView(source, R.id.ratingSubmitBtn, "field 'submitBtn' and method 'submitBtnOnClick'");
    target.submitBtn = Utils.castView(view, R.id.ratingSubmitBtn, "field 'submitBtn'", Button.class);
    viewRatingSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitBtnOnClick();
      }
    });
    target.ratingComment = Utils.findRequiredViewAsType(source, R.id.ratingComment, "field 'ratingComment'", EditText.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.sourceLocation = Utils.findRequiredViewAsType(source, R.id.sourceLocation, "field 'sourceLocation'", TextView.class);
    target.destinationLocation = Utils.findRequiredViewAsType(source, R.id.destinationLocation, "field 'destinationLocation'", TextView.class);
    // Name, image and rating views are bound once per id, each to its own field. Nothing here
    // links the per-stage copies, so each is a separate view.
    target.txtNameOnTheWay = Utils.findRequiredViewAsType(source, R.id.txtNameOnTheWay, "field 'txtNameOnTheWay'", TextView.class);
    target.txtNameStartTrip = Utils.findRequiredViewAsType(source, R.id.txtNameStartTrip, "field 'txtNameStartTrip'", TextView.class);
    target.txtNameEndTrip = Utils.findRequiredViewAsType(source, R.id.txtNameEndTrip, "field 'txtNameEndTrip'", TextView.class);
    target.customerImageOnTheWay = Utils.findRequiredViewAsType(source, R.id.customerImageOnTheWay, "field 'customerImageOnTheWay'", ImageView.class);
    target.driverImage = Utils.findRequiredViewAsType(source, R.id.driverImage, "field 'driverImage'", ImageView.class);
    target.customerImageStartTrip = Utils.findRequiredViewAsType(source, R.id.customerImageStartTrip, "field 'customerImageStartTrip'", ImageView.class);
    target.customerImageEndTrip = Utils.findRequiredViewAsType(source, R.id.customerImageEndTrip, "field 'customerImageEndTrip'", ImageView.class);
    target.customerImageRating = Utils.findRequiredViewAsType(source, R.id.customerImageRating, "field 'customerImageRating'", ImageView.class);
    target.customerNameRating = Utils.findRequiredViewAsType(source, R.id.customerNameRating, "field 'customerNameRating'", TextView.class);
    target.amountRating = Utils.findRequiredViewAsType(source, R.id.amountRating, "field 'amountRating'", TextView.class);
    target.paymentType = Utils.findRequiredViewAsType(source, R.id.paymentType, "field 'paymentType'", TextView.class);
    target.tvCustomerRatingAcceptedRequest = Utils.findRequiredViewAsType(source, R.id.tvCustomerRatingAcceptedRequest, "field 'tvCustomerRatingAcceptedRequest'", TextView.class);
    target.tvCustomerRatingStartTrip = Utils.findRequiredViewAsType(source, R.id.tvCustomerRatingStartTrip, "field 'tvCustomerRatingStartTrip'", TextView.class);
    target.tvCustomerRatingEndTrip = Utils.findRequiredViewAsType(source, R.id.tvCustomerRatingEndTrip, "field 'tvCustomerRatingEndTrip'", TextView.class);
    target.tvCustomerRatingOnTheWay = Utils.findRequiredViewAsType(source, R.id.tvCustomerRatingOnTheWay, "field 'tvCustomerRatingOnTheWay'", TextView.class);
    // toggleOnlinePresence is a SwitchCompat bound as a field only. No listener is set here, so
    // any reaction to toggling must be wired up elsewhere.
    target.toggleOnlinePresence = Utils.findRequiredViewAsType(source, R.id.toggleOnlinePresence, "field 'toggleOnlinePresence'", SwitchCompat.class);
    target.tvOnlinePresenceLabel = Utils.findRequiredViewAsType(source, R.id.tvOnlinePresenceLabel, "field 'tvOnlinePresenceLabel'", TextView.class);
    // Method-only bindings start here. Each view is found, saved in its view* field and given a
    // debounced listener, but it is never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.requestAcceptBtn, "method 'acceptRequestbtnClicked'");
    viewRequestAcceptBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.acceptRequestbtnClicked();
      }
    });
    // onTheWayBtn, startTripBtn and endTripBtn each call their own handler. This binding imposes
    // no order between them.
    view = Utils.findRequiredView(source, R.id.onTheWayBtn, "method 'onWayBtnClicked'");
    viewOnTheWayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWayBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.startTripBtn, "method 'startTripBtnClicked'");
    viewStartTripBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startTripBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.endTripBtn, "method 'endTripBtnClicked'");
    viewEndTripBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.endTripBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.requestRejectBtn, "method 'rejectRequestBtnClicked'");
    viewRequestRejectBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rejectRequestBtnClicked();
      }
    });
    // There are three cancel buttons, each routed to a separate handler: onTheWaycancelBtnClicked,
    // startTripcancelBtnClicked and endTripcancelBtnClicked.
    view = Utils.findRequiredView(source, R.id.onTheWayCancelBtn, "method 'onTheWaycancelBtnClicked'");
    viewOnTheWayCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTheWaycancelBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.startTripCancelBtn, "method 'startTripcancelBtnClicked'");
    viewStartTripCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startTripcancelBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.endTripCancelBtn, "method 'endTripcancelBtnClicked'");
    viewEndTripCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.endTripcancelBtnClicked();
      }
    });
    // The contact buttons likewise map one to one onto callCustomerOnTheWay, callCustomerStartTrip
    // and callCustomerEndTrip.
    view = Utils.findRequiredView(source, R.id.contactBtnOnTheWay, "method 'callCustomerOnTheWay'");
    viewContactBtnOnTheWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callCustomerOnTheWay();
      }
    });
    view = Utils.findRequiredView(source, R.id.contactBtnStartTrip, "method 'callCustomerStartTrip'");
    viewContactBtnStartTrip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callCustomerStartTrip();
      }
    });
    view = Utils.findRequiredView(source, R.id.contactBtnEndTrip, "method 'callCustomerEndTrip'");
    viewContactBtnEndTrip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callCustomerEndTrip();
      }
    });
  }

  /**
   * Reverses the constructor. CallSuper requires an overriding subclass to call this.
   */
  @Override
  @CallSuper
  public void unbind() {
    DashBoardActivity target = this.target;
    // After the first call target is null, and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as unbound even if a later line throws.
    this.target = null;

    // Clears the 29 activity fields assigned in the constructor, in the same order. A new field
    // binding needs a matching line here.
    target.acceptRequestFromCustomer = null;
    target.startTrip = null;
    target.endTrip = null;
    target.onTheWay = null;
    target.tripPayment = null;
    target.userDashboardName = null;
    target.driverRating = null;
    target.submitBtn = null;
    target.ratingComment = null;
    target.ratingBar = null;
    target.sourceLocation = null;
    target.destinationLocation = null;
    target.txtNameOnTheWay = null;
    target.txtNameStartTrip = null;
    target.txtNameEndTrip = null;
    target.customerImageOnTheWay = null;
    target.driverImage = null;
    target.customerImageStartTrip = null;
    target.customerImageEndTrip = null;
    target.customerImageRating = null;
    target.customerNameRating = null;
    target.amountRating = null;
    target.paymentType = null;
    target.tvCustomerRatingAcceptedRequest = null;
    target.tvCustomerRatingStartTrip = null;
    target.tvCustomerRatingEndTrip = null;
    target.tvCustomerRatingOnTheWay = null;
    target.toggleOnlinePresence = null;
    target.tvOnlinePresenceLabel = null;

    // Each listener is detached before its reference is dropped, because each anonymous listener
    // captures target and would keep the activity reachable from a live view. All twelve fields
    // are non-null here, since the constructor sets them all before it can return.
    viewRatingSubmitBtn.setOnClickListener(null);
    viewRatingSubmitBtn = null;
    viewRequestAcceptBtn.setOnClickListener(null);
    viewRequestAcceptBtn = null;
    viewOnTheWayBtn.setOnClickListener(null);
    viewOnTheWayBtn = null;
    viewStartTripBtn.setOnClickListener(null);
    viewStartTripBtn = null;
    viewEndTripBtn.setOnClickListener(null);
    viewEndTripBtn = null;
    viewRequestRejectBtn.setOnClickListener(null);
    viewRequestRejectBtn = null;
    viewOnTheWayCancelBtn.setOnClickListener(null);
    viewOnTheWayCancelBtn = null;
    viewStartTripCancelBtn.setOnClickListener(null);
    viewStartTripCancelBtn = null;
    viewEndTripCancelBtn.setOnClickListener(null);
    viewEndTripCancelBtn = null;
    viewContactBtnOnTheWay.setOnClickListener(null);
    viewContactBtnOnTheWay = null;
    viewContactBtnStartTrip.setOnClickListener(null);
    viewContactBtnStartTrip = null;
    viewContactBtnEndTrip.setOnClickListener(null);
    viewContactBtnEndTrip = null;
  }
}
