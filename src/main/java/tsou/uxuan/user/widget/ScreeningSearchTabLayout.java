/*
 * Builds a three-button sort and filter bar. The first button opens a list popup of sort types,
 * the second switches straight to distance sorting, and the third opens a filter popup. Committed
 * choices live in mCacheScreenSelectedBean. The filter popup edits mScreenSelectedBean, which is
 * copied into the cache only on submit. Each sort or filter change made through the buttons or
 * popups ends in onRefresh, so the host can read getCacheScreenSelectedBean and reload. Both
 * popups are built lazily on first need, so every caller checks them for null first.
 */
package tsou.uxuan.user.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.autoflow.ISubmitListener;
import tsou.uxuan.user.common.ScreenSelectedBean;
import tsou.uxuan.user.common.SortTypeEnum;
import tsou.uxuan.user.view.IMySelectListener;
import tsou.uxuan.user.view.ItemSelectPopupWindow;
import tsou.uxuan.user.view.ScreenSelectPopupWindow;

public class ScreeningSearchTabLayout extends LinearLayout implements View.OnClickListener {
    private RadioButton rb_comprehensive_sort;
    private ImageView rb_comprehensive_sort_img;
    private RadioButton rb_distance_sort;
    private RadioButton rb_screen_score;
    private View line_score;

    /**
     * Filter popup, null until initServerScreenSort runs from changeTab(3) or
     * onServerProjectChange.
     */
    private ScreenSelectPopupWindow mServiceScreenPopup;
    // 筛选数据集合
    private ScreenSelectedBean mScreenSelectedBean = new ScreenSelectedBean();

    /**
     * Committed sort type and filter options that the host reads; the popups' choices reach it
     * only through the listeners below.
     */
    private ScreenSelectedBean mCacheScreenSelectedBean = new ScreenSelectedBean();

    /**
     * Rotate the arrow image: the along animation plays when the sort popup opens, and the inverse
     * one plays when it is dismissed.
     */
    private Animation mAlongAnimation;
    private Animation mInverseAnimation;

    /**
     * Called by onRefresh; while it is null, changes are stored but no reload is triggered.
     */
    private ISubmitListener mySelectListener;

