/*
 * Shows a read-only preview of an article that is still being written, laid out like a community
 * list card, and opens the full detail page when the cover image is tapped. newInstance stores the
 * SendArticleBean in the arguments, initView reads it back and fills the card, and the click
 * handler passes that same bean on to ArticleDetailFragmentNew. On API 22 and above the card's
 * image, background, title, subtitle and tags animate into the detail page as shared elements; on
 * older devices it uses plain enter and exit animations.
 */
package tsou.uxuan.user.fragment.community;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.transition.Fade;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.community.SendArticleBean;
import tsou.uxuan.user.fragment.base.backfragmentbase.BaseBackFragment;
import tsou.uxuan.user.fragment.helper.DetailTransition;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.widget.TagGroup;
import tsou.uxuan.user.widget.YxImageView;

/**
 * 文章详情预览界面
 */
public class ArticleContentPreViewFragment extends BaseBackFragment {

    /**
     * Card container whose top margin initView sets at runtime.
     */
    @BindView(R.id.articlecontentpreview_item_content)
    FrameLayout articlecontentpreviewItemContent;

    @BindView(R.id.tab_community_item_image)
    YxImageView tabCommunityItemImage;
    @BindView(R.id.tab_community_item_image_bg)
    ImageView tabCommunityItemImagebg;
    @BindView(R.id.tab_community_item_tv_title)
    TextView tabCommunityItemTvTitle;
    @BindView(R.id.tab_community_item_tv_des)
    TextView tabCommunityItemTvDes;
    @BindView(R.id.tab_community_item_taggroup)
    TagGroup tabCommunityItemTaggroup;


    /**
     * Article being previewed, read from the arguments in initView and handed unchanged to the
     * detail page on click; may be null if the arguments held none.
     */
    private SendArticleBean mSendArticleBean;

    /**
     * The bean goes under the key "ARTICLE_CONTENT", which initView reads back, so the two strings
     * must stay equal.
     */
    public static ArticleContentPreViewFragment newInstance(SendArticleBean mSendArticleBean) {
        Bundle args = new Bundle();
        ArticleContentPreViewFragment fragment = new ArticleContentPreViewFragment();
        args.putSerializable("ARTICLE_CONTENT", mSendArticleBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sendarticle_contentpreview;
    }

    @Override
    public void initView() {

        fragmentMaintTvCenter.setText("预览");

        // getArguments() is only non-null when the fragment was built through newInstance; the
        // cast assumes the stored value is a SendArticleBean.
        mSendArticleBean = (SendArticleBean) getArguments().getSerializable("ARTICLE_CONTENT");

        ((ViewGroup.MarginLayoutParams) articlecontentpreviewItemContent.getLayoutParams()).topMargin = DisplayUtil.dpToPx(_mActivity, 12);

        // With no bean the card stays empty and no transition names are set, so the shared-element
        // transition has no names to match.
        if (mSendArticleBean != null) {
            tabCommunityItemImage.setImageUrl(mSendArticleBean.getHomePicture());
            tabCommunityItemTvTitle.setText(mSendArticleBean.getTitle());
            tabCommunityItemTvDes.setText(mSendArticleBean.getSubtitle());
            tabCommunityItemTaggroup.setTags(mSendArticleBean.getKeywords());

            // The same five string resources are passed to addSharedElement in the click handler,
            // so each view's transition name equals its shared-element key; renaming one side
            // alone breaks that pairing.
            ViewCompat.setTransitionName(tabCommunityItemImage, getString(R.string.article_detail_transition_image));
            ViewCompat.setTransitionName(tabCommunityItemImagebg, getString(R.string.article_detail_transition_image_bg));
            ViewCompat.setTransitionName(tabCommunityItemTvTitle, getString(R.string.article_detail_transition_title));
            ViewCompat.setTransitionName(tabCommunityItemTvDes, getString(R.string.article_detail_transition_subtitle));
            ViewCompat.setTransitionName(tabCommunityItemTaggroup, getString(R.string.article_detail_transition_taggroup));
        }

    }

    @OnClick(R.id.tab_community_item_image)
    @Optional
    public void onButterKnifeClick(View view) {

        switch (view.getId()) {
            case R.id.tab_community_item_image:
                // Only API 22 (LOLLIPOP_MR1) and up take the shared-element path. The first
                // newInstance argument is false here and true in the fallback branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    ArticleDetailFragmentNew adfn = ArticleDetailFragmentNew.newInstance(false, true, "", mSendArticleBean);
                    // Fades are set on both this fragment and the new one, so the parts that are
                    // not shared elements cross-fade while DetailTransition moves the five shared
                    // views.
                    setExitTransition(new Fade());
                    setEnterTransition(new Fade());
                    adfn.setEnterTransition(new Fade());
                    adfn.setExitTransition(new Fade());
                    adfn.setSharedElementReturnTransition(new DetailTransition());
                    adfn.setSharedElementEnterTransition(new DetailTransition());
                    // The four zeros turn off the custom transaction animations, so the fades and
                    // shared-element transitions are the only motion on screen.
                    extraTransaction().setCustomAnimations(0, 0, 0, 0)
                            .addSharedElement(tabCommunityItemImage, getString(R.string.article_detail_transition_image))
                            .addSharedElement(tabCommunityItemImagebg, getString(R.string.article_detail_transition_image_bg))
                            .addSharedElement(tabCommunityItemTvTitle, getString(R.string.article_detail_transition_title))
                            .addSharedElement(tabCommunityItemTvDes, getString(R.string.article_detail_transition_subtitle))
                            .addSharedElement(tabCommunityItemTaggroup, getString(R.string.article_detail_transition_taggroup))
                            .start(adfn);
                } else {
                    ArticleDetailFragmentNew adfn = ArticleDetailFragmentNew.newInstance(true, true, "", mSendArticleBean);
                    // The new fragment enters with v_fragment_enter and leaves on pop with
                    // v_fragment_exit; the two zeros give this fragment no exit or re-enter
                    // animation.
                    extraTransaction().setCustomAnimations(R.anim.v_fragment_enter, 0, 0, R.anim.v_fragment_exit).start(adfn);
                }
                break;
        }

    }
}
