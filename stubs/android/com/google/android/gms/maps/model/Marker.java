// Stand-in for com.google.android.gms.maps.model.Marker: the real map renderer lives in the Google
// Play services app, which these machines lack. Only the members the app calls are here.
package com.google.android.gms.maps.model;

import java.util.List;

/** A marker drawn on a stand-in GoogleMap; remove() takes it off that map. */
public final class Marker {
    private final List<Marker> mapMarkers;
    private LatLng position;
    private float rotation;
    private final String title;

    /** Stand-in only: GoogleMap.addMarker makes markers with the map's marker list. */
    public Marker(MarkerOptions options, List<Marker> mapMarkers) {
        this.mapMarkers = mapMarkers;
        position = options.getPosition();
        rotation = options.getRotation();
        title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public String getTitle() {
        return title;
    }

    public void remove() {
        mapMarkers.remove(this);
    }
}
