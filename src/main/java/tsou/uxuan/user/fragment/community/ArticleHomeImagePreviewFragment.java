/*
 * Shows a swipeable set of images, one zoomable page per URL, each loaded through Glide with an
 * overlay that reports a failed load and retries it on tap. The type argument decides the mode:
 * type 0 only previews, while type 1 titles the screen as the main image, offers a re-upload
 * action, swaps page 0 after a successful upload and returns the new URL as a fragment result when
 * the fragment stops. The save button fetches the current page's image again as a bitmap and hands
 * it to YXFileUtils. imageResources is the shared URL array, indexed by pager position.
 */
package tsou.uxuan.user.fragment.community;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhongjiang.dyn.imageselector.view.ImageSelectorPreViewPager;

import java.util.ArrayList;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.ViewPagerViewsAdapter;
import tsou.uxuan.user.fragment.base.backfragmentbase.BaseUpImageBackFragment;
import tsou.uxuan.user.util.YXFileUtils;

/**
 * 图片预览页面
 */
public class ArticleHomeImagePreviewFragment extends BaseUpImageBackFragment {
  /**
   * URLs from the "intent_list" argument; page i of the pager shows imageResources[i], so saving
   * depends on the two staying in the same order.
   */
  private String[] imageResources;
  @BindView(R.id.imgbrowse_viewpagerfix)
  ImageSelectorPreViewPager imgbrowseViewpagerfix;
  @BindView(R.id.imgbrowse_tv_save)
  TextView imgbrowseTvSave;

  /**
   * Packs the mode and the URLs under the keys initView reads back; type 1 expects at least one
   * URL because initView reads imageResources[0].
   */
  public static ArticleHomeImagePreviewFragment newInstance(int type, String... intentList) {
    final Bundle args = new Bundle();
    final ArticleHomeImagePreviewFragment fragment = new ArticleHomeImagePreviewFragment();
    args.putStringArray("intent_list", intentList);
    args.putInt("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Original and latest main-image URL in type 1; onStop returns a result only when they differ.
   */
  private String intentResourcesOldStr;
  private String intentResourcesNewStr;

  private int mType;
  private ViewPagerViewsAdapter mViewPagerViewsAdapter;
  private ArrayList<View> viewPagerViews;

  @Override
  public void initView() {
    mType = getArguments().getInt("type");
    imageResources = getArguments().getStringArray("intent_list");
    // Any type other than 0 or 1 leaves the title untouched but still builds one page per URL.
    switch (mType) {
    case 0:
      fragmentMaintTvCenter.setText("图片预览");
      break;
    case 1:
      fragmentMaintTvCenter.setText("主图");
      fragmentMaintTvRight.setVisibility(View.VISIBLE);
      fragmentMaintTvRight.setText("重新上传");
      // Both start as the first URL, so if nothing is uploaded onStop sees them equal and returns
      // nothing.
      intentResourcesNewStr = imageResources[0];
      intentResourcesOldStr = intentResourcesNewStr;
      break;
    }

    // Clearing keeps a repeated initView from appending a second copy of every page to the same
    // list.
    if (viewPagerViews != null) {
      viewPagerViews.clear();
    }

    for (String intentRes : imageResources) {
      initListViews(intentRes);
    }

    // With an empty URL array the loop builds no page, so on a first call viewPagerViews is still
    // null when it reaches the adapter.
    mViewPagerViewsAdapter = new ViewPagerViewsAdapter(viewPagerViews);
    imgbrowseViewpagerfix.setAdapter(mViewPagerViewsAdapter);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_imgpre;
  }

  /**
   * Inflates one page for str, wires its overlay to a tap-to-retry handler, starts the first load
   * and appends the page, so page order follows the URL order.
   */
  private void initListViews(final String str) {
    if (viewPagerViews == null) {
      viewPagerViews = new ArrayList<>();
    }

    View view = View.inflate(_mActivity, R.layout.item_viewpager_imagepre, null);
    final PhotoView imgbrowsePhotoview = (PhotoView) view.findViewById(R.id.imgbrowse_photoview);
    final LinearLayout loadingContainer = (LinearLayout) view.findViewById(R.id.loading_container);
    final ProgressBar loadingProgressBar = (ProgressBar) view.findViewById(R.id.loading_progressBar);
    final TextView loadingText = (TextView) view.findViewById(R.id.loading_text);

    // One listener per page, shared by the first load and every retry, so each result updates that
    // page's own overlay.
    final MDrawableImageViewTarget mDrawableImageViewTarget = new MDrawableImageViewTarget(loadingContainer,
        loadingProgressBar, loadingText);

    loadingContainer.setClickable(false);
    loadingContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Puts the overlay back into its loading state, with the spinner shown and the text reset,
        // before asking Glide again for the same URL and view.
        loadingContainer.setClickable(false);
        loadingProgressBar.setVisibility(View.VISIBLE);
        loadingText.setText("加载中");
        displayImage(str, imgbrowsePhotoview, mDrawableImageViewTarget);
      }
    });
    displayImage(str, imgbrowsePhotoview, mDrawableImageViewTarget);

