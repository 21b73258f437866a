/* Stand-in for the Baidu search SDK (com.baidu.mapapi.search.geocode.GeoCodeResult): the point of an
   address. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

    private LatLng location;

    /**
     * Nothing sets this field here, so it is always null.
     */
    public LatLng getLocation() {
        return location;
    }
}
