/*
 * Shows a shop card for a community article, either a rated shop (type 1) or an address-only entry
 * (type 2), and hides itself when no shop is set. The constructors read the edit flag from XML,
 * then inflate the layout, bind the child views and start with no shop, so the card stays gone
 * until setArticleShopBean is called. The shown shop is kept both in a field and as the view's
 * tag. A tap on the card passes that tag to the listener, the right button passes the shop's
 * phone, and the delete button clears the shop.
 */
package tsou.uxuan.user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.community.ArticleShopBean;

public class ArticleShopInfoLayout extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.articleshopinfo_img_head)
    YxImageView articleshopinfoImgHead;
    @BindView(R.id.articleshopinfo_view_line)
    View articleshopinfoViewLine;
    @BindView(R.id.articleshopinfo_img_rightbt)
    ImageView articleshopinfoImgRightbt;
    @BindView(R.id.articleshopinfo_ll_right)
    LinearLayout articleshopinfoLlRight;
    @BindView(R.id.articleshopinfo_tv_title)
    TextView articleshopinfoTvTitle;
    @BindView(R.id.articleshopinfo_tv_des)
    TextView articleshopinfoTvDes;
    @BindView(R.id.articleshopinfo_ratingbar)
    RatingBar articleshopinfoRatingbar;
    @BindView(R.id.articleshopinfo_img_delete)
    ImageView articleshopinfoImgDelete;

    /**
     * Decides whether the delete button is shown. It is applied only inside initView, so setEdit
     * after construction does not change the button's visibility.
     */
    private boolean isEdit;

    private ArticleShopBean mArticleShopBean;

    /**
     * Receives card and phone taps. While it is null, those taps do nothing, but delete still
     * clears the shop.
     */
    private ArticleShopInfoLayout.OnArticleShopInfoLayoutClickListener mOnArticleShopInfoLayoutClickListener;

    public ArticleShopInfoLayout(Context context) {
        this(context, null);
    }

    public ArticleShopInfoLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The flag must be read before initView runs, because initView uses it to choose the delete
     * button's visibility. The finally block recycles the TypedArray even if reading fails.
     */
    public ArticleShopInfoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AricleShopInfoLayout, defStyleAttr, 0);
        try {
            // first attribute of the styleable: edit mode flag
            isEdit = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }

        // Any failure while inflating or binding is printed and swallowed, so the view is still
        // built but its bound fields may be null.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initView() throws Exception {
        inflate(getContext(), R.layout.view_layout_articleshopinfo, this);
        ButterKnife.bind(this);
        if (isEdit) {
            articleshopinfoImgDelete.setVisibility(VISIBLE);
        } else {
            articleshopinfoImgDelete.setVisibility(GONE);
        }
        // Starting with a null shop hides the whole card until data arrives.
        setArticleShopBean(null);
        // Taps anywhere else on the card reach onClick.
        setOnClickListener(this);
    }

    @Optional
    @OnClick({R.id.articleshopinfo_img_delete, R.id.articleshopinfo_img_rightbt})
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.articleshopinfo_img_delete:
                setArticleShopBean(null);
                break;
            case R.id.articleshopinfo_img_rightbt:
                if (mOnArticleShopInfoLayoutClickListener != null) {
                    mOnArticleShopInfoLayoutClickListener.onTelClick(mArticleShopBean.getShopPhone());
                }
                break;
            default:
                break;
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public ArticleShopBean getmArticleShopBean() {
        return mArticleShopBean;
    }

    /**
     * Type 1 shows the head image loaded from the shop's URL, the name and a rating, and hides the
     * description and divider. Type 2 shows a fixed icon, the name and a city-plus-address line,
     * shows the divider and hides the rating. Any other type makes the card visible but leaves the
     * child views as the last call set them.
     */
    public void setArticleShopBean(ArticleShopBean bean) {
        this.mArticleShopBean = bean;
        // onClick reads this tag, so it has to stay in step with mArticleShopBean.
        setTag(bean);

        if (bean != null) {
            setVisibility(VISIBLE);
            switch (bean.getShopType()) {
                case 1:
                    articleshopinfoTvDes.setVisibility(GONE);
                    articleshopinfoImgRightbt.setImageResource(R.mipmap.icon_arrow_gray);
                    articleshopinfoViewLine.setVisibility(GONE);
                    articleshopinfoRatingbar.setVisibility(VISIBLE);
                    articleshopinfoImgHead.setImageUrl(bean.getShopImg());
                    articleshopinfoTvTitle.setText(bean.getShopName());
                    try {
                        // A score of "4.5" gives 4.5 stars. A null or non-numeric score makes
                        // Float.valueOf throw, and the catch sets the rating to 0.
                        articleshopinfoRatingbar.setRating(Float.valueOf(bean.getShopScore()));
                    } catch (Exception e) {
                        articleshopinfoRatingbar.setRating(0);
                    }
                    break;
                case 2:
                    articleshopinfoTvDes.setVisibility(VISIBLE);
                    articleshopinfoImgRightbt.setImageResource(R.mipmap.classify229);
                    articleshopinfoViewLine.setVisibility(VISIBLE);
                    articleshopinfoRatingbar.setVisibility(GONE);
                    articleshopinfoImgHead.setImageResource(R.mipmap.img_default_articleshop_icon);
                    // The two strings are joined with no separator, so city "A" and address "B"
                    // show as "AB".
                    articleshopinfoTvDes.setText(bean.getShopCity() + bean.getShopAddress());
                    articleshopinfoTvTitle.setText(bean.getShopName());
                    break;
            }
        } else {
            setVisibility(GONE);
        }
    }

    public void setOnArticleShopInfoLayoutClickListener(OnArticleShopInfoLayoutClickListener listener) {
        this.mOnArticleShopInfoLayoutClickListener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // v is this layout, since only it registers this listener. The listener gets the bean read
        // back from the tag.
        VdsAgent.onClick(this, v);
        if (mOnArticleShopInfoLayoutClickListener != null) {
            mOnArticleShopInfoLayoutClickListener.onContentClick((ArticleShopBean) v.getTag());
        }
    }

    /**
     * Callbacks from the card: onContentClick with the shop shown, onTelClick with that shop's
     * phone string.
     */
    public interface OnArticleShopInfoLayoutClickListener {
        void onContentClick(ArticleShopBean bean);

        void onTelClick(String phone);
    }
}
