/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.api): the load-more footer handed
   to OnMultiPurposeListener. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
