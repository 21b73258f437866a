/* Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BitmapDescriptor): a marker icon (the stand-in
   map draws nothing, so no image is kept). */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
