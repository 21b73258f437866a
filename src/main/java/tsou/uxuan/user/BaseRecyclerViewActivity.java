/*
 * Generic list-screen base that hands list storage and display to a YXRecyclerHelper built from
 * the subclass's RecyclerView and adapter, with this activity as the helper's callback.
 * initListHelper must run before any add, remove, reset or query wrapper, since they all
 * dereference mListHelper. Click handlers are empty defaults for subclasses to override. The empty
 * and error bind methods end in setRefreshHint, which hides progress and which subclasses extend.
 */
package tsou.uxuan.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.util.YXRecyclerHelper;

public abstract class BaseRecyclerViewActivity<T> extends TsouActivity implements YXRecyclerHelper.RecyclerCallBack<T> {

	protected YXRecyclerHelper<T> mListHelper;

	/**
	 * 初始化list
	 */
	protected void initListHelper() {
		mListHelper = new YXRecyclerHelper<>(mContext,getRecyclerView(),getRecyclerAdapter());
		mListHelper.setListCallBack(this);
	}

	/**
	 * 获得适配器的RecyclerView
	 */
	protected abstract RecyclerView getRecyclerView();

	/**
	 * 获取适配器
	 */
	protected abstract RecyclerView.Adapter getRecyclerAdapter();

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view,
							int position, T object) {
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view,
							int position, T object) {
	}

	@Override
	public boolean onItemLongClick(BaseQuickAdapter adapter, View view,
							int position, T object) {
		return true;
	}

	@Override
	public 	boolean onItemChildLongClick(BaseQuickAdapter adapter, View view,
									 int position, T object) {
		return false;
	}

	public void onRefresh() {

	}

	protected void onNextPage() {

	}

	protected void addList(List<T> itemList) {
		mListHelper.addList(itemList);
	}

	protected void add(T t) {
		mListHelper.addData(t);
	}

	protected void addDataIndex(int index,T t){
		// The helper takes the item before the index, the reverse of this method's parameter
		// order.
		mListHelper.addDataIndex(t,index);
	}

	protected void resetList(List<T> list) {
		mListHelper.resetList(list);
	}

	protected void emptyList() {
		mListHelper.emptyList();
	}

	protected List<T> getlistArray() {
		return mListHelper.getListArray();
	}

	protected void removeDetail(int position) {
		mListHelper.removeDetail(position);
	}

	protected void removeDetail(T data) {
		mListHelper.removeDetail(data);
	}

	protected List<T> getDataSource(){
		return mListHelper.getDataSource();
	}

	protected int getCount() {
		return mListHelper.getCount();
	}

	protected boolean isEmpty() {
		return mListHelper.isEmpty();
	}

	/**
	 * 空数据显示
	 */
	protected void bindEmpty(){
		mListHelper.bindEmpty();
		setRefreshHint();
	}

	/**
	 * 错误数据显示 *
	 * @param errorCode 错误类型 *
	 * @see BaseRecyclerAdapter.LIST_ERROR_TYPE#NET_ERROE
	 */
	protected void bindErroe(BaseRecyclerAdapter.LIST_ERROR_TYPE errorCode){
		mListHelper.bindError(errorCode);
		setRefreshHint();
	}

	/**
	 * 错误数据显示 *
	 * @param errCode 错误类型 *
	 */
	protected void bindErroe(int errCode){
		// errCode is not used; every numeric error is shown as the network error type.
		mListHelper.bindError(BaseRecyclerAdapter.LIST_ERROR_TYPE.NET_ERROE);
		setRefreshHint();
	}

	protected void setRefreshHint(){
		hideProgress();
	}

	@Override
	public void onLoad() {
		// Shows progress, then re-runs onRefresh; in subclasses the progress is hidden again by
		// setRefreshHint once the request ends.
		showProgress();
		onRefresh();
	}
}
