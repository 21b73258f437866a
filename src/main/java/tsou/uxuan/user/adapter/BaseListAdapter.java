/*
 * Abstract ListView adapter that keeps a list of T items and redraws whenever an add, reset or
 * remove method changes that list. getCount and getView first check loadStatus. At any value other
 * than 1 the list shows a single placeholder row from newLoadingView: a loading indicator for 2,
 * or error text and image for 0. At 1 they show the data rows, built by the subclass's newView and
 * filled by its bindView. setLoadStatus and bindError only store values, so the caller must
 * trigger a redraw afterwards. Taps on the error text go through onClick to the ListCallBack.
 */
package tsou.uxuan.user.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.R;
import tsou.uxuan.user.util.ListViewHelper;

public abstract class BaseListAdapter<T> extends BaseAdapter
        implements View.OnClickListener {
    protected Context mContext;
    /**
     * Created once from the context and passed to both newView and newLoadingView.
     */
    protected LayoutInflater mInflater;
    /**
     * 数据源
     */
    protected List<T> mDataSource;
    // 1 = loaded, 0 = error, 2 = loading
    protected int loadStatus = 1;

    /**
     * Starts as an empty string and stays so until bindError is called.
     */
    private String errorText;
    private Drawable errorDrawable;
    private ListViewHelper.ListCallBack<T> mCallBack;
    private IOnAdapterChildClickListener mIOnAdapterChildClickListener;


    public BaseListAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDataSource = new ArrayList<>();
        errorText = "";
        // Default image for the error placeholder, loaded once per adapter; bindError can replace
        // it.
        errorDrawable = mContext.getResources().getDrawable(R.mipmap.img_error_empty);
    }

    public void addData(T data) {
        mDataSource.add(data);
        notifyDataSetChanged();
    }

    /**
     * List.add(index, …) accepts index 0 through size; any other index throws before the redraw
     * happens.
     */
    public void addData(int index, T data) {
        mDataSource.add(index, data);
        notifyDataSetChanged();
    }

    /**
     * A null list is treated as empty, so the call still redraws.
     */
    public void addList(List<T> list) {
        if (mDataSource == null)
            mDataSource = new ArrayList<>();
        if (list == null)
            list = new ArrayList<>();
        mDataSource.addAll(list);
        notifyDataSetChanged();
    }

    public void addList(int index, List<T> list) {
        if (mDataSource == null)
            mDataSource = new ArrayList<>();
        if (list == null)
            list = new ArrayList<>();
        mDataSource.addAll(index, list);
        notifyDataSetChanged();
    }

    /**
     * Clears the list, then delegates to addList, which does the single redraw.
     */
    public void resetList(List<T> list) {
        if (mDataSource == null)
            mDataSource = new ArrayList<>();
        if (list == null)
            list = new ArrayList<>();
        mDataSource.clear();
        addList(list);
    }

    /**
     * Leaves the list holding exactly this one element, then redraws through addData.
     */
    public void resetData(T data) {
        if (mDataSource == null)
            mDataSource = new ArrayList<>();
        mDataSource.clear();
        addData(data);
    }

    public void emptyList() {
        mDataSource.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes only the first element equal to data. When data is absent the list is unchanged but
     * is still redrawn.
     */
    public void removeDetail(T data) {
        int indexOf = mDataSource.indexOf(data);
        if (indexOf >= 0) {
            mDataSource.remove(indexOf);
        }
        notifyDataSetChanged();
    }

    public void removeIndex(int index) {
        // Only the upper bound is checked. For example, index 5 on a 3-item list is ignored and
        // the list just redraws.
        if (index < mDataSource.size()) {
            mDataSource.remove(index);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, loadStatus 0 with 5 stored items still reports 1, so only the error row is
        // shown.
        if (getLoadStatus() != 1) {
            return 1;
        }
        return mDataSource == null ? 0 : mDataSource.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for any position outside the list instead of throwing.
        return (mDataSource != null && mDataSource.size() > position && position >= 0) ? mDataSource.get(position)
                : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getLoadStatus() != 1) {
            // The placeholder is inflated fresh on every call and tagged "20" to mark it as not
            // reusable for data rows.
            convertView = newLoadingView(mInflater, loadStatus, position);
            convertView.setTag("20");
            return convertView;
        }
        if (mDataSource == null || position >= mDataSource.size()) {
            // Reached only when loadStatus is 1, so position must index a real item.
            throw new IndexOutOfBoundsException(
                    "the position must be small then the size but now position = "
                            + position + " but the size is " + (mDataSource == null ? 0 : mDataSource.size()));
        }
        T data = mDataSource.get(position);
        // A recycled placeholder (tag "20") uses the empty-state layout, so a data row must be
        // built new instead of rebinding it.
        if (convertView == null || "20".equals(convertView.getTag())) {
            convertView = newView(mInflater, data, position);
        }
        // Runs for both new and recycled rows, so bindView must set every field or stale values
        // from a recycled row remain.
        bindView(convertView, data, position);
        return convertView;
    }

    protected abstract View newView(LayoutInflater inflater, T data,
                                    int position);

    protected abstract void bindView(View view, T data, int position);

    public List<T> getDataSource() {
        return mDataSource;
    }

    public void setListCallBack(ListViewHelper.ListCallBack<T> mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Passes the click to VdsAgent before handling it.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // newLoadingView registers this listener only on the error text, so onEmptyClick fires
        // when the error row is tapped.
        if (id == R.id.empty) {
            if (mCallBack != null) {
                mCallBack.onEmptyClick();
            }
        }
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    protected View newLoadingView(LayoutInflater inflater, int state,
                                  int position) {
        // Inflated with a null parent, so the list supplies the layout params.
        View view = inflater.inflate(R.layout.item_layout_list_empty, null);
        LinearLayout ll_loading = (LinearLayout) view.findViewById(R.id.loading);
        TextView tv_error = (TextView) view.findViewById(R.id.empty);
        tv_error.setOnClickListener(this);
        // Any status other than 2 or 0 keeps the layout's default visibilities.
        switch (state) {
            case 2:
                tv_error.setVisibility(View.GONE);
                ll_loading.setVisibility(View.VISIBLE);
                break;
            case 0:
                tv_error.setVisibility(View.VISIBLE);
                Drawable drawable = getErrorDrawable();
                // setCompoundDrawables draws nothing without bounds, so the drawable's minimum
                // size is used for them.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                tv_error.setCompoundDrawables(null, drawable, null, null);
                tv_error.setText(getErrorText());
                ll_loading.setVisibility(View.GONE);
                break;

        }
        return view;
    }

    /**
     * Does not redraw; the caller must call notifyDataSetChanged for getCount and getView to use
     * the new status.
     */
    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
    }

    public String getErrorText() {
        return errorText;
    }

    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    /**
     * Takes effect only in placeholders created after this call.
     */
    public void bindError(Drawable errorDrawable, String errorText) {
        this.errorDrawable = errorDrawable;
        this.errorText = errorText;
    }

    /**
     * Stored for subclasses; this class never calls it.
     */
    protected IOnAdapterChildClickListener getIOnAdapterChildClickListener() {
        return mIOnAdapterChildClickListener;
    }

    public void setIOnAdapterChildClickListener(IOnAdapterChildClickListener mIOnAdapterChildClickListener) {
        this.mIOnAdapterChildClickListener = mIOnAdapterChildClickListener;
    }
}
