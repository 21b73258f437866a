/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.listener): refresh and load-more
   in one listener. */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