    public ScreeningSearchTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScreeningSearchTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Both constructors call this. The layout is inflated into this view first, so the
     * findViewById lookups that follow can find the buttons.
     */
    public void initView() {
        mAlongAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.img_rotate_along_180);
        mInverseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.img_rotate_inverse_180);
        setOrientation(LinearLayout.VERTICAL);
        mScreenSelectedBean = new ScreenSelectedBean();
        LayoutInflater.from(getContext()).inflate(R.layout.view_layout_screening_tab, this);
        rb_comprehensive_sort = (RadioButton) findViewById(R.id.rb_comprehensive_sort);
        rb_comprehensive_sort_img = (ImageView) findViewById(R.id.rb_comprehensive_img_sort);
        rb_distance_sort = (RadioButton) findViewById(R.id.rb_distance_sort);
        rb_screen_score = (RadioButton) findViewById(R.id.rb_screen_score);
        rb_comprehensive_sort.setOnClickListener(this);
        rb_distance_sort.setOnClickListener(this);
        rb_screen_score.setOnClickListener(this);
        line_score = findViewById(R.id.line_score);
        // Tints the arrow with the darker colour while the sort button is checked and the lighter
        // one otherwise, so the arrow follows the button's state.
        rb_comprehensive_sort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    rb_comprehensive_sort_img.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_color_33));
                } else {
                    rb_comprehensive_sort_img.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_color_99));
                }
            }
        });
        // The listener fires only on a change, so the starting tint is set directly to the checked
        // look.
        rb_comprehensive_sort_img.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_color_33));
    }


    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            // 综合
            case R.id.rb_comprehensive_sort:
            case R.id.rb_distance_sort:
            case R.id.rb_screen_score:
                // Each button's tag must hold a numeric string; changeTab treats 1 as the sort
                // popup, 2 as distance and 3 as the filter. A missing or non-numeric tag throws
                // here.
                int index = Integer.valueOf((String) view.getTag());
                // Only the sort and filter buttons are forced checked here; the distance button
                // keeps whatever state the click gave it.
                if (index == 1 || index == 3) {
                    ((RadioButton) view).setChecked(true);
                }
                changeTab(index);
                break;
        }
    }

    /**
     * Opening a popup does not refresh by itself; refresh happens only once a popup listener or
     * the distance case commits a change.
     */
    public void changeTab(int index) {
        switch (index) {
            case 1:
                if (mComprehensiveSortPopup == null) {
                    initComprehensiveSort();
                }
                rb_comprehensive_sort_img.startAnimation(mAlongAnimation);
                mComprehensiveSortPopup.showAsDropDown(line_score);
                break;
            case 2:
                // Pressing distance again while it is already the sort type does nothing, which
                // avoids a second identical reload.
                if (mCacheScreenSelectedBean.isDistanceSort()) {
                    return;
                }
                mCacheScreenSelectedBean.setSortType(SortTypeEnum.SORT_TYPE_DISTANCE);
                // The sort popup is built here even if it has never been shown, so its highlighted
                // item can be cleared once distance takes over.
                if (mComprehensiveSortPopup == null) {
                    initComprehensiveSort();
                }
                mComprehensiveSortPopup.initUnSelectAll();
                rb_comprehensive_sort.setText(R.string.comprehensive_sort);
                rb_comprehensive_sort.setChecked(false);
                onRefresh();
                break;
            case 3:
                if (mServiceScreenPopup == null) {
                    initServerScreenSort();
                }
                if (!mServiceScreenPopup.isShowing()) {
                    mServiceScreenPopup.showAsDropDown(line_score);
                }
                break;
        }
    }

    private List<SortTypeEnum> mComprehensiveDataList;

    private ItemSelectPopupWindow mComprehensiveSortPopup;

    /**
     * Items appear in the popup in the order they are added to this list. Selection and dismiss
     * handling both rely on the cache's sort type.
     */
    public void initComprehensiveSort() {
        mComprehensiveDataList = new ArrayList<>();
        mComprehensiveDataList.add(SortTypeEnum.SORT_TYPE_SYNTHESIZE);
        mComprehensiveDataList.add(SortTypeEnum.SORT_TYPE_POPULARITY);
        mComprehensiveDataList.add(SortTypeEnum.SORT_TYPE_SCORE);
        mComprehensiveDataList.add(SortTypeEnum.SORT_TYPE_SALES);
        mComprehensiveDataList.add(SortTypeEnum.SORT_TYPE_PRICE);
        mComprehensiveSortPopup = new ItemSelectPopupWindow(getContext(), mComprehensiveDataList, new IMySelectListener() {
            @Override
            public void onDataselect(Object data) {
                SortTypeEnum ste = (SortTypeEnum) data;
                // Picking any item moves the check from distance to the sort button, even when the
                // same type is picked again.
                rb_distance_sort.setChecked(false);
                rb_comprehensive_sort.setChecked(true);
                // 排序类型相同不刷新
                if (mCacheScreenSelectedBean.getSortType() == ste) {
                    return;
                }
                // For example, picking the type already stored returns above without a reload,
                // while picking a new one relabels the button with the type's content, stores it
                // and refreshes.
                rb_comprehensive_sort.setText(ste.getContent());
                mCacheScreenSelectedBean.setSortType(ste);
                onRefresh();
            }

            @Override
            public void onselect(int position) {

            }
        });
        // On close, the sort button stays checked unless distance is the committed sort, and the
        // arrow rotates back.
        mComprehensiveSortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!mCacheScreenSelectedBean.isDistanceSort()) {
                    rb_comprehensive_sort.setChecked(true);
                } else {
                    rb_comprehensive_sort.setChecked(false);
                }
                rb_comprehensive_sort_img.startAnimation(mInverseAnimation);
            }
        });
    }


    /**
     * Clears the committed server label and hands the new title to the filter popup, then relabels
     * the filter button. It does not call onRefresh, so the host must reload itself if needed.
     */
    public void onServerProjectChange(String title) {
        if (mServiceScreenPopup == null) {
            initServerScreenSort();
        }
        mCacheScreenSelectedBean.setServerLabel("");
        mServiceScreenPopup.resetLable(title);
        // The button shows "已筛选" and stays checked while the cache reports any filter, and shows
        // "筛选" unchecked otherwise.
        if (mCacheScreenSelectedBean.isHasScreen()) {
            rb_screen_score.setChecked(true);
            rb_screen_score.setText("已筛选");
        } else {
            rb_screen_score.setText("筛选");
            rb_screen_score.setChecked(false);
        }
    }


    /**
     * The popup is given mScreenSelectedBean to edit directly. The cache stays untouched until the
     * submit callback copies it over.
     */
    public void initServerScreenSort() {
        mServiceScreenPopup = new ScreenSelectPopupWindow(getContext(), mScreenSelectedBean, new ISubmitListener() {
            @Override
            public void onSubmit() {
                // 比较筛选是不是有变化
                if (mCacheScreenSelectedBean.equalsChangeScreen(mScreenSelectedBean)) {
                    // The copy is made only when equalsChangeScreen returns true, so submitting
                    // unchanged options neither alters the cache nor reloads.
                    mCacheScreenSelectedBean.cloneScreen(mScreenSelectedBean);
                    onRefresh();
                }
            }
        });
        // Button text and checked state are derived from the committed cache on close, so options
        // edited but not submitted leave the button as it was.
        mServiceScreenPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCacheScreenSelectedBean.isHasScreen() ) {
                    rb_screen_score.setChecked(true);
                    rb_screen_score.setText("已筛选");
                } else {
                    rb_screen_score.setText("筛选");
                    rb_screen_score.setChecked(false);
                }
            }
        });
    }

    /**
     * Reports whether the committed state holds any filter; a null cache counts as none.
     */
    public boolean isHasScreen() {
        if (mCacheScreenSelectedBean == null) {
            return false;
        }
        return mCacheScreenSelectedBean.isHasScreen();
    }


    public void setMySelectListener(ISubmitListener mySelectListener) {
        this.mySelectListener = mySelectListener;
    }


    /**
     * Returns the live object this widget keeps changing, not a snapshot.
     */
    public ScreenSelectedBean getCacheScreenSelectedBean() {
        return mCacheScreenSelectedBean;
    }

    /**
     * 回调给外层进行刷新
     */
    private void onRefresh() {
        if (mySelectListener != null) {
            mySelectListener.onSubmit();
        }
    }

    /**
     * 重置筛选参数
     */
    public void resetScreeningParame() {
        // Resets committed state and button UI to the default comprehensive sort with no filter.
        // It does not call onRefresh.
        if (mCacheScreenSelectedBean != null) {
            mCacheScreenSelectedBean.setSortType(SortTypeEnum.SORT_TYPE_SYNTHESIZE);
            mCacheScreenSelectedBean.resetInit();
            rb_comprehensive_sort.setText(R.string.comprehensive_sort);
            rb_comprehensive_sort.setChecked(true);
            rb_distance_sort.setChecked(false);
            // Popups that were never built have nothing to clear, hence the null checks.
            if (mComprehensiveSortPopup != null) {
                mComprehensiveSortPopup.initUnSelectAll();
            }
            rb_screen_score.setText("筛选");
            rb_screen_score.setChecked(false);
            if (mServiceScreenPopup != null) {
                mServiceScreenPopup.resetScreen(true);
            }
        }
    }
}
