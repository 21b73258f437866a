/*
 * Multi-type list adapter in which each row's MultiItemEntity type picks its layout in the base
 * class. It adds the same empty, error and loading placeholders and the null-safe addData
 * handling. Each placeholder is inflated once, refreshed from getEmptyDrawable, getEmptyText and
 * the error lookups, and then passed to the base setEmptyView. Taps on the empty image or the
 * error view call the load listener. Error kinds come from BaseRecyclerAdapter.LIST_ERROR_TYPE, so
 * both adapter families accept the same values.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tsou.uxuan.user.R;

public abstract class BaseRecylerMultiItemAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {
    /**
     * Reload callback for placeholder taps; null means taps only reach the analytics call.
     */
    private RecyclerAdapterEmptyListener mOnLoadListener;
    private View mEmptyView;
    private View mErrorView;
    private View mLoadingView;
    /**
     * 初始化适配器
     */
    public BaseRecylerMultiItemAdapter(RecyclerView recyclerView, List<T> data) {
        // Binds immediately because the show methods take their context from getRecyclerView().
        super(data);
        this.bindToRecyclerView(recyclerView);
    }

    public BaseRecylerMultiItemAdapter(RecyclerView recyclerView){
        // Starts with an empty mutable list so the first addData can append to it directly.
        this(recyclerView, new ArrayList<T>());
    }

    /**
     * 显示空白文案
     */
    public void showEmptyView(){
        if (mEmptyView == null){
            // Inflated once without a parent and cached for later calls.
            mEmptyView = View.inflate(getRecyclerView().getContext(), R.layout.adapter_empty_view, null);
        }
        ImageView imageView = (ImageView) mEmptyView.findViewById(R.id.adapter_empty_img);
        imageView.setImageResource(getEmptyDrawable());
        TextView textView = (TextView) mEmptyView.findViewById(R.id.adapter_empty_tv);
        try {
            // A bad text id makes getString throw. The exception is swallowed and the container
            // stays visible, so the text view keeps its layout default on first use, or the
            // previous text on later calls.
            textView.setText(getRecyclerView().getContext().getString(getEmptyText()));
        } catch (Exception e) {
        }
        // Only the image triggers reload, and each call replaces the listener.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before calling the reload listener.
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
    public void showErrorView(BaseRecyclerAdapter.LIST_ERROR_TYPE error_type){
        if (mErrorView == null){
            mErrorView = View.inflate(getRecyclerView().getContext(), R.layout.adapter_error_view, null);
        }
        ImageView imageView = (ImageView) mErrorView.findViewById(R.id.adapter_error_img);
        TextView textView = (TextView) mErrorView.findViewById(R.id.adapter_error_tv);
        imageView.setImageResource(getErrorImg(error_type));
        try {
            // setText(int) throws for an id that is not a string resource; the error is ignored
            // and the previous text stays.
            textView.setText(getErrorText(error_type));
        } catch (Exception e) {
        }
        // The whole error view is the reload target.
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
        // The loading image reuses the empty-state drawable.
        imageView.setImageResource(getEmptyDrawable());
        setEmptyView(mLoadingView);
    }

    /**
     * 获取错误图
     */
    @DrawableRes
    protected int getErrorImg(BaseRecyclerAdapter.LIST_ERROR_TYPE error_type){
        // A null error type throws NullPointerException here; constants other than NET_ERROE fall
        // back to the empty-state drawable.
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
    protected int getErrorText(BaseRecyclerAdapter.LIST_ERROR_TYPE error_type){
        // Network errors get the shared message, and other constants use the subclass's empty
        // text.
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

    public RecyclerAdapterEmptyListener getOnLoadListener() {
        return mOnLoadListener;
    }

    public void setOnLoadListener(RecyclerAdapterEmptyListener mOnLoadListener) {
        this.mOnLoadListener = mOnLoadListener;
    }

    @Override
    public void addData(@NonNull T data) {
        checkDataNull();
        // Ensures mData exists before the base class appends; every overload below does the same.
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
        // Only creates a list when none exists, so data already held is never discarded.
        if (mData == null){
            this.mData = new ArrayList<>();
        }
    }
}