    viewPagerViews.add(view);
  }


  /**
   * Rebinds an existing page to a new URL with the same lookups and retry wiring as initListViews,
   * but without inflating or adding to the list; onUpSuccess uses it to refresh page 0 in place.
   */
  private void initItemView(final String str, View view) {
    final PhotoView imgbrowsePhotoview = (PhotoView) view.findViewById(R.id.imgbrowse_photoview);
    final LinearLayout loadingContainer = (LinearLayout) view.findViewById(R.id.loading_container);
    final ProgressBar loadingProgressBar = (ProgressBar) view.findViewById(R.id.loading_progressBar);
    final TextView loadingText = (TextView) view.findViewById(R.id.loading_text);

    final MDrawableImageViewTarget mDrawableImageViewTarget = new MDrawableImageViewTarget(loadingContainer, loadingProgressBar, loadingText);

    loadingContainer.setClickable(false);
    loadingContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        loadingContainer.setClickable(false);
        loadingProgressBar.setVisibility(View.VISIBLE);
        loadingText.setText("加载中");
        displayImage(str, imgbrowsePhotoview, mDrawableImageViewTarget);
      }
    });
    displayImage(str, imgbrowsePhotoview, mDrawableImageViewTarget);
  }

  /**
   * Loads url as a bitmap into iv, caching the decoded resource on disk, and reports success or
   * failure to listener; Glide.with(activity) ties the request to the activity's lifecycle.
   */
  public void displayImage(String url, ImageView iv, RequestListener listener) {
    Glide.with(getActivity())
        .asBitmap()
        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
        .listener(listener)
        .load(url).into(iv);
  }

  @OnClick(R.id.imgbrowse_tv_save)
  @Optional
  public void onButterKnifeClick(View v) {
    if (v.getId() == R.id.imgbrowse_tv_save) {
      // 保存图片
      String imgUrl = imageResources[imgbrowseViewpagerfix.getCurrentItem()];
      // A separate request fetches the bitmap for saving instead of reading it from the PhotoView.
      Glide.with(_mActivity)
          .asBitmap()
          .load(imgUrl)
          .into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource,
                @Nullable Transition<? super Bitmap> transition) {
              // The millisecond timestamp gives consecutive saves distinct file names.
              YXFileUtils.saveBitmap(_mActivity, resource, "YOU选_img_" + System.currentTimeMillis());
            }
          });
    }
  }

  @Override
  protected void onFragmentMainTvRightClick() {
    super.onFragmentMainTvRightClick();
    // Only type 1 passes the right-hand tap on to showPhotoPop.
    if (mType == 1) {
      showPhotoPop(1);
    }
  }

  @Override
  protected void onUpSuccess(String newUri) {
    // Null or empty URLs are ignored, as is any call outside type 1.
    if (mType == 1 && !TextUtils.isEmpty(newUri)) {
      intentResourcesNewStr = newUri;
      // The write to index 0 goes to a copy rather than to the array obtained from the arguments.
      imageResources = imageResources.clone();
      imageResources[0] = newUri;
      // Page 0 is reused instead of rebuilt, so the adapter and page count stay unchanged.
      View view = viewPagerViews.get(0);
      initItemView(intentResourcesNewStr, view);
    }
  }


  /**
   * Glide listener for one page: on failure it shows the overlay with an error text, hides the
   * spinner and makes the overlay clickable for retry; on success it hides the overlay.
   */
  public class MDrawableImageViewTarget implements RequestListener {
    LinearLayout loadingContainer;
    ProgressBar loadingProgressBar;
    TextView loadingText;

    public MDrawableImageViewTarget(LinearLayout loadingContainer, ProgressBar loadingProgressBar, TextView loadingText) {
      this.loadingContainer = loadingContainer;
      this.loadingProgressBar = loadingProgressBar;
      this.loadingText = loadingText;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
      loadingContainer.setVisibility(View.VISIBLE);
      loadingContainer.setClickable(true);
      loadingProgressBar.setVisibility(View.GONE);
      loadingText.setText("图片加载失败");
      // Returning false lets Glide go on with its normal failure handling for the target.
      return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
        boolean isFirstResource) {
      loadingContainer.setVisibility(View.GONE);
      // Returning false lets Glide still set the bitmap into the PhotoView.
      return false;
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Example: opened with URL a and then uploaded b, old a and new b differ, so a bundle with
    // ARTICLE_HOME_IMAGE set to b is returned with result code -1; with no upload nothing is
    // returned.
    if (mType == 1) {
      if (TextUtils.equals(intentResourcesOldStr, intentResourcesNewStr)) {
        return;
      }
      Bundle bundle = new Bundle();
      bundle.putString("ARTICLE_HOME_IMAGE", intentResourcesNewStr);
      setFragmentResult(-1, bundle);
    }
  }
}
