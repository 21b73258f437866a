/* Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi.PoiSearch): place search in a city from
   the stand-in's PlaceTable (name or address holds the keyword), in pages; RESULT_NOT_FOUND when
   nothing matches. Answers on the main thread, as the SDK does. */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    /**
     * Answers from the fixed place table rather than Baidu's server. For example, 12 matches give
     * totalPageNum (12 + 9) / 10 = 2, and page 1 holds the 11th and 12th matches.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult result = new PoiResult();
        List<PlaceTable.Place> places = PlaceTable.search(option.city, option.keyword);
        if (places.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            List<PoiInfo> page = new ArrayList<>();
            int from = option.pageNum * option.pageCapacity;
            for (int i = from; i < places.size() && i < from + option.pageCapacity; i++) {
                page.add(places.get(i).toPoiInfo());
            }
            result.allPoi = page;
            result.currentPageNum = option.pageNum;
            result.totalPageNum = (places.size() + option.pageCapacity - 1) / option.pageCapacity;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
