// Stand-in for com.google.android.gms.maps.CameraUpdate: the real map renderer lives in the Google
// Play services app, which these machines lack.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Where the camera should go; a null zoom keeps the current zoom. */
public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
