/*
 * Wraps a RecyclerView and a BaseQuickAdapter subclass so that list screens share one setup and
 * one data API. The constructor checks both objects, then initView applies a vertical linear
 * layout and registers this helper as the adapter's click, long-click, child-click and load
 * listener. Every adapter event is looked up to its item with getDetail and passed, along with the
 * item, to the optional RecyclerCallBack set by setListCallBack. The data methods change the
 * adapter's own list, and the removals switch to the empty view when the list runs out.
 */
package tsou.uxuan.user.util;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.BaseRecylerMultiItemAdapter;
import tsou.uxuan.user.adapter.recycler.RecyclerAdapterEmptyListener;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;

public class YXRecyclerHelper<T> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener, BaseQuickAdapter.OnItemLongClickListener, RecyclerAdapterEmptyListener{

    private final BaseQuickAdapter<T, YXBaseViewHolder> mRecyclerAdapter;
    private final RecyclerView mRecyclerView;
    private RecyclerCallBack<T> mCallBack;
    private final Context mContext;

    public YXRecyclerHelper(Context context, RecyclerView recyclerView, RecyclerView.Adapter adapter) {

        if (null == recyclerView) {
            throw new NullPointerException("the listView can not be null");
        }

        if (null == adapter) {
            throw new NullPointerException("the listAdapter can not be null");
        }

        // An adapter of any other type is rejected with a NullPointerException as well. The
        // unchecked cast below therefore only sees adapters of these two families.
        if (!(adapter instanceof BaseRecyclerAdapter) && !(adapter instanceof BaseMultiItemQuickAdapter)) {
            throw new NullPointerException("the listAdapter can not be null");
        }

        this.mContext = context;
        this.mRecyclerView = recyclerView;
        mRecyclerAdapter = (BaseQuickAdapter<T, YXBaseViewHolder>) adapter;

        // initView runs last, because it needs both mContext and mRecyclerView to be assigned.
        initView();

    }

    /**
     * 初始化相关
     */
    private void initView(){

        mRecyclerView.setVerticalScrollBarEnabled(false);
        mRecyclerView.setHorizontalScrollBarEnabled(false);
        // mContext is used here without a null check, so a null context fails at this point.
        mRecyclerView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // 设置监听
        mRecyclerAdapter.setOnItemChildClickListener(this);
        mRecyclerAdapter.setOnItemChildLongClickListener(this);
        mRecyclerAdapter.setOnItemClickListener(this);
        mRecyclerAdapter.setOnItemLongClickListener(this);

        // The load listener and the empty, loading and error views work only for
        // BaseRecyclerAdapter or BaseRecylerMultiItemAdapter. A BaseMultiItemQuickAdapter outside
        // those two gets click forwarding only, and the show*View calls do nothing for it.
        if (mRecyclerAdapter instanceof BaseRecyclerAdapter){
            ((BaseRecyclerAdapter)mRecyclerAdapter).setOnLoadListener(this);
        }

        if (mRecyclerAdapter instanceof BaseRecylerMultiItemAdapter){
            ((BaseRecylerMultiItemAdapter)mRecyclerAdapter).setOnLoadListener(this);
        }

    }

    /**
     * 设置分割线
     * @param height 高度
     * @param color 颜色
     */
    public void setLineDrawable(int height, @ColorRes int color){
        if (null != mRecyclerView){
            // Each call adds one more decoration and keeps the earlier ones, so calling this twice
            // draws two dividers.
            mRecyclerView.addItemDecoration(YxDrawableUtils.getRecyclerViewLineDivider(height, color));
        }
    }

    /**
     * 点击回调
     */
    public interface RecyclerCallBack<T> {

        void onItemChildClick(BaseQuickAdapter adapter, View view, int position, T t);

        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position, T t);

