/* Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi.PoiDetailSearchResult) (no detail search
   here). */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
