// Stand-in for com.google.android.gms.maps.model.PolylineOptions: the real map renderer lives in
// the Google Play services app, which these machines lack. Only the members the app calls are here.
package com.google.android.gms.maps.model;

public final class PolylineOptions {
    /**
     * Drops every value, unlike the real builder.
     */
    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }
}
