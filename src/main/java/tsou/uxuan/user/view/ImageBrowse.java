/*
 * Shows images full screen in a popup, one page per image URL in a swipeable pager with an
 * "n/total" counter. A setData or setIStringData call turns each URL into an inflated page through
 * initListViews, sets a new adapter over the shared listViews list, and selects the first page.
 * Each page loads its image with Glide, and a listener toggles a loading/failure overlay that can
 * be tapped to retry. Tapping an image or the close button dismisses the popup. A long press
 * offers to save the image to the album.
 */
package tsou.uxuan.user.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhongjiang.dyn.imageselector.view.ImageSelectorPreViewPager;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.ViewPagerViewsAdapter;
import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.util.YXFileUtils;
import tsou.uxuan.user.util.dialog.BottomSheetDialogUtils;
import tsou.uxuan.user.util.dialog.OnBottomSheetItemListener;
import tsou.uxuan.user.util.dialog.SaveImageSheetItemEnum;

public class ImageBrowse extends PopupWindow implements View.OnClickListener{

	// 图片放大查看
	int positionImage = 0;
	private Context mContext;
	private View mContentView;
	protected ImageView img_browse_close;
	protected RelativeLayout imge_browse_relat;
	protected TextView img_browse_numb;
    private ImageSelectorPreViewPager mViewPager;

