// Stand-in for the Baidu map SDK's MarkerOptions: the builder for a Marker.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

    public enum MarkerAnimateType {
        none, drop, grow
    }

    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private MarkerAnimateType animateType = MarkerAnimateType.none;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    /**
     * Stored only; no drop or grow animation runs here, unlike Baidu's map.
     */
    public MarkerOptions animateType(MarkerAnimateType animateType) {
        this.animateType = animateType;
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (position == null) {
            throw new IllegalArgumentException("marker position must be set");
        }
        return new Marker(position, icon, title);
    }
}
