/* Stand-in for the Baidu map SDK (com.baidu.mapapi.map.OverlayOptions): what to put on the map. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay create(BaiduMap map);
}
