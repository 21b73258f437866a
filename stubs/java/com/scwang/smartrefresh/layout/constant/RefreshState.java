/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.constant): the states a
   SmartRefreshLayout reports to OnMultiPurposeListener.onStateChanged. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    Refreshing,
    RefreshFinish,
    Loading,
    LoadFinish
}
