/* Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapPoi): a place label of the base map (the
   stand-in map has none). */
package com.baidu.mapapi.map;

public final class MapPoi {

    MapPoi() {
    }
}
