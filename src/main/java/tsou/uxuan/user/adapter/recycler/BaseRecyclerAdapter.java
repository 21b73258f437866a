/*
 * Base list adapter that shows empty, error and loading placeholders in the list when it has no
 * rows, and makes sure its backing list exists before any add. Each show method inflates its
 * layout once into a cached field. It then refreshes the image and text from the subclass hooks
 * getEmptyDrawable and getEmptyText, or from the error lookups, and passes the view to
 * setEmptyView. Taps on the empty image or the whole error view call the shared load listener so
 * the screen can retry. The show methods read their context from the bound RecyclerView, so
 * binding must happen first.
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

public abstract class BaseRecyclerAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * Retry callback fired by the placeholder click handlers; while it is null, taps only reach
     * the analytics call.
     */
    private RecyclerAdapterEmptyListener mOnLoadListener;
    /**
     * Each placeholder is inflated on first use and reused by later calls, so repeated calls only
     * refresh its content and replace its click listener.
     */
    private View mEmptyView;
    private View mErrorView;
    private View mLoadingView;

    public BaseRecyclerAdapter(RecyclerView recyclerView, int layoutid) {
        super(layoutid);
        // A null RecyclerView skips binding; the show methods then have no getRecyclerView()
        // context, so bindToRecyclerView must be called before them.
        if (recyclerView != null){
            this.bindToRecyclerView(recyclerView);
        }
    }

    /**
     * 显示空白文案
     */
    public void showEmptyView(){
        if (mEmptyView == null){
            // Inflated without a parent so it can be handed to setEmptyView.
            mEmptyView = View.inflate(getRecyclerView().getContext(), R.layout.adapter_empty_view, null);
        }
        ImageView imageView = (ImageView) mEmptyView.findViewById(R.id.adapter_empty_img);
        imageView.setImageResource(getEmptyDrawable());
        TextView textView = (TextView) mEmptyView.findViewById(R.id.adapter_empty_tv);
        try {
            // getString throws when getEmptyText returns an id that is not a string resource, for
            // example 0; the catch then hides the text's parent container. Nothing makes that
            // container visible again, so it stays hidden on later calls that reuse the cached
            // view.
            textView.setText(getRecyclerView().getContext().getString(getEmptyText()));
        } catch (Exception e) {
            ((ViewGroup)textView.getParent()).setVisibility(View.GONE);
        }
        // Only the image is the retry target here, and each call installs a new listener over the
        // previous one.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before the retry callback runs.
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
        // Unlike the empty placeholder, the whole error view reacts to taps.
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
        // The loading placeholder reuses the subclass's empty-state drawable as its image.
        imageView.setImageResource(getEmptyDrawable());
        setEmptyView(mLoadingView);
    }

    /**
     * 获取错误图
     */
    @DrawableRes
    protected int getErrorImg(LIST_ERROR_TYPE error_type){
        // A null error_type throws NullPointerException in this switch; any constant other than
        // NET_ERROE falls back to the empty-state drawable.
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
        // Same rule as getErrorImg: network errors get the shared network message, and anything
        // else reuses the subclass's empty text.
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
        // With no list or no rows there is nothing to find.
        if (getData() == null || getData().size() <= 0) {
            return;
        }
        // indexOf matches with equals and returns the first hit only, so duplicates are removed
        // one per call; data [a, b, a] with removeData(a) leaves [b, a].
        int position = getData().indexOf(t);
        if (position == -1) {
            return;
        }
        if (position < getData().size()) {
            // remove(position) deletes the row from the data and notifies the RecyclerView of that
            // single removal.
            remove(position);
        }
    }

    @Override
    public void addData(@NonNull T data) {
        // The base adapter appends into mData, so the list is created first if it was left null.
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
        // Public so callers can make sure a list exists before using getData(); an existing list
        // is kept as it is.
        if (mData == null){
            this.mData = new ArrayList<>();
        }
    }

    @Override
    public void setEmptyView(View emptyView) {
        // With a GridLayoutManager the adapter is set on the RecyclerView again before the base
        // class installs the placeholder; true tells RecyclerView to remove and recycle the
        // current item views.
        if (getRecyclerView()!=null && getRecyclerView().getLayoutManager() instanceof GridLayoutManager) {
            getRecyclerView().swapAdapter(this, true);
        }
        super.setEmptyView(emptyView);
    }


    /**
     * Failure kinds accepted by showErrorView; NET_ERROE selects the network-error image and text,
     * and the multi-item adapter uses this enum as well.
     */
    public enum LIST_ERROR_TYPE{
        NET_ERROE
    }
}
