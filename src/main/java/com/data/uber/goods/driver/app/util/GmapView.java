/*
 * initView must run first: it creates the map view and starts the asynchronous map request, and
 * every fix is dropped until onMapReady stores the map. Each fix then goes through
 * onLocationChanged, which creates the marker on the first usable fix and afterwards hands it to
 * the static animateMarker. The marker field marks that first fix. Both flags are read on every
 * fix, so changing mapCameraOffset later still moves the camera target, but the icon is chosen
 * only once, when the marker is created.
 */
package com.data.uber.goods.driver.app.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;

import com.data.uber.goods.driver.app.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Sets up a screen's MapView and, as a GoogleMapLocationListner, shows the driver's fixes on it: a
 * marker (the car icon when loadCustomMarker is set) that moves with each fix, and a camera that
 * follows it. With mapCameraOffset the camera aims a little south of the driver, so the marker
 * shows above the form laid over the lower half of the map.
 */
public class GmapView implements GoogleMapLocationListner, OnMapReadyCallback {

    /**
     * Used only for the first fix; later camera moves keep whatever zoom the user has set.
     */
    private static final float ZOOM = 15;
    /** Degrees of latitude the camera aims south of the driver when mapCameraOffset is set. */
    private static final double CAMERA_OFFSET = 0.004;
    private static final long MARKER_ANIMATION_MS = 1000;

    private MapView mapView;
    private GoogleMap googleMap;
    private Activity activity;
    private boolean followLocation;
    private boolean mapCameraOffset;
    private boolean loadCustomMarker;
    private Marker marker;

    /**
     * Creates the map view and asks for its map. When the map arrives, an activity that is a
     * GoogleMap.OnMapLoadedCallback is registered on it. With followLocation the camera follows
     * each fix, otherwise only the first.
     */
    public void initView(Activity activity, MapView mapView, Bundle savedInstanceState, boolean followLocation) {
        this.activity = activity;
        this.mapView = mapView;
        this.followLocation = followLocation;
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        if (activity instanceof GoogleMap.OnMapLoadedCallback) {
            googleMap.setOnMapLoadedCallback((GoogleMap.OnMapLoadedCallback) activity);
        }
    }

    public MapView getMapView() {
        return mapView;
    }

    /** Null until the map view has handed over its map. */
    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    public void setMapCameraOffset(boolean mapCameraOffset) {
        this.mapCameraOffset = mapCameraOffset;
    }

    public void setLoadCustomMarker(boolean loadCustomMarker) {
        this.loadCustomMarker = loadCustomMarker;
    }

    /** The first fix adds the marker and zooms in; later fixes animate the marker to the fix. */
    @Override
    public void onLocationChanged(Location location) {
        // Fixes that arrive before the map is ready are dropped, not queued, so the marker appears
        // with the first fix after onMapReady.
        if (googleMap == null || location == null) {
            return;
        }
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        boolean first = marker == null;
        if (first) {
            // A flat marker with a centred anchor lies on the map and turns around its middle,
            // matching how animateMarker later rotates it.
            MarkerOptions options = new MarkerOptions().position(position).flat(true).anchor(0.5f, 0.5f).rotation(location.getBearing());
            if (loadCustomMarker) {
                options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.car));
            }
            marker = googleMap.addMarker(options);
        } else {
            animateMarker(location, marker);
        }
        if (followLocation || first) {
            // Example: with the offset set, a fix at latitude 25.2000 aims the camera at 25.1960,
            // keeping the same longitude.
            LatLng target = mapCameraOffset ? new LatLng(position.latitude - CAMERA_OFFSET, position.longitude) : position;
            googleMap.animateCamera(first ? CameraUpdateFactory.newLatLngZoom(target, ZOOM) : CameraUpdateFactory.newLatLng(target));
        }
    }

    /**
     * Slides the marker from where it is to the fix over a second, turning it the short way round
     * to the fix's bearing (the rotation is kept when the fix has no bearing).
     */
    public static void animateMarker(Location location, final Marker marker) {
        if (location == null || marker == null) {
            return;
        }
        final LatLng start = marker.getPosition();
        final double endLat = location.getLatitude(), endLng = location.getLongitude();
        final float startRotation = marker.getRotation();
        // Java's % keeps the sign of the dividend, so the raw difference lies between -360 and
        // 360, and the two checks bring it into -180..180. Example: rotation 350 and bearing 10
        // give -340, plus 360 is 20, a 20 degree turn instead of 340 back.
        float turn = location.hasBearing() ? (location.getBearing() - startRotation) % 360 : 0;
        if (turn > 180) {
            turn -= 360;
        } else if (turn < -180) {
            turn += 360;
        }
        final float rotationDelta = turn;
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(MARKER_ANIMATION_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = animation.getAnimatedFraction();
                // t runs from 0 to 1 linearly, so halfway through the duration the marker is
                // halfway in both latitude and longitude.
                marker.setPosition(new LatLng(start.latitude + (endLat - start.latitude) * t,
                        start.longitude + (endLng - start.longitude) * t));
                // Adding 360 before % keeps the result in 0..360 when the turn is negative: from
                // 10 with a turn of -20, t=1 gives (10-20+360)%360 = 350.
                marker.setRotation((startRotation + rotationDelta * t + 360) % 360);
            }
        });
        animator.start();
    }
}
