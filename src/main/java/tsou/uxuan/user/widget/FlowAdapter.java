/*
 * Holds the item list for one AutoFlowLayout and tells the layout to rebuild after each change.
 * Construction registers the adapter with the layout at once, while the list is still empty, so no
 * views are built yet. Every change, including a single addData, makes the layout recreate all
 * child views.
 */
package tsou.uxuan.user.widget;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.core.iml.IStringContent;

/**
 * AutoFlowLayout 的适配器：持有数据，getView 为每条数据生成一个子View；数据变化后
 * notifyDataSetChange 让布局重新生成全部子View
 */
public abstract class FlowAdapter<T extends IStringContent> {

    protected AutoFlowLayout mAutoFlowLayout;
    /**
     * resetList swaps in a new list, so a reference taken earlier from getData stops tracking the
     * adapter. Edits made through getData show only after notifyDataSetChange.
     */
    private List<T> mData = new ArrayList<>();

    public FlowAdapter(AutoFlowLayout autoFlowLayout) {
        this.mAutoFlowLayout = autoFlowLayout;
        autoFlowLayout.setAdapter(this);
    }

    /**
     * 生成一条数据的子View
     */
    public abstract View getView(T data);

    public int getCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public boolean isEmpty() {
        return mData.isEmpty();
    }

    public List<T> getData() {
        return mData;
    }

    public void addData(T data) {
        mData.add(data);
        notifyDataSetChange();
    }

    /**
     * 替换全部数据，null 当作空列表
     */
    public void resetList(List<T> list) {
        mData = new ArrayList<>();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChange();
    }

    public void notifyDataSetChange() {
        mAutoFlowLayout.notifyDataChanged();
    }
}
