/*
 * Abstract list adapter that replaces the list content with an empty, error or loading placeholder
 * when there are no rows, and creates its backing list on demand before any add. The show methods
 * each inflate their layout once and cache it. They then set its image and text from
 * getEmptyDrawable, getEmptyText or the error lookups, and pass it to setEmptyView. Placeholder
 * taps go to the load listener so a screen can reload. The constructor binds the adapter right
 * away, and the show methods depend on that binding for their context.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collection;

import tsou.uxuan.user.R;

public abstract class BaseRecylerAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * Reload callback shared by the empty and error placeholders; when unset, taps trigger only
     * the analytics call.
     */
    private RecyclerAdapterEmptyListener mOnLoadListener;
    /**
     * Cached placeholder views; each is built on the first matching show call and refreshed on
     * every later one.
     */
    private View mEmptyView;
    private View mErrorView;
    private View mLoadingView;

    public BaseRecylerAdapter(RecyclerView recyclerView, int layoutid) {
        super(layoutid);
        // Binding happens here unconditionally, because every show method reads its context
        // through getRecyclerView().
        this.bindToRecyclerView(recyclerView);
    }

    /**
     * 显示空白文案
     */
    public void showEmptyView(){
        if (mEmptyView == null){
            // Parentless inflation; the view is attached only when setEmptyView receives it.
            mEmptyView = View.inflate(getRecyclerView().getContext(), R.layout.adapter_empty_view, null);
        }
        ImageView imageView = (ImageView) mEmptyView.findViewById(R.id.adapter_empty_img);
        imageView.setImageResource(getEmptyDrawable());
        TextView textView = (TextView) mEmptyView.findViewById(R.id.adapter_empty_tv);
        try {
            // If getEmptyText is not a valid string id, getString throws and the text's parent
            // container is set to GONE. No later call makes it visible again, so the cached view
            // keeps it hidden.
            textView.setText(getRecyclerView().getContext().getString(getEmptyText()));
        } catch (Exception e) {
            ((ViewGroup)textView.getParent()).setVisibility(View.GONE);
        }
        // The image, not the whole placeholder, triggers reload; the listener is replaced on each
        // call.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Passes the click to the GrowingIO agent first, then runs the reload callback if
                // one is set.
                VdsAgent.onClick(this, v);
                if (mOnLoadListener != null){
                    mOnLoadListener.onLoad();
                }
            }
        });
        setEmptyView(mEmptyView);
    }

    /**
     * 显示错误文案
     */
    public void showErrorView(LIST_ERROR_TYPE error_type){
        if (mErrorView == null){
            mErrorView = View.inflate(getRecyclerView().getContext(), R.layout.adapter_error_view, null);
        }
        ImageView imageView = (ImageView) mErrorView.findViewById(R.id.adapter_error_img);
        TextView textView = (TextView) mErrorView.findViewById(R.id.adapter_error_tv);
        imageView.setImageResource(getErrorImg(error_type));
        textView.setText(getErrorText(error_type));
        // Here the entire error placeholder is tappable.
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mOnLoadListener != null){
                    mOnLoadListener.onLoad();
                }
            }
        });
        setEmptyView(mErrorView);
    }

    /**
     * 显示加载中文案
     */
    public void showLoadingView(){
        if (mLoadingView == null){
            mLoadingView = View.inflate(getRecyclerView().getContext(), R.layout.adapter_loading_view, null);
        }
        ImageView imageView = (ImageView) mLoadingView.findViewById(R.id.adapter_loading_img);
        // Uses the empty-state drawable for the loading image, so subclasses supply one image for
        // both states.
        imageView.setImageResource(getEmptyDrawable());
        setEmptyView(mLoadingView);
    }

    /**
     * 获取错误图
     */
    @DrawableRes
    protected int getErrorImg(LIST_ERROR_TYPE error_type){
        // Network errors map to the shared network image; any other constant uses
        // getEmptyDrawable, and a null argument throws NullPointerException.
        switch (error_type){
            case NET_ERROE:
                return R.mipmap.img_error_net;
            default:
                return getEmptyDrawable();
        }

    }

    /**
     * 获取错误文案
     */
    @StringRes
    protected int getErrorText(LIST_ERROR_TYPE error_type){
        // Returns a string resource id, which setText resolves, with the same fallback to
        // getEmptyText.
        switch (error_type){
            case NET_ERROE:
                return R.string.string_error_net;
            default:
                return getEmptyText();
        }
    }

    /**
     * 获取空白图
     */
    @DrawableRes
    public abstract int getEmptyDrawable();

    /**
     * 获取空白文案
     */
    @StringRes
    public abstract int getEmptyText();

    public RecyclerAdapterEmptyListener getmOnLoadListener() {
        return mOnLoadListener;
    }

    public void setOnLoadListener(RecyclerAdapterEmptyListener mOnLoadListener) {
        this.mOnLoadListener = mOnLoadListener;
    }

    /**
     * 删除数据
     */
    public void removeData(T t){
        // Returns early when there is no list or it has no rows.
        if (getData() == null || getData().size() <= 0) {
            return;
        }
        // Only the first item equal to t is found, so with [x, y, x] one call removes index 0 and
        // leaves [y, x]; -1 means t is absent.
        int position = getData().indexOf(t);
        if (position == -1) {
            return;
        }
        if (position < getData().size()) {
            // remove(position) updates the data and notifies the RecyclerView of the removed row.
            remove(position);
        }
    }

    @Override
    public void addData(@NonNull T data) {
        // Guarantees mData exists before the base class appends to it; the same applies to every
        // addData overload below.
        checkDataNull();
        super.addData(data);
    }

    @Override
    public void addData(@NonNull Collection<? extends T> newData) {
        checkDataNull();
        super.addData(newData);
    }

    @Override
    public void addData(int position, @NonNull T data) {
        checkDataNull();
        super.addData(position, data);
    }

    @Override
    public void addData(int position, @NonNull Collection<? extends T> newData) {
        checkDataNull();
        super.addData(position, newData);
    }

    /**
     * 检查数据是否为空
     */
    public void checkDataNull() {
        // Creates an empty ArrayList only when mData is null and leaves an existing list
        // untouched.
        if (mData == null){
            this.mData = new ArrayList<>();
        }
    }

    @Override
    public void setEmptyView(View emptyView) {
        // For grid layouts the same adapter is swapped onto the RecyclerView again, recycling the
        // current item views, before the base class sets the placeholder; with other layout
        // managers this step is skipped.
        if (getRecyclerView()!=null && getRecyclerView().getLayoutManager() instanceof GridLayoutManager) {
            getRecyclerView().swapAdapter(this, true);
        }
        super.setEmptyView(emptyView);
    }


    /**
     * Error kinds for showErrorView; NET_ERROE picks the network-specific image and message.
     */
    public enum LIST_ERROR_TYPE{
        NET_ERROE
    }
}
