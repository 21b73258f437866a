/*
 * A base list fragment that builds a YXRecyclerHelper from the RecyclerView and adapter a subclass
 * supplies, then registers itself as that helper's callback. It forwards list edits and the
 * loading, empty and error states to the helper. Subclasses fill in the refresh, paging and
 * item-click hooks, and onLoad shows the loading state before calling onRefresh. Every list method
 * except resetList dereferences mListHelper. So they may run only after onActivityCreated has
 * built the helper, or after a subclass that returns false from isCreateInitHelper has assigned it
 * itself.
 */
package tsou.uxuan.user.fragment.base.baseRecyclerViewFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.fragment.base.BaseFragment;
import tsou.uxuan.user.util.YXRecyclerHelper;

/**
 * 包含RecyclerView的列表父类fragment
 */
public abstract class BaseRecyclerViewFragment<T> extends BaseFragment implements YXRecyclerHelper.RecyclerCallBack<T> {

    /**
     * Null until onActivityCreated runs with isCreateInitHelper true, or until a subclass assigns
     * it.
     */
    protected YXRecyclerHelper<T> mListHelper;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getRecyclerView and getRecyclerAdapter are called here, so both must be able to return
        // their objects by the time onActivityCreated runs.
        if (isCreateInitHelper()) {
            mListHelper = new YXRecyclerHelper<>(_mActivity, getRecyclerView(), getRecyclerAdapter());
            mListHelper.setListCallBack(this);
        }
    }

    protected void addList(java.util.List<T> list) {
        mListHelper.addList(list);
    }

    protected void add(T bean) {
        mListHelper.addData(bean);
    }

    /**
     * The only method that tolerates a missing helper; with none, the call leaves the list
     * unchanged.
     */
    protected void resetList(java.util.List<T> list) {
        if (mListHelper != null)
            mListHelper.resetList(list);
    }

    protected void emptyList() {
        mListHelper.emptyList();
    }


    protected java.util.List<T> getlistArray() {
        return mListHelper.getListArray();
    }

    protected void removeDetail(int position) {
        mListHelper.removeDetail(position);
    }

    protected void removeDetail(T bean) {
        mListHelper.removeDetail(bean);
    }

    protected java.util.List<T> getDataSource() {
        return mListHelper.getDataSource();
    }

    protected int getCount() {
        return mListHelper.getCount();
    }

    protected boolean isEmpty() {
        return mListHelper.isEmpty();
    }

    protected void bindEmpty() {
        // After the helper shows the empty view, setRefreshHint ends any pending refresh UI;
        // subclasses extend it to stop their own spinners.
        mListHelper.bindEmpty();
        setRefreshHint();
    }

    protected void bindLoading() {
        mListHelper.bindLoading();
    }

    protected void bindErroe(int code) {
        // The code argument is not passed on; every failure is bound as NET_ERROE.
        mListHelper.bindError(BaseRecyclerAdapter.LIST_ERROR_TYPE.NET_ERROE);
        setRefreshHint();
    }

    protected void setRefreshHint() {
        // The base version only dismisses the progress dialog; overrides call super first and then
        // add their own cleanup.
        stopProgressDialog();
    }


    /**
     * 创建RecyclerView对象
     */
    protected abstract RecyclerView getRecyclerView();

    /**
     * 在onActivityCreated方法里面是否要完成 初始化mListHelper对象动作
     * 如果不需要自动创建mListHelper对象 ，请返回false，由子类自行创建mListHelper
     * <br/>
     *
     * @return 默认是需要自动创建的
     */
    protected boolean isCreateInitHelper() {
        return true;
    }

    /**
     * 获取adapter适配器对象
     */
    protected abstract RecyclerView.Adapter<YXBaseViewHolder> getRecyclerAdapter();

    /**
     * Empty by default; subclasses load their data here.
     */
    @Override
    public void onRefresh() {

    }


    protected void onNextPage() {
    }

    @Override
    public void onLoad() {
        // The loading state is set before onRefresh, so a reload requested through the helper
        // takes the same path as any other refresh.
        bindLoading();
        onRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position, T item) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position, T item) {

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position, T item) {
        // A long click on an item is reported as consumed by default, while a long click on a
        // child view is not.
        return true;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position, T item) {
        return false;
    }
}
