/*
 * Runs a driver's trip screen: a map with the car, the route and the pickup and destination
 * markers, one panel per trip step, an online switch and a rating form. Trip progress is kept in
 * the "tripState" preference. tripStateCheck reads it at creation, broadcasts and presenter
 * callbacks rewrite it, and tripStage mirrors it in memory for the map and location code. Button
 * taps send requests through DashboardPresenter, and its callbacks store the next step and swap
 * the visible panel. Each location fix moves the car marker and asks for fresh directions, which
 * setDirection turns into a polyline and markers, while a background thread posts the position
 * every 20 seconds during later stages.
 */
package com.data.uber.goods.driver.app.activity.dashboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.uber.goods.driver.app.AppEngine;
import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.BaseUIController;
import com.data.uber.goods.driver.app.model.OnlinePresence;
import com.data.uber.goods.driver.app.model.authentication.UserInfo;
import com.data.uber.goods.driver.app.model.mytrips.AcceptTrip;
import com.data.uber.goods.driver.app.model.mytrips.CustomerProfile;
import com.data.uber.goods.driver.app.model.rating.Rating;
import com.data.uber.goods.driver.app.presenter.dashboard.DashboardPresenter;
import com.data.uber.goods.driver.app.util.GmapView;
import com.data.uber.goods.driver.app.util.GoogleMapLocationListner;
import com.data.uber.goods.driver.app.util.GoogleMapView;
import com.data.uber.goods.driver.app.util.LocaleHelper;
import com.data.uber.goods.driver.app.view.dashboard.DashboardInterface;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as the view for DashboardPresenter, as the listener for location updates from the shared
 * map helper, and as the map-loaded callback, so markers can be placed once the map is ready.
 */
public class DashBoardActivity extends BaseUIController implements GoogleMapLocationListner, DashboardInterface, GoogleMap.OnMapLoadedCallback {
    @BindView(R.id.acceptRequestFromCustomer)
    LinearLayout acceptRequestFromCustomer;
    @BindView(R.id.destinationLocation)
    TextView destinationLocation;
    @BindView(R.id.sourceLocation)
    TextView sourceLocation;
    @BindView(R.id.txtNameStartTrip)
    TextView txtNameStartTrip;
    @BindView(R.id.userDashboardName)
    TextView userDashboardName;
    @BindView(R.id.userRating)
    TextView driverRating;
    @BindView(R.id.driverImage)
    ImageView driverImage;

    @BindView(R.id.toggleOnlinePresence)
    SwitchCompat toggleOnlinePresence;
    @BindView(R.id.tvOnlinePresenceLabel)
    TextView tvOnlinePresenceLabel;

    @BindView(R.id.txtNameOnTheWay)
    TextView txtNameOnTheWay;

    @BindView(R.id.onTheWay)
    LinearLayout onTheWay;

    @BindView(R.id.startTrip)
    LinearLayout startTrip;
    @BindView(R.id.tvCustomerRatingAcceptedRequest)
    TextView tvCustomerRatingAcceptedRequest;
    @BindView(R.id.tvCustomerRatingStartTrip)
    TextView tvCustomerRatingStartTrip;
    @BindView(R.id.tvCustomerRatingEndTrip)
    TextView tvCustomerRatingEndTrip;

    @BindView(R.id.endTrip)
    LinearLayout endTrip;

    @BindView(R.id.txtNameEndTrip)
    TextView txtNameEndTrip;

    @BindView(R.id.tripPayment)
    ScrollView tripPayment;
    @BindView(R.id.amountRating)
    TextView amountRating;
    @BindView(R.id.paymentType)
    TextView paymentType;

