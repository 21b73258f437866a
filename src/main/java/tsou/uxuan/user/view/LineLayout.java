/*
 * Builds a titled row that can show a top line, a title, an optional description, a right arrow
 * and a bottom line. It inflates a child layout into this vertical LinearLayout, binds the
 * children with ButterKnife and styles them from XML attributes. The constructor first copies
 * every attribute into a field. initView then pushes those fields into the bound children through
 * the same public setters that callers use later. This keeps the stored values and the children's
 * state in step. Padding is applied only where it differs from the 12dp default.
 */
package tsou.uxuan.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tsou.uxuan.user.R;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.Spanny;

/**
 * 线条标题控件
 *
 */
public class LineLayout extends LinearLayout {
    /**
     * These child views are filled in by LineLayout_ViewBinding from ids in the inflated layout.
     * They are null until initView binds them and again after the binding is unbound.
     */
    @BindView(R.id.linelayout_top_line)
    View linelayoutTopLine;
    @BindView(R.id.linelayout_tv_title)
    TextView linelayoutTvTitle;
    @BindView(R.id.linelayout_img_rightArrow)
    ImageView linelayoutImgRightArrow;
    @BindView(R.id.linelayout_tv_des)
    TextView linelayoutTvDes;
    @BindView(R.id.linelayout_relativelayout_content)
    RelativeLayout linelayoutRelativelayoutContent;
    @BindView(R.id.linelayout_bottom_line)
    View linelayoutBottomLine;


    /**
     * Each visibility flag mirrors its attribute and is applied in initView. Its setter later
     * updates both the flag and the matching child's visibility.
     */
    private boolean hasTopLine;
    private boolean hasBottomLine;
    private boolean hasRightArrow;
    /**
     * This flag decides whether the row gets mBackground or a plain white background, and nothing
     * else.
     */
    private boolean isEnable;
    /**
     * 标题对齐方式
     * 默认居左
     */
    private int mTitleGravity = 1;
    /**
     * 描述的颜色值
     */
    @ColorInt
    private int mDesColorInt;

    /**
     * The raw title and description text. Either may be null when the attribute is absent.
     */
    private String mTitleStr, mDesStr;

    /**
     * 本视图的背景,用户可以设置,未设置时采用默认背景
     */
    private Drawable mBackground;

    /**
     * 上下左右的padding值
     */
    private int mLinePadding, mLinePaddingLift, mLinePaddingTop, mLinePaddingRight, mLinePaddingBottom;

    /**
     * 分割线margin值
     */
    private int mBottomLineMarginLeft, mBottomLineMarginRight;
    /**
     * 12dp converted to pixels. It is the fallback for every padding attribute and also the marker
     * in initView for "padding left at default".
     */
    private int dpTopx12;
    /**
     * The description size in pixels. It is applied through the int overload of setDesTextSize,
     * which uses COMPLEX_UNIT_PX.
     */
    private int mDesTextSizePx;

    public LineLayout(Context context) {
        this(context, null);
    }

