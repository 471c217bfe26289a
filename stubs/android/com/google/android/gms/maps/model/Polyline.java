// Stand-in for com.google.android.gms.maps.model.Polyline: the real map renderer lives in the
// Google Play services app, which these machines lack. Only the members the app calls are here.
package com.google.android.gms.maps.model;

import java.util.List;

/** A line drawn on a stand-in GoogleMap; remove() takes it off that map. */
public final class Polyline {
    private final List<Polyline> mapPolylines;

    /** Stand-in only: GoogleMap.addPolyline makes polylines with the map's polyline list. */
    public Polyline(List<Polyline> mapPolylines) {
        this.mapPolylines = mapPolylines;
    }

    public void remove() {
        mapPolylines.remove(this);
    }
}