    @BindView(R.id.ratingComment)
    EditText ratingComment;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.customerImageRating)
    ImageView customerImageRating;
    @BindView(R.id.customerNameRating)
    TextView customerNameRating;
    @BindView(R.id.ratingSubmitBtn)
    Button submitBtn;
    @BindView(R.id.customerImageOnTheWay)
    ImageView customerImageOnTheWay;
    @BindView(R.id.customerImageStartTrip)
    ImageView customerImageStartTrip;
    @BindView(R.id.tvCustomerRatingOnTheWay)
    TextView tvCustomerRatingOnTheWay;
    @BindView(R.id.customerImageEndTrip)
    ImageView customerImageEndTrip;


    /**
     * Map wrapper created in init. Its GoogleMap can be null until ready, which onLocationChanged
     * checks before drawing.
     */
    GmapView gmapView;
    /**
     * Route built by setDirection, or null when no result came back. It is kept so the polyline
     * can be drawn again on the first fix or on map load.
     */
    PolylineOptions routeOptions;
    /**
     * Each item is removed before it is re-added, so the map holds at most one of each. carMarker
     * is created on the first fix and only moved after that.
     */
    Marker pickupMarker, destinationMarker, carMarker;
    Polyline routePolyline;
    /**
     * Last fix and the car marker's rotation. The background thread posts them, and
     * updateDirection uses the fix from stage 4 on.
     */
    Location currentLocation;
    float currentRotation;
    private DashboardPresenter dashboardPresenter;
    /**
     * Set by getCustomerProfile. It is null until the first profile arrives, and the call buttons
     * do nothing until then.
     */
    CustomerProfile customerProfile;
    /**
     * Two-slot latitude/longitude arrays. setDirection fills them from the ends of the route and
     * setMarkers reads them.
     */
    double[] pickupLatLng, destinationLatLng;

    /**
     * isFirstLocation makes onLocationChanged create the car marker and zoom only once, then only
     * animate the marker.
     */
    boolean isPendingUpdate = false, isFirstLocation = true;

    /**
     * Local receiver for the "NotificationReceived" action. It is recreated on each start and
     * unregistered at destroy.
     */
    BroadcastReceiver tripReceiver;

    int tripStage = 0; // 1 for Accept 2 for onTheWay 3 for StartTrip 4 for End Trip  0 for ClearUI
    /**
     * Loop flag for the location thread. onDestroy clears it so the loop ends after its current
     * pass.
     */
    boolean isRunning = true;
    /** Sends the driver's location while a trip runs; stopped at destroy. */
    Thread thread;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout type is set before the base setup runs, the dashboard layout
        // is added after it, and init then binds views that must already be inflated.
        setLayoutType("drawerLayout");
        super.onCreate(savedInstanceState);
        addLayout(R.layout.activity_dashboard);
        init(savedInstanceState);
    }

    /**
     * Rebuilds the screen from the launch intent and the stored trip state. A launch with a
     * non-empty tripId either records a payment (id "7") or stores the new request's details as
     * acceptRequest. Ids 5 and 6 then wipe that state again. The stored state then picks the stage
     * and panel: acceptRequest is 1, onTheWay 2, startTrip 3, endTrip 4, and paymentRcv is 0 with
     * the payment panel shown.
     */
    private void tripStateCheck() {
        final Bundle data = getIntent().getExtras();
        if (data != null) {
            if (data.getString("tripId") != null && !data.getString("tripId").isEmpty()) {
                // Extras with a non-empty tripId must also carry "id", since equals is called on
                // it directly.
                if (data.getString("id").equals("7")) {
                    AppEngine.getInstance().sharedPrefUtils.putPref("amount", data.getString("amount"), this);
                    AppEngine.getInstance().sharedPrefUtils.putPref("medium", data.getString("medium"), this);
                    AppEngine.getInstance().animation.slideUp(tripPayment, 500);
                    AppEngine.getInstance().sharedPrefUtils.putPref("tripState", "paymentRcv", this);

                } else {
                    // Every id other than 7 takes this branch, including 5 and 6, so cancel
                    // launches also overwrite the stored trip details before the reset below.
                    AppEngine.getInstance().sharedPrefUtils.putPref("tripState", "acceptRequest", this);
                    AppEngine.getInstance().sharedPrefUtils.putPref("tripId", data.getString("tripId"), this);
                    AppEngine.getInstance().sharedPrefUtils.putPref("pickUp", data.getString("pickUp"), this);
                    AppEngine.getInstance().sharedPrefUtils.putPref("destination", data.getString("destination"), this);
                    AppEngine.getInstance().sharedPrefUtils.putPref("pickUpStr", data.getString("pickUpStr"), this);
                    AppEngine.getInstance().sharedPrefUtils.putPref("destinationStr", data.getString("destinationStr"), this);
                    AppEngine.getInstance().sharedPrefUtils.putPref("customerId", data.getString("customerId"), this);
                }
                // After this reset the stored state matches none of the branches below, so no trip
                // panel is shown.
                if (data.getString("id").equals("5")) {
                    AppEngine.getInstance().sharedPrefUtils.putPref("tripState", "", getApplicationContext());
                    updateUIafterCancellingAnyTrip();
                }
                if (data.getString("id").equals("6")) {
                    AppEngine.getInstance().sharedPrefUtils.putPref("tripState", "", getApplicationContext());
                    updateUIafterCancellingAnyTrip();
                }
            }
        }
        if (AppEngine.getInstance().sharedPrefUtils.getPref("tripState", this).equals("acceptRequest")) {
            tripStage = 1;
            onTheWay.setVisibility(View.GONE);
            startTrip.setVisibility(View.GONE);
            endTrip.setVisibility(View.GONE);
            // Addresses are shown as stored. The customerId goes to the presenter, whose
            // getCustomerProfile callback fills names, ratings and photos in every panel.
            sourceLocation.setText(AppEngine.getInstance().sharedPrefUtils.getPref("pickUpStr", this));
            destinationLocation.setText(AppEngine.getInstance().sharedPrefUtils.getPref("destinationStr", this));
            dashboardPresenter.getCustomerProfile(AppEngine.getInstance().sharedPrefUtils.getPref("customerId", this));
            acceptRequestFromCustomer.setVisibility(View.VISIBLE);

        } else if (AppEngine.getInstance().sharedPrefUtils.getPref("tripState", this).equals("onTheWay")) {
            tripStage = 2;
            acceptRequestFromCustomer.setVisibility(View.GONE);
            startTrip.setVisibility(View.GONE);
            endTrip.setVisibility(View.GONE);
            dashboardPresenter.getCustomerProfile(AppEngine.getInstance().sharedPrefUtils.getPref("customerId", this));

            onTheWay.setVisibility(View.VISIBLE);
        } else if (AppEngine.getInstance().sharedPrefUtils.getPref("tripState", this).equals("startTrip")) {
            tripStage = 3;
            onTheWay.setVisibility(View.GONE);
            endTrip.setVisibility(View.GONE);
            dashboardPresenter.getCustomerProfile(AppEngine.getInstance().sharedPrefUtils.getPref("customerId", this));
            startTrip.setVisibility(View.VISIBLE);
        } else if (AppEngine.getInstance().sharedPrefUtils.getPref("tripState", this).equals("endTrip")) {
            tripStage = 4;
            onTheWay.setVisibility(View.GONE);
            startTrip.setVisibility(View.GONE);
            dashboardPresenter.getCustomerProfile(AppEngine.getInstance().sharedPrefUtils.getPref("customerId", this));
            endTrip.setVisibility(View.VISIBLE);
        } else if (AppEngine.getInstance().sharedPrefUtils.getPref("tripState", this).equals("paymentRcv")) {
            tripStage = 0;
            dashboardPresenter.getCustomerProfile(AppEngine.getInstance().sharedPrefUtils.getPref("customerId", this));
            // The amount gets an "SAR " prefix: a stored "25" shows "SAR 25". A medium of "0"
            // means cash, and any other value means electronic payment.
            amountRating.setText("SAR " + AppEngine.getInstance().sharedPrefUtils.getPref("amount", this));
            if (AppEngine.getInstance().sharedPrefUtils.getPref("medium", this).equals("0")) {
                paymentType.setText(getString(R.string.cash_collected));
            } else
                paymentType.setText(getString(R.string.electronically_paid));
            AppEngine.getInstance().animation.slideUp(tripPayment, 500);

        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver of an earlier start is replaced, so each broadcast is handled once.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tripReceiver);
        tripReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceived(context, intent);
            }
        };
        // Only local broadcasts with the action "NotificationReceived" reach onReceived.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                (tripReceiver),
                new IntentFilter("NotificationReceived")
        );
    }

    /**
     * Only the "tripState" int is read from the broadcast, so the broadcast must carry extras.
     * Trip details, amount and medium come from preferences, so they must already be stored when
     * the broadcast arrives. State 0 shows and stores a new request, 7 shows the payment panel, and
     * 5 and 6 clear the trip.
     */
    public void onReceived(Context context, Intent intent) {
        int state = intent.getExtras().getInt("tripState");
        if (state == 0) {
            // Stage 1, kept as in tripStateCheck, so the request survives a restart.
            tripStage = 1;
            AppEngine.getInstance().sharedPrefUtils.putPref("tripState", "acceptRequest", this);
            // Once the request is shown, all of the app's notifications are removed, including the
            // one that carried it.
            NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (nMgr != null) {
                nMgr.cancelAll();
            }
            sourceLocation.setText(AppEngine.getInstance().sharedPrefUtils.getPref("pickUpStr", this));
            destinationLocation.setText(AppEngine.getInstance().sharedPrefUtils.getPref("destinationStr", this));
            dashboardPresenter.getCustomerProfile(AppEngine.getInstance().sharedPrefUtils.getPref("customerId", this));
            acceptRequestFromCustomer.setVisibility(View.VISIBLE);
        }
        if (state == 7) {
            amountRating.setText("SAR " + AppEngine.getInstance().sharedPrefUtils.getPref("amount", this));
            if (AppEngine.getInstance().sharedPrefUtils.getPref("medium", this).equals("0")) {
                paymentType.setText(getString(R.string.cash_collected));
            } else {
                paymentType.setText(getString(R.string.electronically_paid));
            }
            // The profile is fetched again so the rating panel shows the customer's name and
            // photo.
            dashboardPresenter.getCustomerProfile(AppEngine.getInstance().sharedPrefUtils.getPref("customerId", this));
            AppEngine.getInstance().animation.slideUp(tripPayment, 500);

        }
        if (state == 5) {
            updateUIafterCancellingAnyTrip();
        }
        if (state == 6) {
            updateUIafterCancellingAnyTrip();
        }
    }

    /**
     * Resets to stage 0, removes the route and the pickup and destination markers, and hides all
     * four trip panels. The car marker stays, and the payment panel is not touched.
     */
    private void updateUIafterCancellingAnyTrip() {
        AppEngine.getInstance().sharedPrefUtils.clearPref("tripState", this);
        tripStage = 0;
        if (pickupMarker != null) {
            pickupMarker.remove();
        }
        if (destinationMarker != null) {
            destinationMarker.remove();
        }
        if (routePolyline != null) {
            routePolyline.remove();
        }
        acceptRequestFromCustomer.setVisibility(View.GONE);
        onTheWay.setVisibility(View.GONE);
        startTrip.setVisibility(View.GONE);
        endTrip.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets this activity as the shared location listener again on each resume, so updates
        // reach it after it returns to the foreground.
        AppEngine.getInstance().googleMapView.setGoogleMapLocationListner(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops trip broadcasts and ends the location loop. The interrupt wakes the thread from
        // its sleep, and the thread runs one more check before it sees isRunning false.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tripReceiver);
        isRunning = false;
        thread.interrupt();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void init(Bundle savedInstanceState) {
        // Views must be bound before anything below uses them, including tripStateCheck and the
        // switch listener.
        ButterKnife.bind(this);
        gmapView = new GmapView();
        gmapView.setLoadCustomMarker(true);
        gmapView.initView(this, findViewById(R.id.mapView), savedInstanceState, true);
        // A MapView needs its lifecycle calls forwarded, so onStart is called on it by hand here.
        gmapView.getMapView().onStart();
        AppEngine.getInstance().googleMapView.setGoogleMapLocationListner(this);
        // Check current permissions
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, GoogleMapView.LOCATION_PERMISSION_REQUEST);
        // The presenter must exist before tripStateCheck runs, because that method calls it for
        // the customer profile.
        dashboardPresenter = new DashboardPresenter(this, this);
        dashboardPresenter.getDriverProfile();
        tripStateCheck();
        // Captured for the thread below, where this would mean the Runnable.
        DashBoardActivity activity = this;
        // Allocated once and never replaced. setDirection writes into them and setMarkers reads
        // them.
        destinationLatLng = new double[2];
        pickupLatLng = new double[2];
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread and reads tripStage, currentLocation and currentRotation,
                // which the UI thread writes.
                while (isRunning) {
                    // 20 seconds interval for location update
                    try {
                        Thread.sleep(20000);
                    } catch (InterruptedException e) {
                        // An interrupt, as sent in onDestroy, is only logged. The loop then checks
                        // isRunning and stops.
                        e.printStackTrace();
                    }
                    // The stage must be above 1 and the stored state neither acceptRequest nor
                    // onTheWay. While the two agree, positions are posted only at stages 3 and 4,
                    // not while a request is pending or the driver is on the way.
                    if (tripStage > 1) {
                        if (!AppEngine.getInstance().sharedPrefUtils.getPref("tripState", activity).equals("acceptRequest") && !AppEngine.getInstance().sharedPrefUtils.getPref("tripState", activity).equals("onTheWay"))
                            if (currentLocation != null) {
                                dashboardPresenter.updateDriverLocation(currentLocation, currentRotation);
                            }
                    }
                }
            }
        };

        thread = new Thread(runnable);
        thread.start();
        // The switch is set from the stored flag before its listener is attached.
        setOnlinePresenceToggleUI();
        // One OnlinePresence instance is reused for every toggle, and only its online field
        // changes.
        final OnlinePresence onlinePresence = new OnlinePresence();
        toggleOnlinePresence.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only during a user's touch, so setChecked calls from
                // setOnlinePresenceToggleUI and from the revert below send no request.
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        Timber.d("its checked");
                        tvOnlinePresenceLabel.setText(getString(R.string.driver_online_label));
                        onlinePresence.online = true;
                        dashboardPresenter.changeDriverOnlinePresence(onlinePresence);
                    } else {
                        // Going offline is allowed only at stage 0. During a trip the switch is
                        // set back on, a toast is shown, and nothing is sent.
                        if (tripStage == 0) {
                            Timber.d("its unchecked");
                            tvOnlinePresenceLabel.setText(getString(R.string.driver_offline_label));
                            onlinePresence.online = false;
                            dashboardPresenter.changeDriverOnlinePresence(onlinePresence);
                        } else {
                            tvOnlinePresenceLabel.setText(getString(R.string.driver_online_label));
                            toggleOnlinePresence.setChecked(true);
                            Toast.makeText(DashBoardActivity.this, "Can not change status now!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

    }


    @Override
    public void onOnlinePresenceChanged(OnlinePresence onlinePresence) {
        Timber.d(onlinePresence.toString());
        // The confirmed value is stored first so that setOnlinePresenceToggleUI shows it.
        AppEngine.getInstance().sharedPrefUtils.putPref("u_driver_online_presence", onlinePresence.online, this);
        setOnlinePresenceToggleUI();
    }

    @Override
    public void onOnlinePresenceChangedError() {
        Toast.makeText(this, "Driver status change error", Toast.LENGTH_SHORT).show();
        // Redraws from the stored flag, which puts the switch back to the last confirmed value
        // after a failed change.
        setOnlinePresenceToggleUI();
    }

    private void setOnlinePresenceToggleUI() {
        // The switch and its label both follow the stored boolean.
        if (AppEngine.getInstance().sharedPrefUtils.getBooleanPref("u_driver_online_presence", this)) {
            toggleOnlinePresence.setChecked(true);
            tvOnlinePresenceLabel.setText(getString(R.string.driver_online_label));
        } else {
            toggleOnlinePresence.setChecked(false);
            tvOnlinePresenceLabel.setText(getString(R.string.driver_offline_label));
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Every request code goes to the shared map helper, including the call permission's 1676.
        // A granted call permission does not place a call here.
        AppEngine.getInstance().googleMapView.requestPermissionCallback(requestCode, grantResults, this);
    }

    @Override
    public void setUserDetails(UserInfo user) {
        userDashboardName.setText(user.getUser().getName());
        driverRating.setText(user.getRating());
        // The default profile icon is shown while the picture loads and if it fails.
        Picasso.get()
                .load(user.getUser().getPicture())
                .placeholder(R.mipmap.icon_default_profile_picture)
                .error(R.mipmap.icon_default_profile_picture)
                .into(driverImage);

    }

    @Override
    public void onBackPressed() {
        // Back finishes this activity and the ones below it in the task instead of returning to an
        // earlier screen.
        finishAffinity();
    }

    /**
     * Each trip button needs AppEngine's CURRENT_LATLNG; without it a toast asks the driver to
     * wait and nothing is sent. The position is turned into a JSON string and stored in the
     * AcceptTrip body, where true marks acceptance.
     */
    @OnClick(R.id.requestAcceptBtn)
    public void acceptRequestbtnClicked() {
        if (AppEngine.getInstance().constants.CURRENT_LATLNG != null) {
            AcceptTrip acceptTrip = new AcceptTrip(true);
            com.data.uber.goods.driver.app.model.mytrips.Location location = new com.data.uber.goods.driver.app.model.mytrips.Location();
            location.setLatitude(AppEngine.getInstance().constants.CURRENT_LATLNG.getLatitude());
            location.setLongitude(AppEngine.getInstance().constants.CURRENT_LATLNG.getLongitude());
            Gson gson = new Gson();
            acceptTrip.setLocation(gson.toJson(location));
            Timber.d("tripRequest %s", gson.toJson(acceptTrip));
            dashboardPresenter.acceptRequest(acceptTrip);
        } else {
            Toast.makeText(this, "Waiting For Your Location", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the same body as acceptance. The presenter's onTheWay callback then moves the stored
     * state to startTrip.
     */
    @OnClick(R.id.onTheWayBtn)
    public void onWayBtnClicked() {
        if (AppEngine.getInstance().constants.CURRENT_LATLNG != null) {
            AcceptTrip acceptTrip = new AcceptTrip(true);
            com.data.uber.goods.driver.app.model.mytrips.Location location = new com.data.uber.goods.driver.app.model.mytrips.Location();
            location.setLatitude(AppEngine.getInstance().constants.CURRENT_LATLNG.getLatitude());
            location.setLongitude(AppEngine.getInstance().constants.CURRENT_LATLNG.getLongitude());
            Gson gson = new Gson();
            acceptTrip.setLocation(gson.toJson(location));
            Timber.d("onTheWay location %s", gson.toJson(location));
            dashboardPresenter.onTheWay(acceptTrip);
        } else {
            Toast.makeText(this, "Waiting For Your Location", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Success arrives in startTrip(), which switches to the end-trip panel and removes the pickup
     * marker.
     */
    @OnClick(R.id.startTripBtn)
    public void startTripBtnClicked() {
        if (AppEngine.getInstance().constants.CURRENT_LATLNG != null) {
            AcceptTrip acceptTrip = new AcceptTrip(true);
            com.data.uber.goods.driver.app.model.mytrips.Location location = new com.data.uber.goods.driver.app.model.mytrips.Location();
            location.setLatitude(AppEngine.getInstance().constants.CURRENT_LATLNG.getLatitude());
            location.setLongitude(AppEngine.getInstance().constants.CURRENT_LATLNG.getLongitude());
            Gson gson = new Gson();
            acceptTrip.setLocation(gson.toJson(location));
            Timber.d("starttrip location %s", gson.toJson(location));
            dashboardPresenter.startTrip(acceptTrip);
        } else {
            Toast.makeText(this, "Waiting For Your Location", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Success arrives in endTrip(), which clears the stored state, hides the last panel and
     * removes the route.
     */
    @OnClick(R.id.endTripBtn)
    public void endTripBtnClicked() {
        if (AppEngine.getInstance().constants.CURRENT_LATLNG != null) {
            AcceptTrip acceptTrip = new AcceptTrip(true);
            com.data.uber.goods.driver.app.model.mytrips.Location location = new com.data.uber.goods.driver.app.model.mytrips.Location();
            location.setLatitude(AppEngine.getInstance().constants.CURRENT_LATLNG.getLatitude());
            location.setLongitude(AppEngine.getInstance().constants.CURRENT_LATLNG.getLongitude());
            Gson gson = new Gson();
            acceptTrip.setLocation(gson.toJson(location));
            Timber.d("endtrip location %s", gson.toJson(location));
            dashboardPresenter.endTrip(acceptTrip);
        } else {
            Toast.makeText(this, "Waiting For Your Location", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.requestRejectBtn)
    public void rejectRequestBtnClicked() {
        if (AppEngine.getInstance().constants.CURRENT_LATLNG != null) {
            // false marks a rejection. The rest of the body is the same as for acceptance.
            AcceptTrip acceptTrip = new AcceptTrip(false);
            com.data.uber.goods.driver.app.model.mytrips.Location location = new com.data.uber.goods.driver.app.model.mytrips.Location();
            location.setLatitude(AppEngine.getInstance().constants.CURRENT_LATLNG.getLatitude());
            location.setLongitude(AppEngine.getInstance().constants.CURRENT_LATLNG.getLongitude());
            Gson gson = new Gson();
            acceptTrip.setLocation(gson.toJson(location));
            Timber.d("tripRequest %s", gson.toJson(acceptTrip));
            dashboardPresenter.rejectTripRequest(acceptTrip);
        } else {
            Toast.makeText(this, "Waiting For Your Location", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * All three cancel buttons use cancelTripAnyState, whatever the current stage.
     */
    @OnClick(R.id.onTheWayCancelBtn)
    public void onTheWaycancelBtnClicked() {
        cancelTripAnyState();
    }

    @OnClick(R.id.startTripCancelBtn)
    public void startTripcancelBtnClicked() {
        cancelTripAnyState();
    }

    @OnClick(R.id.endTripCancelBtn)
    public void endTripcancelBtnClicked() {
        cancelTripAnyState();
    }

    /**
     * The three contact buttons, one per panel, all dial the same loaded customer.
     */
    @OnClick({R.id.contactBtnOnTheWay})
    public void callCustomerOnTheWay() {
        Timber.e("contactBtnOnTheWay Gets Called");
        executeCall();
    }

    @OnClick(R.id.contactBtnStartTrip)
    public void callCustomerStartTrip() {
        Timber.e("contactBtnStartTrip Gets Called");
        executeCall();
    }

    @OnClick(R.id.contactBtnEndTrip)
    public void callCustomerEndTrip() {
        Timber.e("contactBtnEndTrip Gets Called");
        executeCall();
    }

    /**
     * Does nothing until a customer profile has loaded. Without CALL_PHONE it asks for the
     * permission under code 1676 and returns, so the driver has to tap again after granting it.
     */
    private void executeCall() {
        if (customerProfile != null) {
            final Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + customerProfile.getMobileNumber()));
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        1676
                );
                return;
            } else {
                // Starts the dial activity on the UI thread.
                runOnUiThread(new Runnable() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void run() {
                        startActivity(callIntent);
                    }
                });
            }
        }
    }

    @OnClick(R.id.ratingSubmitBtn)
    public void submitBtnOnClick() {
        Rating rating = new Rating();
        // The stored tripId must be a plain integer string for parseInt, and it is read before the
        // rating check below.
        rating.setTrip(Integer.parseInt(AppEngine.getInstance().sharedPrefUtils.getPref("tripId", this)));
        rating.setComment(ratingComment.getText().toString());
        // The star value is truncated: 3.5 stars becomes 3. Any rating below 1 is refused with a
        // toast and not sent.
        rating.setRating((int) (ratingBar.getRating()));
        if (ratingBar.getRating() >= 1) {
            dashboardPresenter.submitRating(rating);
        } else {
            Toast.makeText(this, "Please give proper rating!", Toast.LENGTH_SHORT).show();

        }
    }

    public void cancelTripAnyState() {
        // Only sends the request. This method changes no panel or stored state itself.
        dashboardPresenter.cancelTrip();
    }

    /**
     * Presenter callbacks move the trip forward. Each stores the state named after the next button
     * to press, swaps panels and sets tripStage to match tripStateCheck's mapping, so a restart
     * shows the same step.
     */
    @Override
    public void acceptRequest() {
        AppEngine.getInstance().sharedPrefUtils.putPref("tripState", "onTheWay", this);
        acceptRequestFromCustomer.setVisibility(View.GONE);
        onTheWay.setVisibility(View.VISIBLE);
        tripStage = 2;
        // The profile is fetched again so the on-the-way panel has the name, rating and photo.
        dashboardPresenter.getCustomerProfile(AppEngine.getInstance().sharedPrefUtils.getPref("customerId", this));
    }

    @Override
    public void onTheWay() {
        AppEngine.getInstance().sharedPrefUtils.putPref("tripState", "startTrip", this);
        onTheWay.setVisibility(View.GONE);
        startTrip.setVisibility(View.VISIBLE);
        tripStage = 3;
    }

    @Override
    public void startTrip() {
        AppEngine.getInstance().sharedPrefUtils.putPref("tripState", "endTrip", this);
        startTrip.setVisibility(View.GONE);
        endTrip.setVisibility(View.VISIBLE);
        // Once the load is picked up, only the destination marker stays. setMarkers also skips the
        // pickup marker at stage 4.
        if (pickupMarker != null) {
            pickupMarker.remove();
        }
        tripStage = 4;
    }

    @Override
    public void endTrip() {
        // Clears the stored state and returns to stage 0, so the location thread stops posting and
        // updateDirection stops requesting routes.
        AppEngine.getInstance().sharedPrefUtils.clearPref("tripState", this);
        endTrip.setVisibility(View.GONE);
        tripStage = 0;
        if (pickupMarker != null) {
            pickupMarker.remove();
        }
        if (destinationMarker != null) {
            destinationMarker.remove();
        }
        if (routePolyline != null) {
            routePolyline.remove();
        }
    }

    /**
     * Same reset as updateUIafterCancellingAnyTrip: the state is cleared, the stage set to 0, the
     * route and markers removed, and all four panels hidden.
     */
    @Override
    public void rejectTripAnyState() {
        AppEngine.getInstance().sharedPrefUtils.clearPref("tripState", this);
        tripStage = 0;
        if (pickupMarker != null) {
            pickupMarker.remove();
        }
        if (destinationMarker != null) {
            destinationMarker.remove();
        }
        if (routePolyline != null) {
            routePolyline.remove();
        }
        acceptRequestFromCustomer.setVisibility(View.GONE);
        onTheWay.setVisibility(View.GONE);
        startTrip.setVisibility(View.GONE);
        endTrip.setVisibility(View.GONE);
    }

    @Override
    public void setRating() {
        AppEngine.getInstance().animation.slideDown(tripPayment, 500);
        // tripState is set to an empty string, which matches none of tripStateCheck's states, so
        // the next start shows no panel.
        AppEngine.getInstance().sharedPrefUtils.putPref("tripState", "", this);
        Toast.makeText(this, "Rating submitted!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getCustomerProfile(CustomerProfile customerProfile) {
        this.customerProfile = customerProfile;
        txtNameOnTheWay.setText(customerProfile.getUser().getName());
        txtNameStartTrip.setText(customerProfile.getUser().getName());
        txtNameEndTrip.setText(customerProfile.getUser().getName());
        tvCustomerRatingAcceptedRequest.setText(customerProfile.getRating());
        tvCustomerRatingStartTrip.setText(customerProfile.getRating());
        tvCustomerRatingEndTrip.setText(customerProfile.getRating());
        tvCustomerRatingOnTheWay.setText(customerProfile.getRating());
        Picasso.get()
                .load(customerProfile.getUser().getPicture())
                .into(customerImageOnTheWay);
        Picasso.get()
                .load(customerProfile.getUser().getPicture())
                .into(customerImageStartTrip);
        Picasso.get()
                .load(customerProfile.getUser().getPicture())
                .into(customerImageEndTrip);
        Picasso.get()
                .load(customerProfile.getUser().getPicture())
                .into(customerImageRating);
        customerNameRating.setText(customerProfile.getUser().getName());
    }

    @Override
    public void setDirection(List<List<HashMap<String, String>>> result) {
        routeOptions = null;
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                List<LatLng> points = new ArrayList<>();
                routeOptions = new PolylineOptions();
                List<HashMap<String, String>> path = result.get(i);

                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);

                    // Both values must parse as doubles. A missing key or non-numeric text throws
                    // here.
                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));
                    LatLng position = new LatLng(lat, lng);

                    points.add(position);

                    // For paths [[A,B],[C,D]], the pickup takes point A and the destination takes
                    // point D.
                    if (i == 0 && j == 0) {
                        pickupLatLng[0] = Double.parseDouble(point.get("lat"));
                        pickupLatLng[1] = Double.parseDouble(point.get("lng"));
                    }
                    if (i == result.size() - 1 && j == path.size() - 1) {
                        destinationLatLng[0] = Double.parseDouble(point.get("lat"));
                        destinationLatLng[1] = Double.parseDouble(point.get("lng"));
                    }
                }
                routeOptions.addAll(points);
                // Drawn 10 pixels wide in black.
                routeOptions.width(10);
                routeOptions.color(Color.BLACK);

            }
            Timber.d("pickup %s", AppEngine.getInstance().sharedPrefUtils.getPref("pickUp", this));
            Timber.d("dest %s", AppEngine.getInstance().sharedPrefUtils.getPref("destination", this));
        }
        setMarkers();

    }

    @Override
    public void onLocationChanged(Location location) {
        Timber.d("OnLocationChanged yes");
        String title = getResources().getString(R.string.share_location_cur_loc_text);
        if (gmapView.getGoogleMap() != null && location != null) {
            LatLng currentPos = new LatLng(location.getLatitude(), location.getLongitude());
            // On the first fix: add the car marker at the stored ROTATION, draw any route already
            // loaded, and zoom to level 12 on the car.
            if (isFirstLocation) {
                carMarker = gmapView.getGoogleMap().addMarker(new MarkerOptions().position(currentPos).title(title).flat(true).anchor(0.5f, 0.5f).rotation(AppEngine.getInstance().constants.ROTATION).icon(BitmapDescriptorFactory.fromResource(R.mipmap.car)));
                if (routeOptions != null) {
                    if (routePolyline != null) {
                        routePolyline.remove();
                    }
                    routePolyline = gmapView.getGoogleMap().addPolyline(routeOptions);
                }
                gmapView.getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngZoom(currentPos, 12));
                isFirstLocation = false;
            } else {
                // Later fixes only animate the existing marker.
                GmapView.animateMarker(location, carMarker);
            }
            currentLocation = location;
            // The rotation is taken from the marker and posted with the next location update by
            // the background thread.
            currentRotation = carMarker.getRotation();
        }
        // Runs even when the map or the fix is missing, since it needs only the stage and the
        // stored coordinates.
        updateDirection();
    }

    private void setMarkers() {
        // Draws only during a trip (stage above 0) with a route loaded. The route is redrawn, the
        // pickup marker is shown for stages 1 to 3, and the destination marker is shown at every
        // trip stage. Old items are removed first, so repeated calls leave one of each.
        if (tripStage > 0 && routeOptions != null) {
            Timber.d("SetMarkers yes");
            if (routePolyline != null) {
                routePolyline.remove();
            }
            routePolyline = gmapView.getGoogleMap().addPolyline(routeOptions);
            if (tripStage > 0 && tripStage < 4) {
                if (pickupMarker != null) {
                    pickupMarker.remove();
                }
                LatLng pickUpMarkerPos = new LatLng(pickupLatLng[0], pickupLatLng[1]);
                // Hue 184 gives the pickup marker a different colour from the red destination
                // marker.
                pickupMarker = gmapView.getGoogleMap().addMarker(new MarkerOptions().position(pickUpMarkerPos).title("Pickup").icon(BitmapDescriptorFactory.defaultMarker(184.0f)));
            }
            if (destinationMarker != null) {
                destinationMarker.remove();
            }
            LatLng destMarkerPos = new LatLng(destinationLatLng[0], destinationLatLng[1]);
            destinationMarker = gmapView.getGoogleMap().addMarker(new MarkerOptions().position(destMarkerPos).title("Destination").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
        }
    }

    @Override
    public void onMapLoaded() {
        // Once the map has loaded, draws any route and markers whose data arrived earlier.
        setMarkers();
    }

    public void updateDirection() {
        // Needs a trip in progress and a stored pickUp. Stored points look like "[x,y]": the
        // brackets are stripped and the text is split on the comma. Index 1 is sent first, so
        // "[46.7,24.7]" is sent as "24.7,46.7".
        if (tripStage > 0 && !AppEngine.getInstance().sharedPrefUtils.getPref("pickUp", this).equals("")) {
            String pickUp[] = AppEngine.getInstance().sharedPrefUtils.getPref("pickUp", this).replace("[", "").replace("]", "").split(",");
            String destination[] = AppEngine.getInstance().sharedPrefUtils.getPref("destination", this).replace("[", "").replace("]", "").split(",");
            // At stage 4 the route starts at the car's current position instead of the pickup,
            // with longitude at index 0 to fit the order above.
            if (tripStage > 3) {
                if (currentLocation != null) {
                    pickUp = new String[2];
                    pickUp[0] = String.valueOf(currentLocation.getLongitude());
                    pickUp[1] = String.valueOf(currentLocation.getLatitude());
                }
            }

            Timber.d("pickdest %s,%s --- %s,%s", pickUp[1], pickUp[0], destination[1], destination[0]);
            dashboardPresenter.getTripDirection(pickUp[1] + "," + pickUp[0], destination[1] + "," + destination[0]);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(newBase);

        // The saved "language_pref", "en" by default, sets the locale of the context used for
        // every resource lookup on this screen.
        String language = preferences.getString("language_pref", "en");
        super.attachBaseContext(LocaleHelper.setNewLocale(newBase, language));
    }
}
