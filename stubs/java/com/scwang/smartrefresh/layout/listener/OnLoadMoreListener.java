/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.listener): called when load-more
   starts (the content reached its bottom). */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