    public ImageBrowse(Context mContext) {
		super();
		this.mContext = mContext;
        mContentView =  View.inflate(mContext, R.layout.pop_bigimage_browse, null);

        // The inflated layout is the flipper's only child, and the flipper becomes the popup's
        // content.
        viewfipper = new ViewFlipper(mContext);
        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewfipper.setLayoutParams(layoutParams);

        viewfipper.addView(mContentView);

        setContentView(viewfipper);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置PopupWindow以外部分的背景颜色  有一种变暗的效果
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.Color_bg80)));
        // 设置触摸外部时消失
        setFocusable(true);
        update();
        setOutsideTouchable(true);
        initView();
	}

    private void initView() {
        mViewPager =  mContentView.findViewById(R.id.mybannergallery);
        img_browse_close = mContentView.findViewById(R.id.img_browse_close);
        imge_browse_relat = mContentView.findViewById(R.id.imge_browse_relat);
        img_browse_close.setOnClickListener(this);
        img_browse_numb = mContentView.findViewById(R.id.img_browse_numb);
        mViewPager.setOnPageChangeListener(pageChangeListener);
    }

    /**
     * Pages for the current images. Created lazily on first use and cleared, not replaced, on each
     * new data set.
     */
    private ArrayList<View> listViews = null;
	public void setData(List<String> url) {
		// On null or empty input the old pages are cleared, but no new adapter is set and
		// selectImage is not called.
		if (listViews != null) {
			listViews.clear();
		}
		if (url != null && !url.isEmpty()){
			for (String s : url) {
				initListViews(s);
			}

			ViewPagerViewsAdapter internalPageAdapter = new ViewPagerViewsAdapter(listViews);
			mViewPager.setAdapter(internalPageAdapter);
			selectImage(0);
		}
	}

    /**
     * @param iSt 统一获取多个数据
     */
	public void setIStringData(List<IStringContent> iSt){
		if(listViews != null){
			listViews.clear();
		}
		for (IStringContent iStringContent:iSt){
			initListViews(iStringContent.getContent());
		}
		ViewPagerViewsAdapter internalPageAdapter = new ViewPagerViewsAdapter(listViews);
		mViewPager.setAdapter(internalPageAdapter);
		selectImage(0);
	}

	/**
	 * A position at or past the page count is stored but otherwise ignored. For position 2 of 5
	 * pages the counter reads "3/5", and with a single page the counter is hidden.
	 */
	public void selectImage(int position) {
		positionImage = position;
		if (listViews != null && listViews.size() > positionImage) {
			mViewPager.setCurrentItem(positionImage);
			if (listViews.size() > 1) {
				img_browse_numb.setVisibility(View.VISIBLE);
				img_browse_numb.setText((positionImage + 1) + "/"
						+ listViews.size());
			} else {
				img_browse_numb.setVisibility(View.GONE);
			}
		}
	}

    /**
     * @param url
     * 根据给定的数组初始化ImageView
     */
	public void setData(String... url) {
        if(listViews != null){
            listViews.clear();
        }
        for (String s : url) {
            initListViews(s);
        }

        ViewPagerViewsAdapter internalPageAdapter = new ViewPagerViewsAdapter(listViews);
        mViewPager.setAdapter(internalPageAdapter);
        selectImage(0);
    }

	/**
	 * Builds one pager page for imageUrl and appends it to listViews, so pages keep the order of
	 * the URLs.
	 */
	private void initListViews(final String imageUrl) {
		if (listViews == null)
            listViews = new ArrayList<>();
		View views = View.inflate(mContext, R.layout.item_viewpager_imagepre,
				null);
		final PhotoView img  = (PhotoView) views.findViewById(R.id.imgbrowse_photoview);

        final LinearLayout loadingContent = views.findViewById(R.id.loading_container);
        final ProgressBar loadingProgress = views.findViewById(R.id.loading_progressBar);
        final TextView loadingText = views.findViewById(R.id.loading_text);
		final MDrawableImageViewTarget mDrawableImageViewTarget = new MDrawableImageViewTarget(loadingContent,loadingProgress,loadingText);
        // The overlay only becomes clickable after a failed load, so a tap can retry only after a
        // failure.
        loadingContent.setClickable(false);
        loadingContent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Before reloading, the tap turns off further taps and brings back the progress
                // bar, so one failure allows one retry until the next failure.
                loadingContent.setClickable(false);
                loadingProgress.setVisibility(View.VISIBLE);
                loadingText.setText("加载中");
                displayImage(imageUrl, img,mDrawableImageViewTarget);
            }
        });


        displayImage(imageUrl, img,mDrawableImageViewTarget);
		img.setOnViewTapListener(new OnViewTapListener() {
			@Override
			public void onViewTap(View view, float x, float y) {
				ImageBrowse.this.dismiss();
			}
		});

        // A long press opens a bottom sheet. Choosing SAVE loads the bitmap separately from the
        // displayed one and saves it under a name ending in the current time in milliseconds.
        // Cancelling does nothing.
        img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                BottomSheetDialogUtils.showSaveImageToAlbumSheet(mContext, new OnBottomSheetItemListener<SaveImageSheetItemEnum>() {
                    @Override
                    public void onBottomChooseItemClick(SaveImageSheetItemEnum enums) {
                        switch(enums){
                            case SAVE:
                                Glide.with(mContext).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        YXFileUtils.saveBitmap(mContext,resource,"YOU选_img_"+System.currentTimeMillis());
                                    }
                                });
                                break;
                        }
                    }

                    @Override
                    public void onBottomChooseCancel() {

                    }
                });
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
		listViews.add(views);
	}

	/**
	 * Caches only the transformed resource on disk and skips the memory cache. requestListener
	 * receives Glide's success and failure callbacks before the image is set into imageView.
	 */
	public void displayImage(String urltask, ImageView imageView,RequestListener requestListener) {
        Glide.with(mContext)
                .asBitmap()
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true))
                .load(urltask)
                .listener(requestListener)
                .into(imageView);
    }

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		// Keeps the counter in step with swipes using the same "(position + 1)/size" format as
		// selectImage. It writes the text even while the counter is hidden for a single page.
		public void onPageSelected(int postion) {
			img_browse_numb.setText((postion + 1) + "/" + listViews.size());
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int position) {

		}
	};

	/**
	 * Glide listener that only drives one page's loading overlay. Both callbacks return false, so
	 * Glide still runs its normal handling of the result into the view.
	 */
	public class MDrawableImageViewTarget implements RequestListener{

        LinearLayout loadingContent;
        ProgressBar loadingProgress ;
        TextView loadingText ;

        public MDrawableImageViewTarget(LinearLayout loadingContent, ProgressBar loadingProgress, TextView loadingText) {
            this.loadingContent = loadingContent;
            this.loadingProgress = loadingProgress;
            this.loadingText = loadingText;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
            loadingContent.setVisibility(View.VISIBLE);
            loadingContent.setClickable(true);
            loadingProgress.setVisibility(View.GONE);
            loadingText.setText("图片加载失败");
            return false;
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            loadingContent.setVisibility(View.GONE);
            return false;
        }
    }

	private ViewFlipper viewfipper;

    /**
     * After the popup is shown, the call is passed to VdsAgent and the flipper starts flipping.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
        viewfipper.startFlipping();
    }

    @Override
    @Instrumented
	public void onClick(View v) {
        VdsAgent.onClick(this, v);
		int id = v.getId();
		dismiss();
	}

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height becomes the space between the anchor's visible bottom
        // and the bottom of the screen. For example, a 1920 px screen with the anchor bottom at
        // 300 gives 1620. This height stays set for later shows.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
        VdsAgent.showAsDropDown((PopupWindow) this, anchor);
    }


}
