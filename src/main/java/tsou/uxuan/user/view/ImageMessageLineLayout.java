/*
 * Compound row widget that inflates a fixed child layout into itself, binds the children through
 * ButterKnife and styles them from XML attributes read in the constructor. The constructor stores
 * the attribute values in fields. initView then applies them in a set order: arrow and left-icon
 * visibility, the hot-label layout, padding, title gravity, background and finally title text. The
 * later setters update both the stored field and the matching child view, so the fields mirror
 * what is shown. The message-count methods pass straight through to the embedded MessageCountView.
 */
package tsou.uxuan.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.util.DisplayUtil;

public class ImageMessageLineLayout extends RelativeLayout {

    @BindView(R.id.imageMessageLinelayout_img_leftLable)
    ImageView imageMessageLinelayoutImgLeftLable;
    @BindView(R.id.imageMessageLinelayout_tv_title)
    TextView imageMessageLinelayoutTvTitle;
    @BindView(R.id.imageMessageLinelayout_img_rightArrow)
    ImageView imageMessageLinelayoutImgRightArrow;
    @BindView(R.id.imageMessageLinelayout_roundTv_hotLabel)
    RoundTextView imageMessageLinelayoutRoundTvHotLabel;
    /**
     * Title alignment code read from attributes: 0 is centre, 1 is left, 2 is right; initView maps
     * any other value to left.
     */
    private int mTitleGravity = 1;
    /**
     * Default for every padding side; initView also compares the per-side values against it to
     * decide whether they were set.
     */
    private static final float DEFAULT_CONTENT_PADDING = 12f;
    /**
     * 是否显示右侧箭头
     */
    private boolean hasRightArrow;
    /**
     * 是否响应事件
     */
    private boolean isEnable;
    /**
     * 是否显示标题左侧图标
     */
    private boolean hasTitleLeftLable;

    /**
     * 是否显示热门标签
     */
    private boolean mIsShowHotLabel;
    /**
     * 距离
     */
    private float contentPadding;
    /**
     * Per-side paddings; when all four still equal DEFAULT_CONTENT_PADDING, initView applies the
     * single contentPadding instead.
     */
    private float contentPaddingL, contentPaddingT, contentPaddingR, contentPaddingB;

    private String mTitleStr;
    private Drawable mBackground;
    private Drawable mLeftLableSrc;

    /**
     * Right margin in pixels given to the left icon; defaults to DisplayUtil.getDefaultPadding().
     */
    private int mImgMarginRight;


    @BindView(R.id.imageMessageLinelayout_messageCountView)
    MessageCountView imageMessageLinelayoutMessageCountView;

    public ImageMessageLineLayout(Context context) {
        this(context, null);
    }

