/*
 * Receives a new search keyword, or a load-more request carrying its RefreshLayout.
 */
package tsou.uxuan.user.common;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface IGlobalSearchResultListener {

    void onStartSearch(String keyword);

    void onSearchStartLoadMore(RefreshLayout refreshLayout);

}
