// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor: the real map renderer lives in the Google
// Play services app, which these machines lack. Only the members the app calls are here.
package com.google.android.gms.maps.model;

/** An icon for a marker: a drawable resource or a default marker hue. */
public final class BitmapDescriptor {
    final String source;

    BitmapDescriptor(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return source;
    }
}
