/* Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Marker): a marker on the map. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private final LatLng position;
    private BitmapDescriptor icon;
    private float alpha = 1f;

    Marker(BaiduMap map, LatLng position, BitmapDescriptor icon) {
        super(map);
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * setIcon and setAlpha only store the value here; in the Baidu SDK the marker is redrawn with
     * it.
     */
    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * Puts the marker above the others.
     */
    public void setToTop() {
        map.toTop(this);
    }
}
