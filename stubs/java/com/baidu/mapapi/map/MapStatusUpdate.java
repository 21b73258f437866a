/* Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapStatusUpdate): a move of the map: a new
   center and/or zoom level (null / NaN: unchanged). */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
