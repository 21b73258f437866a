/*
 * Wires a ListView to a BaseListAdapter and manages the view shown when the list has no rows: a
 * loading indicator plus a text with a top drawable for the empty, network-error and error states.
 * The constructor styles the list and registers this object as its click and long-click listener,
 * so row taps flow through onItemClick and onItemLongClick to a ListCallBack, which is also handed
 * to the adapter. The empty view is built lazily on the first bind call and inserted next to the
 * list in its parent. bindListHasHeaderStatus instead pushes the state into the adapter itself,
 * and the data methods forward to the adapter.
 */
package tsou.uxuan.user.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.BaseListAdapter;
import tsou.uxuan.user.adapter.IOnAdapterChildClickListener;

public class ListViewHelper<T> implements AdapterView.OnItemClickListener, View.OnClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Load-state codes accepted by bindListHasHeaderStatus; ERROR, SUCCESS and LOADING have the
     * same values as the status numbers it passes to the adapter.
     */
    public static final int LIST_LOAD_STATUS_ERROR = 0;
    public static final int LIST_LOAD_STATUS_SUCCESS = 1;
    public static final int LIST_LOAD_STATUS_LOADING = 2;
    public static final int LIST_LOAD_STATUS_NER_ERROR = 3;
    public static final int LIST_LOAD_STATUS_EMPTY = 4;
    private final Context mContext;
    private final ListView mListView;
    private final BaseListAdapter<T> mListAdapter;
    private Drawable mEmptyDrawable;
    /**
     * The empty text and drawable get resource defaults in initView, but the error pair stays null
     * until its setter is called, so bindError shows no image by default.
     */
    private Drawable mErrorDrawable;
    private String mEmptyText;
    private String mErrorText;
    private ListCallBack<T> mCallBack;
    /**
     * Holds the loading and empty-text views; null until getEmpty builds the default or setEmpty
     * supplies one.
     */
    private View mEmpty;

    /**
     * The list and the adapter must be non-null or a NullPointerException is thrown before any
     * field is set; the context is used right away by initView to read resources.
     */
    public ListViewHelper(final Context context, final ListView listView, final BaseListAdapter<T> mListAdapter) {
        if (listView == null) {
            throw new NullPointerException("the listView can not be null");
        }
        if (mListAdapter == null) {
            throw new NullPointerException("the listAdapter can not be null");
        }
        this.mContext = context;
        this.mListView = listView;
        this.mListAdapter = mListAdapter;
        initView();
    }

    private void initView() {
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setHorizontalScrollBarEnabled(false);
        // The cache hint and background are transparent so the list draws over whatever lies
        // behind it, also while scrolling.
        mListView.setCacheColorHint(mContext.getResources().getColor(android.R.color.transparent));
        mListView.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));

        mListView.setSelector(android.R.color.transparent);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        // The listeners are registered before the adapter. The click callbacks look up items
        // through whatever adapter the list reports, not through mListAdapter directly.
        mListView.setAdapter(mListAdapter);

        // Default empty-state image and text, which the empty setters can replace.
        mEmptyDrawable = mContext.getResources().getDrawable(R.mipmap.img_error_empty);
        mEmptyText = mContext.getString(R.string.string_error_empty);
    }

    /**
     * 绑定加载中的页面
     */
    public void bindLoading() {
        // Clears the rows first so the list counts as empty and its empty view, which holds the
        // loading indicator, becomes visible; the empty text is hidden while loading.
        mListAdapter.emptyList();
        showLoadingView(true);
        showEmptyText(false, getEmptyText(), getEmptyDrawable());
    }

    /**
     * 绑定空的页面
     */
    public void bindEmpty() {
        showLoadingView(false);
        showEmptyText(true, getEmptyText(), getEmptyDrawable());
    }

    public void bindNetError() {
        // Uses the fixed network-error string and image, not the configurable empty or error
        // values.
        showLoadingView(false);
        showEmptyText(true, mContext.getResources().getString(R.string.string_error_net),
                mContext.getResources().getDrawable(R.mipmap.img_error_net));
    }

    /**
     * Reports state through the adapter instead of the empty view. Error, network error and empty
     * each bind a drawable and text into the adapter and set status 0; loading sets 2 and success
     * 1, with nothing bound; unknown codes set 0 without binding. Example: type 4 binds the empty
     * drawable and text, then status 0. notifyDataSetChanged follows so the new status is drawn.
     */
    public void bindListHasHeaderStatus(int type) {
        int status;
        switch (type) {
            case LIST_LOAD_STATUS_ERROR:
                mListAdapter.bindError(getErrorDrawable(), getErrorText());
                status = 0;
                break;
            case LIST_LOAD_STATUS_LOADING:
                status = 2;
                break;
            case LIST_LOAD_STATUS_SUCCESS:
                status = 1;
                break;
            case LIST_LOAD_STATUS_NER_ERROR:
                mListAdapter.bindError(mContext.getResources().getDrawable(R.mipmap.img_error_net),
                        mContext.getString(R.string.string_error_net));
                status = 0;
                break;
            case LIST_LOAD_STATUS_EMPTY:
                mListAdapter.bindError(getEmptyDrawable(), getEmptyText());
                status = 0;
                break;
            default:
                status = 0;
                break;
        }
        mListAdapter.setLoadStatus(status);
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * 绑定空的页面
     *
     * @param text
     */
    public void bindEmpty(String text) {
        showLoadingView(false);
        showEmptyText(true, text, getEmptyDrawable());
    }

    /**
     * 绑定错误页面
     *
     * @param text
     */
    public void bindError(String text) {
        // Shows the text twice: as a long toast, and in the empty view with the error drawable.
        Toast.makeText(mContext, text, Toast.LENGTH_LONG).show();
        showLoadingView(false);
        showEmptyText(true, text, getErrorDrawable());
    }

    private void showLoadingView(boolean isLoading) {
        // Calling getEmpty may build and attach the default view. If the empty view has no loading
        // child, nothing changes.
        View loadingView = getEmpty().findViewById(R.id.loading);
        if (loadingView != null) {
            loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    private void showEmptyText(boolean show, String text, Drawable drawable) {
        // Text and drawable are applied even when hiding, so the next show already carries them.
        TextView emptyView = (TextView) getEmpty().findViewById(R.id.empty);
        if (emptyView != null) {
            emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
            emptyView.setText(text);
            if (drawable != null) {
                // setCompoundDrawables needs explicit bounds, so they are set to the drawable's
                // minimum size; a null drawable clears the top image.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            emptyView.setCompoundDrawables(null, drawable, null, null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is resolved through the adapter the list actually holds, and rows whose
        // item is null are ignored.
        final Object itemAtPosition = parent.getAdapter().getItem(position);
        if (itemAtPosition == null) {
            return;
        }
        if (null != mCallBack) {
            // Unchecked cast: every non-null item from the list's adapter is assumed to be a T.
            mCallBack.onItemClick((T) itemAtPosition, position);
        }
    }

    /**
     * The same callback serves item clicks, long clicks and empty-view taps, and is passed to the
     * adapter as well; passing null clears it in both.
     */
    public void setListCallBack(ListCallBack<T> callBack) {
        this.mCallBack = callBack;
        mListAdapter.setListCallBack(mCallBack);
    }

    public void setAdapterChildClickListener(IOnAdapterChildClickListener listener) {
        if (mListAdapter != null) {
            mListAdapter.setIOnAdapterChildClickListener(listener);
        }
    }

    public void addData(T detail) {
        mListAdapter.addData(detail);
    }

    public List<T> getListArray() {
        return mListAdapter.getDataSource();
    }

    public void addData(int position, T detail) {
        mListAdapter.addData(position, detail);
    }

    public void addList(List<T> listData) {
        mListAdapter.addList(listData);
    }

    public void resetList(List<T> listData) {
        mListAdapter.resetList(listData);
    }

    public void emptyList() {
        mListAdapter.emptyList();
    }

    public void removeDetail(T detail) {
        mListAdapter.removeDetail(detail);
    }

    public List<T> getDataSource() {
        return mListAdapter.getDataSource();
    }

    public int getCount() {
        // A null data source counts as zero rows, so isEmpty is true for it.
        return mListAdapter.getDataSource() == null ? 0 : mListAdapter.getDataSource().size();
    }

    public boolean isEmpty() {
        return getCount() == 0;
    }

    public T getDetail(int position) {
        // Unlike the click callbacks, the position indexes the data list directly, so it must be
        // within 0..getCount()-1.
        return mListAdapter.getDataSource().get(position);
    }

    public Drawable getEmptyDrawable() {
        return mEmptyDrawable;
    }

    public void setEmptyDrawable(Drawable emptyDrawable) {
        mEmptyDrawable = emptyDrawable;
    }

    public Drawable getErrorDrawable() {
        return mErrorDrawable;
    }

    public void setErrorDrawable(Drawable errorDrawable) {
        mErrorDrawable = errorDrawable;
    }

    public String getEmptyText() {
        return mEmptyText;
    }

    public void setEmptyText(String emptyText) {
        mEmptyText = emptyText;
    }

    public String getErrorText() {
        return mErrorText;
    }

    public void setErrorText(String errorText) {
        mErrorText = errorText;
    }

    public View getEmpty() {
        // Built on first use, which requires the list to already sit inside a ViewGroup parent.
        if (mEmpty == null) {
            mEmpty = initDefaultView();
        }
        return mEmpty;
    }

    /**
     * A view set here is used as-is: it is not added to the layout, not registered as the list's
     * empty view and gets no click listener, so onEmptyClick fires only from the default view. Set
     * it before the first bind call, because getEmpty builds the default only while this is null.
     */
    public void setEmpty(View empty) {
        mEmpty = empty;
    }

    public ListView getListView() {
        return mListView;
    }

    public BaseListAdapter<T> getListAdapter() {
        return mListAdapter;
    }

    private View initDefaultView() {
        // Inflated without a parent, so its size comes from the MATCH_PARENT params passed to
        // addView below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_list_empty, null);
        TextView empty = (TextView) view.findViewById(R.id.empty);
        // Taps on the empty text reach onClick, which forwards them to onEmptyClick.
        empty.setOnClickListener(this);
        ViewGroup parent = (ViewGroup) mListView.getParent();

        // Removes any earlier empty layout with this id from the parent before the new view is
        // added.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getId() == R.id.yx_layout_list_empty) {
                parent.removeView(parent.getChildAt(i));


            }
        }
        ((ViewGroup) mListView.getParent()).addView(view, new ViewGroup
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // From now on the ListView shows this view only while its adapter is empty.
        mListView.setEmptyView(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the empty text registers this listener, so no other view id triggers onEmptyClick.
        if (v.getId() == R.id.empty) {
            if (mCallBack != null) {
                mCallBack.onEmptyClick();
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Same lookup as onItemClick: positions with a null item are skipped.
        final T itemAtPosition = (T) parent.getAdapter().getItem(position);
        if (itemAtPosition == null) {
            return true;
        }

        if (null != mCallBack) {
            mCallBack.onItemLongClick(itemAtPosition, position);
        }
        // Returns true even when no callback runs, marking the long press as handled so no
        // ordinary click follows it.
        return true;
    }

    /**
     * Receives row taps, long presses (with the adapter item and its list position) and taps on
     * the default empty view.
     */
    public interface ListCallBack<T> {
        void onItemClick(T detail, int position);

        void onEmptyClick();

        void onItemLongClick(T detail, int position);
    }
}