    public ImageMessageLineLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageMessageLineLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values come from the XML first, then from the theme attribute defStyleAttr, then from
        // the style default_linelayout.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ImageMessageLineLayout, defStyleAttr, R.style.default_linelayout);
        try {
            // The numbers are positions in the R.styleable.ImageMessageLineLayout array, so they
            // must follow that array's order; each second argument is the value used when the
            // attribute is absent.
            this.hasRightArrow = typedArray.getBoolean(9, true);
            this.isEnable = typedArray.getBoolean(11, true);
            this.hasTitleLeftLable = typedArray.getBoolean(10, true);
            this.mTitleGravity = typedArray.getInt(3, 1);
            this.contentPadding = typedArray.getFloat(4, DEFAULT_CONTENT_PADDING);
            this.contentPaddingL = typedArray.getFloat(6, DEFAULT_CONTENT_PADDING);
            this.contentPaddingT = typedArray.getFloat(8, DEFAULT_CONTENT_PADDING);
            this.contentPaddingR = typedArray.getFloat(7, DEFAULT_CONTENT_PADDING);
            this.contentPaddingB = typedArray.getFloat(5, DEFAULT_CONTENT_PADDING);
            this.mTitleStr = typedArray.getString(2);
            this.mBackground = typedArray.getDrawable(1);
            this.mLeftLableSrc = typedArray.getDrawable(12);
            this.mImgMarginRight = typedArray.getDimensionPixelSize(0, DisplayUtil.getDefaultPadding());
        } finally {
            // Recycling in finally returns the array even if one of the reads throws.
            typedArray.recycle();
        }
        // With no background attribute a default drawable is used, so setEnable(true) has a
        // drawable to apply.
        if (mBackground == null) {
            mBackground = getResources().getDrawable(R.drawable.white_yx_color);
        }
        try {
            // A failure while inflating or binding is only printed, and the remaining steps of
            // initView are skipped.
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 控件初始化
     *
     * @throws Exception
     */
    public void initView() throws Exception {
        // Passing this as root attaches the inflated children to this layout and returns this
        // layout, so binding rootView fills the fields of this class.
        View rootView = inflate(getContext(), R.layout.view_linelayout_image_message, this);
        ButterKnife.bind(rootView);
        viewVisibility(hasRightArrow, imageMessageLinelayoutImgRightArrow);
        viewVisibility(hasTitleLeftLable, imageMessageLinelayoutImgLeftLable);
        ((ViewGroup.MarginLayoutParams) imageMessageLinelayoutImgLeftLable.getLayoutParams()).rightMargin = mImgMarginRight;
        // A null drawable from attributes leaves the icon with no image.
        if (hasTitleLeftLable) {
            imageMessageLinelayoutImgLeftLable.setImageDrawable(mLeftLableSrc);
        }
        // Copies are taken first because setHotLable(false) calls setContentPadding(12), which
        // overwrites contentPadding; without them the XML padding would be lost.
        float attrPaddingL = contentPaddingL, attrPaddingT = contentPaddingT;
        float attrPaddingR = contentPaddingR, attrPaddingB = contentPaddingB, attrPadding = contentPadding;
        // This runs before the padding step, so the attribute padding applied below is the one
        // left in effect. mIsShowHotLabel is not read from attributes, so at construction it is false.
        setHotLable(mIsShowHotLabel);
        // Example: all four sides left at 12 with contentPadding 16 gives a uniform 16, while a
        // left value of 20 gives (20, 12, 12, 12) and ignores contentPadding.
        if (attrPaddingL == DEFAULT_CONTENT_PADDING && attrPaddingT == DEFAULT_CONTENT_PADDING
                && attrPaddingR == DEFAULT_CONTENT_PADDING && attrPaddingB == DEFAULT_CONTENT_PADDING) {
            setContentPadding(attrPadding);
        } else {
            setContentPadding(attrPaddingL, attrPaddingT, attrPaddingR, attrPaddingB);
        }

        // Left is the fallback when mTitleGravity holds a value other than 0, 1 or 2.
        int titleGravity = Gravity.LEFT;
        switch (mTitleGravity) {
            case 0:
                titleGravity = Gravity.CENTER;
                break;
            case 1:
                titleGravity = Gravity.LEFT;
                break;
            case 2:
                titleGravity = Gravity.RIGHT;
                break;
        }
        imageMessageLinelayoutTvTitle.setGravity(titleGravity);
        // Runs after the padding step, so the background chosen here is final; setTitleStr
        // re-stores the attribute text and shows it.
        setEnable(isEnable);
        setTitleStr(mTitleStr);
    }

    /**
     * 控制显示
     *
     * @param visibility
     * @param view
     */
    public void viewVisibility(boolean visibility, View view) {
        // Hidden views use GONE, so they take no space and the row closes up.
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否显示标题左侧标签
     *
     * @param hasTitleLeftLable
     */
    public void setHasTitleLeftLable(boolean hasTitleLeftLable) {
        this.hasTitleLeftLable = hasTitleLeftLable;
        viewVisibility(hasTitleLeftLable, imageMessageLinelayoutImgLeftLable);
    }

    /**
     * 设置标题左侧bar
     *
     * @param id
     */
    public void setTitleLeftLableImg(@DrawableRes int id) {
        // The null check covers calls made when binding failed during construction.
        if (null != imageMessageLinelayoutImgLeftLable) {
            imageMessageLinelayoutImgLeftLable.setImageResource(id);
        }
    }

    public boolean isHasRightArrow() {
        return hasRightArrow;
    }

    public void setHasRightArrow(boolean hasRightArrow) {
        this.hasRightArrow = hasRightArrow;
        viewVisibility(hasRightArrow, imageMessageLinelayoutImgRightArrow);
    }

    public boolean isEnable() {
        return isEnable;
    }

    /**
     * 是否可响应事件
     *
     * @param isEnable true 默认状态  false 不可响应
     */
    public void setEnable(boolean isEnable) {
        // Only the background changes: enabled uses mBackground and disabled uses plain white;
        // click handling is not touched.
        this.isEnable = isEnable;
        if (isEnable) {
            setBackgroundDrawable(mBackground);
        } else {
            setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    public String getTitleStr() {
        return mTitleStr;
    }

    public void setTitleStr(String titleStr) {
        // Stored before display, so getTitleStr returns whatever was last set, including null.
        mTitleStr = titleStr;
        imageMessageLinelayoutTvTitle.setText(titleStr);
    }

    /**
     * 设置text color
     *
     * @param colorRes
     */
    public void setTileTextColorRes(@ColorRes int colorRes) {
        // Takes a colour resource id and resolves it first; for a ready colour value use
        // setTileTextColorInt.
        if (imageMessageLinelayoutTvTitle != null) {
            imageMessageLinelayoutTvTitle.setTextColor(getResources().getColor(colorRes));
        }
    }

    public void setTileTextColorInt(@ColorInt int color) {
        if (imageMessageLinelayoutTvTitle != null) {
            imageMessageLinelayoutTvTitle.setTextColor(color);
        }
    }

    public void setTitleTextSize(float textSize) {
        if (imageMessageLinelayoutTvTitle != null) {
            // TextView.setTextSize(float) reads the value as sp.
            imageMessageLinelayoutTvTitle.setTextSize(textSize);
        }
    }

    /**
     * 获取消息数量
     *
     * @return
     */
    public int getMessageCount() {
        // Delegates to MessageCountView; this layout keeps no count of its own.
        return imageMessageLinelayoutMessageCountView.getMessageCount();
    }

    /**
     * 设置消息数量
     *
     * @param messageCount
     */
    public void setMessageCount(int messageCount) {
        imageMessageLinelayoutMessageCountView.setMessageCount(messageCount);
    }

    /**
     * 显示为小红点模式
     */
    public void showMessageStatus() {
        imageMessageLinelayoutMessageCountView.showMessageStatus();
    }

    public void setContentPadding(float padding) {
        this.contentPadding = padding;
        // The value goes through DisplayUtil.dip2px before setPadding, while the field keeps the
        // unconverted value; L.i logs the converted result.
        int dip2px = DisplayUtil.dip2px(getContext(), padding);
        L.i("---" + dip2px);
        setPadding(dip2px, dip2px, dip2px, dip2px);
    }

    /**
     * 设置上下左右边距
     *
     * @param contentPaddingL
     * @param contentPaddingT
     * @param contentPaddingR
     * @param contentPaddingB
     */
    public void setContentPadding(float contentPaddingL, float contentPaddingT, float contentPaddingR, float contentPaddingB) {
        this.contentPaddingL = contentPaddingL;
        this.contentPaddingT = contentPaddingT;
        this.contentPaddingR = contentPaddingR;
        this.contentPaddingB = contentPaddingB;
        // Same conversion per side; the four fields keep the unconverted values, and
        // contentPadding is left as it was.
        setPadding(DisplayUtil.dip2px(getContext(), contentPaddingL)
                , DisplayUtil.dip2px(getContext(), contentPaddingT)
                , DisplayUtil.dip2px(getContext(), contentPaddingR)
                , DisplayUtil.dip2px(getContext(), contentPaddingB));
    }

    /**
     * Both branches replace whatever padding was set before, so call setContentPadding after this
     * to keep a custom padding.
     */
    public void setHotLable(boolean isShowHotLabel) {
        mIsShowHotLabel = isShowHotLabel;
        if (isShowHotLabel) {
            // Top padding drops to 8 and the title gets an 8 top margin and loses vertical
            // centring, while the hot label is shown.
            setContentPadding(12, 8, 12, 12);
            // removeRule exists only from API 17, so on older devices the title stays vertically
            // centred while the label shows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ((LayoutParams) imageMessageLinelayoutTvTitle.getLayoutParams()).removeRule(RelativeLayout.CENTER_VERTICAL);
                ((LayoutParams) imageMessageLinelayoutTvTitle.getLayoutParams()).topMargin = DisplayUtil.dpToPx(getContext(), 8);
            }
            imageMessageLinelayoutRoundTvHotLabel.setVisibility(View.VISIBLE);
        } else {
            // Restores a uniform padding of 12, vertical centring and a zero top margin, undoing
            // the true branch.
            setContentPadding(12);
            ((LayoutParams) imageMessageLinelayoutTvTitle.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
            ((LayoutParams) imageMessageLinelayoutTvTitle.getLayoutParams()).topMargin = DisplayUtil.dpToPx(getContext(), 0);
            imageMessageLinelayoutRoundTvHotLabel.setVisibility(View.GONE);
        }
    }
}
