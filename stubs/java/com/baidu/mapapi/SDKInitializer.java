/* Stand-in for the Baidu map SDK (com.baidu.mapapi.SDKInitializer): nothing to start here (the map draws
   nothing; search answers from com.baidu.mapapi.search.core.PlaceTable). */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }

    /**
     * Ignored in this stub, whereas in Baidu's SDK it sets the coordinate type that its map APIs
     * use.
     */
    public static void setCoordType(CoordType coordType) {
    }
}
