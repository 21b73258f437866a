/* Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.entity): an item that
   tells BaseMultiItemQuickAdapter which layout it uses. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
