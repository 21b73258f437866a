/* Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BitmapDescriptorFactory). */
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptorFactory {

    /**
     * Ignores its argument here; the Baidu SDK renders the view or resource into the icon image.
     */
    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