        void onItemClick(BaseQuickAdapter adapter, View view, int position, T t);

        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position, T t);

        void onLoad();
    }

    /**
     * Until a callback is set, clicks and load requests are dropped. Passing null turns forwarding
     * off again.
     */
    public void setListCallBack(RecyclerCallBack<T> callBack){
        mCallBack = callBack;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(null != mCallBack){
            // getDetail resolves the adapter position to its item at click time, so the callback
            // gets the item currently shown in that row.
            mCallBack.onItemChildClick(adapter, view, position, getDetail(position));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(null != mCallBack){
            mCallBack.onItemClick(adapter, view, position, getDetail(position));
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if(null != mCallBack){
            return mCallBack.onItemLongClick(adapter, view, position, getDetail(position));
        }
        // With no callback, a long click returns false and is reported as not handled.
        return false;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        if(null != mCallBack){
            return mCallBack.onItemChildLongClick(adapter, view, position, getDetail(position));
        }
        return false;
    }

    @Override
    public void onLoad() {
        if(null != mCallBack){
            mCallBack.onLoad();
        }
    }

    /**
     * 添加
     *
     * @param t
     */
    public void addData(T t) {
        mRecyclerAdapter.addData(t);
    }

    public void addDataIndex(T t, int index) {
        // Does the same as addData(int, T); only the argument order differs.
        mRecyclerAdapter.addData(index, t);
    }

    public List<T> getListArray() {
        return mRecyclerAdapter.getData();
    }

    public void addData(int index, T t) {
        mRecyclerAdapter.addData(index, t);
    }

    /************************************************ 数据 **************************************************/

    /**
     * 添加List
     *
     * @param data
     */
    public void addList(List<T> data) {
        if (null == data) {
            return;
        }

        mRecyclerAdapter.addData(data);
    }

    /**
     * 显示空布局
     */
    public void bindEmpty() {
        showEmptyView();
    }


    /**
     * 显示加载布局
     */
    public void bindLoading(){
        showLoadingView();
    }

    /**
     * 清空重置显示空布局
     */
    public void clearAndbindEmpty() {
        // Clears the data before showing the empty view, so that no old rows remain under it.
        mRecyclerAdapter.setNewData(null);
        showEmptyView();
    }

    /**
     * 显示错误布局
     *
     * @param type
     */
    public void bindError(BaseRecyclerAdapter.LIST_ERROR_TYPE type) {
        showErrorView(type);
    }

    /**
     * 重置List
     *
     * @param data
     */
    public void resetList(List<T> data) {
        mRecyclerAdapter.setNewData(data);
    }

    public void resetData(T t) {
        mRecyclerAdapter.setNewData(null);
        // Leaves the list holding exactly the one given item.
        mRecyclerAdapter.addData(t);
    }

    /**
     * 清空列表內容
     */
    public void emptyList(){
        mRecyclerAdapter.setNewData(null);
    }

    /**
     * 移除对象
     *
     * @param index
     */
    public void removeDetail(int index) {
        mRecyclerAdapter.remove(index);
        // The empty view is shown only when the removal leaves zero items.
        if (isEmpty()) {
            showEmptyView();
        }
    }

    /**
     * 移除对象
     *
     * @param t
     */
    public void removeDetail(T t) {
        List<T> listArray = mRecyclerAdapter.getData();
        // indexOf matches with equals and finds the first occurrence. An item that is not in the
        // list leaves everything unchanged.
        if (null == listArray || listArray.isEmpty() || listArray.indexOf(t) == -1) {
            return;
        }

        mRecyclerAdapter.remove(listArray.indexOf(t));
        if (isEmpty()) {
            showEmptyView();
        }
    }

    /**
     * 显示空布局
     */
    private void showEmptyView(){
        if (mRecyclerAdapter instanceof BaseRecyclerAdapter){
            ((BaseRecyclerAdapter)mRecyclerAdapter).showEmptyView();
        }else if (mRecyclerAdapter instanceof BaseRecylerMultiItemAdapter){
            ((BaseRecylerMultiItemAdapter)mRecyclerAdapter).showEmptyView();
        }
    }

    /**
     * 显示加载布局
     */
    private void showLoadingView(){
        if (mRecyclerAdapter instanceof BaseRecyclerAdapter){
            ((BaseRecyclerAdapter)mRecyclerAdapter).showLoadingView();
        }else if (mRecyclerAdapter instanceof BaseRecylerMultiItemAdapter){
            ((BaseRecylerMultiItemAdapter)mRecyclerAdapter).showLoadingView();
        }
    }

    /**
     * 显示错误布局
     */
    private void showErrorView(BaseRecyclerAdapter.LIST_ERROR_TYPE type){
        if (mRecyclerAdapter instanceof BaseRecyclerAdapter){
            ((BaseRecyclerAdapter)mRecyclerAdapter).showErrorView(type);
        }else if (mRecyclerAdapter instanceof BaseRecylerMultiItemAdapter){
            ((BaseRecylerMultiItemAdapter)mRecyclerAdapter).showErrorView(type);
        }
    }

    /**
     * 列表清除数据
     *
     * @param listdata
     */
    public void removeListData(List<T> listdata) {
        if ((null != listdata) && (listdata.size() > 0) && (null != getDataSource())) {
            // removeAll drops every element equal to any element in listdata, duplicates included.
            // The whole list is then redrawn with notifyDataSetChanged, and the empty view is not
            // shown.
            getDataSource().removeAll(listdata);
            mRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获得数据源
     */
    public List<T> getDataSource() {
        // Returns the adapter's own list, not a copy. A caller that changes it directly must
        // notify the adapter, as removeListData does.
        return mRecyclerAdapter.getData();
    }

    /**
     * 获得数量
     */
    public int getCount() {
        // A null data list counts as zero, so isEmpty is true both for a null list and for an
        // empty one.
        return mRecyclerAdapter.getData() == null ? 0 : mRecyclerAdapter.getData().size();
    }

    /**
     * 是否为空
     */
    public boolean isEmpty() {
        return (0 == getCount());
    }

    /**
     * 获得对象
     */
    public T getDetail(int position) {
        return mRecyclerAdapter.getItem(position);
    }

    /**
     * 获得RecyclerView
     */
    public RecyclerView getRecyclerView() {
        return this.mRecyclerView;
    }

    /**
     * 获得RecyclerAdapter
     */
    public BaseQuickAdapter<T, YXBaseViewHolder> getRecyclerAdapter() {
        return this.mRecyclerAdapter;
    }

}
