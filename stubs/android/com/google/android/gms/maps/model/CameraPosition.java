// Stand-in for com.google.android.gms.maps.model.CameraPosition: the real map renderer lives in the
// Google Play services app, which these machines lack. Only the members the app calls are here.
package com.google.android.gms.maps.model;

/**
 * Lacks the real class's tilt and bearing.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
