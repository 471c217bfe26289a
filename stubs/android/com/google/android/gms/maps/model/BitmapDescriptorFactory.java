// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory: the real map renderer
// lives in the Google Play services app, which these machines lack. Only the members the app calls
// are here.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0f;

    private BitmapDescriptorFactory() {
    }

    /**
     * Ignores the id; the real one loads that image.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor();
    }
}
