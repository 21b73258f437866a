/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.api): the refresh header handed to
   OnMultiPurposeListener; its view is the layout's pull-down spinner. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
