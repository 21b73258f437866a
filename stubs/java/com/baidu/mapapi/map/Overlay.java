/* Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Overlay): something put on the map. */
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    final BaiduMap map;
    Bundle extraInfo;
    int zIndex;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