    public LineLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Values missing from the XML and the theme first fall back to the default_linelayout style
     * and only then to the fallbacks passed to each getter.
     */
    public LineLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineLayout, defStyleAttr, R
                .style.default_linelayout);
        /*
        综合12dp处理
         */
        dpTopx12 = DisplayUtil.dpToPx(context, 12);
        // The finally block makes sure the TypedArray is recycled even if one of the reads throws.
        try {
            /*
            判断上下分割线是否存在
             */
            hasTopLine = a.getBoolean(16, true);
            // Attributes are read by their index into the LineLayout styleable array. The second
            // argument is used when the attribute resolves to nothing.
            hasBottomLine = a.getBoolean(14, true);

            hasRightArrow = a.getBoolean(15, true);
            isEnable = a.getBoolean(17, true);
            mTitleGravity = a.getInt(13, 1);//默认向左
            // When no colour is given, the description uses the text_color_99 resource.
            mDesColorInt = a.getColor(3, ContextCompat.getColor(context, R.color.text_color_99));
            mTitleStr = a.getString(12);
            mDesStr = a.getString(2);
            /*
            这是选中释放出现的背景
             */
            mBackground = a.getDrawable(5);
            // Every padding value falls back to dpTopx12, so a side set in XML to exactly 12dp
            // cannot be told apart from an unset side.
            mLinePadding = a.getDimensionPixelSize(7, dpTopx12);
            mLinePaddingLift = a.getDimensionPixelSize(9, dpTopx12);
            mLinePaddingTop = a.getDimensionPixelSize(11, dpTopx12);
            mLinePaddingRight = a.getDimensionPixelSize(10, dpTopx12);
            mLinePaddingBottom = a.getDimensionPixelSize(8, dpTopx12);
            //分割线margin设置,默认无
            mBottomLineMarginLeft = a.getDimensionPixelSize(0, 0);
            // The bottom line's margins default to 0, so the line runs the full width.
            mBottomLineMarginRight = a.getDimensionPixelSize(1, 0);

            //默认15sp
            mDesTextSizePx = a.getDimensionPixelSize(4, DisplayUtil.sp2px(context, 15.0F));
        } finally {
            // The TypedArray must be recycled before the view is used.
            a.recycle();
        }


        /*
        用户没有设置点击背景,则取一个默认色
         */
        if (mBackground == null) {
            // Without a user background, the white_yx_color drawable is used for the enabled
            // state.
            mBackground = getResources().getDrawable(R.drawable.white_yx_color);
        }

        // Any exception while inflating or binding is only printed. Construction still finishes,
        // and the row may be partly set up.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initView() {
        setOrientation(VERTICAL);
        // inflate attaches the layout to this view and returns this view. ButterKnife therefore
        // resolves every child id under it.
        ButterKnife.bind(inflate(getContext(), R.layout.view_layout_linelayout, LineLayout
                .this));
        //设置上下分割线的隐藏与显示
        viewVisibility(hasTopLine, linelayoutTopLine);
        // Hidden lines become GONE, so they take no height in the vertical stack.
        viewVisibility(hasBottomLine, linelayoutBottomLine);

        //设置右箭头
        viewVisibility(hasRightArrow, linelayoutImgRightArrow);

        //分割线margin
        ((MarginLayoutParams) linelayoutBottomLine.getLayoutParams()).leftMargin = mBottomLineMarginLeft;
        ((MarginLayoutParams) linelayoutBottomLine.getLayoutParams()).rightMargin = mBottomLineMarginRight;
        // The title gravity maps 0 to CENTER, 2 to RIGHT and any other value to LEFT. For example,
        // 2 gives RIGHT and 7 gives LEFT.
        int gravity;
        switch (mTitleGravity) {
            case 0:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT;
                break;
            default:
                gravity = Gravity.LEFT;
                break;
        }
        linelayoutTvTitle.setGravity(gravity);
        //设置背景
        setEnable(isEnable);
        // These setters run after binding, so the text, colour and size reach the bound TextViews.
        setTitleStr(mTitleStr);
        setDesStr(mDesStr);
        setDesTextColorInt(mDesColorInt);
        // An int is passed here, so the pixel overload is chosen rather than the float sp one.
        setDesTextSize(mDesTextSizePx);
        /*
        设置Padding值
         */
        if (mLinePadding != dpTopx12) {
            // Uniform padding is applied only when it is not 12dp. For example, a 20dp value pads
            // all four sides of the content by 20dp.
            setLinePadding(mLinePadding);
        }
        // The per-side call runs after the uniform one and replaces it when any side differs from
        // 12dp. For example, uniform 20dp plus a left of 8dp ends as 8dp left and 12dp on the
        // other sides. If nothing differs, the layout's own padding is kept.
        if (mLinePaddingLift != dpTopx12 ||
                mLinePaddingTop != dpTopx12 ||
                mLinePaddingRight != dpTopx12 ||
                mLinePaddingBottom != dpTopx12
                ) {
            setLinePadding(mLinePaddingLift, mLinePaddingTop, mLinePaddingRight, mLinePaddingBottom);
        }
    }


    /**
     * 统一设置view的隐藏与显示
     */
    public void viewVisibility(boolean hasView, View
            myView) {
        // GONE is used rather than INVISIBLE, so a hidden child gives up its space.
        myView.setVisibility(hasView ? VISIBLE : GONE);
    }

    public boolean isHasTopLine() {
        return hasTopLine;
    }

    /**
     * Each visibility setter stores the flag and updates the child at once. The child must already
     * be bound.
     */
    public void setHasTopLine(boolean hasTopLine) {
        this.hasTopLine = hasTopLine;
        viewVisibility(hasTopLine, linelayoutTopLine);
    }

    public boolean isHasBottomLine() {
        return hasBottomLine;
    }

    public void setHasBottomLine(boolean hasBottomLine) {
        this.hasBottomLine = hasBottomLine;
        viewVisibility(hasBottomLine, linelayoutBottomLine);
    }

    public boolean isHasRightArrow() {
        return hasRightArrow;
    }

    public void setHasRightArrow(boolean hasRightArrow) {
        this.hasRightArrow = hasRightArrow;
        viewVisibility(hasRightArrow, linelayoutImgRightArrow);
    }

    public boolean isEnable() {
        return isEnable;
    }

    /**
     * Only the background changes. Click and enabled state are left untouched.
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
        if (enable) {
            setBackgroundDrawable(mBackground);
        } else {
            setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * The value is stored even before the content view is bound, but it takes effect only when the
     * view exists.
     */
    public void setLinePadding(int linePadding) {
        this.mLinePadding = linePadding;
        if (linelayoutRelativelayoutContent != null) {
            linelayoutRelativelayoutContent.setPadding(linePadding, linePadding, linePadding, linePadding);
        }
    }


    public void setLinePadding(int linePaddingLift, int linePaddingTop, int linePaddingRight, int linePaddingBottom) {
        this.mLinePaddingLift = linePaddingLift;
        this.mLinePaddingTop = linePaddingTop;
        this.mLinePaddingRight = linePaddingRight;
        this.mLinePaddingBottom = linePaddingBottom;
        if (linelayoutRelativelayoutContent != null) {
            linelayoutRelativelayoutContent.setPadding(linePaddingLift, linePaddingTop, linePaddingRight, linePaddingBottom);
        }
    }

    public String getTitleStr() {
        return mTitleStr;
    }

    /**
     * The title is set on the child directly, so the title view must already be bound.
     */
    public void setTitleStr(String titleStr) {
        this.mTitleStr = titleStr;
        linelayoutTvTitle.setText(titleStr);
    }

    public void setTileTextColorRes(@ColorRes int id) {
        if (linelayoutTvTitle != null) {
            linelayoutTvTitle.setTextColor(getResources().getColor(id));
        }
    }

    public void setTileTextColorInt(@ColorInt int id) {
        if (linelayoutTvTitle != null) {
            linelayoutTvTitle.setTextColor(id);
        }
    }

    public void setDesTextColorRes(@ColorRes int id) {
        if (linelayoutTvDes != null)
            linelayoutTvDes.setTextColor(getResources().getColor(id));
    }

    /**
     * The value is treated as pixels whatever the parameter name says. The float overload below
     * uses TextView's default unit, scaled sp.
     */
    public void setDesTextSize(int sp) {
        if (linelayoutTvDes != null)
            linelayoutTvDes.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp);
    }

    public void setDesTextSize(float sp) {
        if (linelayoutTvDes != null)
            linelayoutTvDes.setTextSize(sp);
    }

    public void setDesTextGravity(int gravity) {
        if (linelayoutTvDes != null)
            linelayoutTvDes.setGravity(gravity);
    }

    /**
     * Single-line mode cuts overflow with an ellipsis at the end. Leaving single-line mode keeps
     * the ellipsize setting as it was.
     */
    public void setDesSingleLine(boolean isSingleLine) {
        if (linelayoutTvDes != null) {
            if (isSingleLine) {
                linelayoutTvDes.setSingleLine(true);
                linelayoutTvDes.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                linelayoutTvDes.setSingleLine(false);
            }
        }
    }

    public void setTitleTextSize(float sp) {
        if (linelayoutTvTitle != null)
            linelayoutTvTitle.setTextSize(sp);
    }

    /**
     * Measures the glyph bounds of one character with the description's current paint and sets its
     * minimum width to that glyph height. A short description then is never narrower than it is
     * tall.
     */
    public void setDesMinWidthIsHeight() {
        if (linelayoutTvDes != null) {
            Paint paint = linelayoutTvDes.getPaint();
            Rect rect = new Rect();
            paint.getTextBounds("我", 0, 1, rect);
            int width = rect.width();
            int height = rect.height();
            linelayoutTvDes.setMinWidth(height);
        }

    }

    public void setDesTextColorInt(@ColorInt int id) {
        if (linelayoutTvDes != null) {
            linelayoutTvDes.setTextColor(id);
        }
    }

    /**
     * Returns an empty string rather than null when no description was set.
     */
    public String getDesStr() {
        return TextUtils.isEmpty(mDesStr) ? "" : mDesStr;
    }

    /**
     * A null or empty description hides its view, so it takes no room. Layout is requested on the
     * content and on this row because the description's size may change.
     */
    public void setDesStr(String desStr) {
        this.mDesStr = desStr;
        if (TextUtils.isEmpty(desStr))
            linelayoutTvDes.setVisibility(GONE);
        else linelayoutTvDes.setVisibility(VISIBLE);
        linelayoutTvDes.setText(desStr);
        linelayoutRelativelayoutContent.requestLayout();
        requestLayout();
    }

    /**
     * Stores the span's plain text for getDesStr but shows the styled span itself. Visibility
     * follows the same empty-text rule as setDesStr.
     */
    public void setDesSpan(Spanny span) {
        this.mDesStr = span.toString();
        if (TextUtils.isEmpty(span.toString()))
            linelayoutTvDes.setVisibility(GONE);
        else linelayoutTvDes.setVisibility(VISIBLE);
        linelayoutTvDes.setText(span);
        linelayoutRelativelayoutContent.requestLayout();
        requestLayout();
    }

    /**
     * Exposes the bound description view itself, so callers can change it beyond these setters.
     */
    public TextView getDesTextView() {
        return linelayoutTvDes;
    }

    /**
     * 动态调整背景选择器
     */
    public void setDesBackground(@DrawableRes int background) {
        // A resource id of 0 removes the background and drops the minimum size and side padding.
        // Any other id gives a 20dp minimum square with 5dp side padding, so the drawable frames
        // short text.
        if (linelayoutTvDes != null) {
            if (background == 0) {
                int px = DisplayUtil.dpToPx(getContext(), 0);
                linelayoutTvDes.setMinWidth(px);
                linelayoutTvDes.setMinHeight(px);
                linelayoutTvDes.setPadding(px, 0, px, 0);
            } else {
                int paddingLeftRight = DisplayUtil.dpToPx(getContext(), 5);
                int dpToPx = DisplayUtil.dpToPx(getContext(), 20);
                linelayoutTvDes.setMinWidth(dpToPx);
                linelayoutTvDes.setMinHeight(dpToPx);
                linelayoutTvDes.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
            }
            linelayoutTvDes.setBackgroundResource(background);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
