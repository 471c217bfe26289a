// Stand-in for com.google.android.gms.maps.OnMapReadyCallback: the real map renderer lives in the
// Google Play services app, which these machines lack.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
