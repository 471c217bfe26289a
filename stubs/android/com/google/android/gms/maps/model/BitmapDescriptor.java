// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor: the real map renderer lives in
// the Google Play services app, which these machines lack. Only the members the app calls are here.
package com.google.android.gms.maps.model;

/** An icon for a marker; the stand-in draws nothing, so it holds nothing. */
public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
