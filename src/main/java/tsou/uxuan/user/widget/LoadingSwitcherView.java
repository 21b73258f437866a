/*
 * Switches between a status panel, showing progress or a failure image with text, and the view's
 * content, and turns the failure panel into a retry button. showLoading and loadSuccess flip
 * between the two children. loadFailed only changes the status panel and arms the retry click,
 * which calls the registered OnLoadListener and then disarms itself. Status texts and the failure
 * image come from styled attributes, backed by a default style.
 */
package tsou.uxuan.user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tsou.uxuan.user.R;

/**
 * Description:load data loading and network error status about item view
 */
public class LoadingSwitcherView extends ViewSwitcher implements View.OnClickListener {
    @BindView(R.id.loading_img)
    ImageView loadingImg;
    @BindView(R.id.loading_progressBar)
    ProgressBar loadingProgressBar;
    @BindView(R.id.loading_text)
    TextView loadingText;
    @BindView(R.id.loading_container)
    LinearLayout loadingContainer;
    @BindView(R.id.loading_status_content)
    LinearLayout loadingStatusContent;

    private String mLoadFailedText; // load failed text
    private String mLoadingText; // loading text
    private int mFaileImg;
    private OnLoadListener mOnLoadListener; // network error listener
    private Unbinder unbinder;

    public LoadingSwitcherView(Context context) {
        this(context, null);
    }

    public LoadingSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The status layout is inflated in the constructor, before any children declared in XML
        // are added, so it becomes child 0 and the content becomes child 1.
        inflate(getContext(), R.layout.view_layout_xloading, this);
        unbinder = ButterKnife.bind(this);
        init(context, attrs);

    }

    /**
     * reads the custom attributes
     */
    private void init(Context context, AttributeSet attrs) {
        // Attributes are read by index within the styleable array: 0 is the failure image, 1 the
        // failure text and 2 the loading text; an absent string comes back null. The array is
        // recycled even if a read throws.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingSwitcherView, 0, R.style.default_loadingSwitcher);
        try {
            mLoadFailedText = mTypedArray.getString(1);
            mLoadingText = mTypedArray.getString(2);
            mFaileImg = mTypedArray.getResourceId(0, R.mipmap.img_error_empty);
        } finally {
            mTypedArray.recycle();
        }
    }

    /**
     * loading request success
     */
    public boolean loadSuccess() {
        // Clears any pending retry click so the hidden status panel cannot start a load.
        loadingStatusContent.setOnClickListener(null);
        return show(0);
    }

    /**
     * loading request start
     */
    public boolean showLoading() {
        return showLoading(mLoadingText);
    }


    public boolean showLoading(String loadingTv) {
        this.mLoadingText = loadingTv;
        loadingText.setText(mLoadingText);
        loadingProgressBar.setVisibility(VISIBLE);
        loadingImg.setVisibility(GONE);
        return show(1);
    }

    /**
     * Flips only when the given child is the one shown, and returns whether it flipped: show(0)
     * moves from status to content, and show(1) moves from content to status. With two children,
     * showNext always lands on the other one.
     */
    private boolean show(int index) {
        if (getDisplayedChild() == index) {
            showNext();
            return true;
        }
        return false;
    }

    /**
     * loading request failed
     */
    public void loadFailed(String loadFailedTips) {
        this.mLoadFailedText = loadFailedTips;
        loadingText.setText(mLoadFailedText);
        try {
            // If the configured resource cannot be set, the default error image is used.
            loadingImg.setImageResource(mFaileImg);
        } catch (Exception e) {
            loadingImg.setImageResource(R.mipmap.img_error_empty);
        }
        loadingImg.setVisibility(VISIBLE);
        loadingProgressBar.setVisibility(GONE);
        // Arms the retry without flipping children, so the failure state appears on the status
        // panel, child 0.
        loadingStatusContent.setOnClickListener(this);

    }

    /**
     * loading request failed
     */
    public void loadFailed() {
        loadFailed(mLoadFailedText);
    }

    /**
     * network error retry
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        loadingProgressBar.setVisibility(VISIBLE);
        loadingImg.setVisibility(GONE);
        // The retry text comes from a string resource, not from mLoadingText.
        loadingText.setText(R.string.data_loading);
        startLoad();
        // Disarms the retry so further taps do nothing until loadFailed arms it again.
        loadingStatusContent.setOnClickListener(null);
    }

    public void startLoad() {
        if (mOnLoadListener != null) mOnLoadListener.onLoad();
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }


    public interface OnLoadListener {
        /**
         * loading error retry
         */
        void onLoad();
    }
}
