/*
 * Edits an article body as plain text plus a row of image thumbnails, and lets the user pick a
 * recommended shop. On start, the incoming HTML is split into text and image URLs. New images
 * arrive through onUpSuccess and the shop through an event with code 5. On finish, the text and
 * images are joined into new HTML and returned together with the shop in a fresh SendArticleBean.
 * Images always end up after the text, whatever their position in the original HTML.
 */
package tsou.uxuan.user.fragment.community;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.community.ArticleShopBean;
import tsou.uxuan.user.bean.community.SendArticleBean;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.fragment.base.backfragmentbase.BaseUpImageBackFragment;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.dialog.UXDialogUtils;

/**
 * 功能描述:文章内容编辑：正文文字、配图和推荐商户。
 * 正文以 html 保存（段落 + 图片），点“完成”后通过 "ARTICLE_CONTENT" 把内容和商户返回给发布页。
 */
public class ArticleContentEditFragment extends BaseUpImageBackFragment {

    /**
     * Captures the double-quoted src value of each img tag, case-insensitively. For example, for
     * <img class="x" src="a.jpg"/> group 1 is a.jpg, while an src in single quotes or without
     * quotes is not matched.
     */
    private static final Pattern IMG_PATTERN = Pattern.compile("<img[^>]*?src=\"([^\"]*)\"[^>]*>", Pattern.CASE_INSENSITIVE);

    private EditText mEditContent;
    private LinearLayout mLlImages;
    private TextView mTvShop;

    private SendArticleBean mSendArticleBean;
    /**
     * Holds image URLs in display and output order, and may hold the same URL twice.
     */
    private ArrayList<String> mImageUrls = new ArrayList<>();
    /**
     * Null means no shop has been chosen, and showShop then shows the add-shop prompt.
     */
    private ArticleShopBean mShop;

    public static ArticleContentEditFragment newInstance(SendArticleBean sendArticleBean) {
        Bundle args = new Bundle();
        ArticleContentEditFragment fragment = new ArticleContentEditFragment();
        // The bean is stored under the same key the result later uses, and initData reads it back
        // from there.
        args.putSerializable("ARTICLE_CONTENT", sendArticleBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_content_edit;
    }

    @Override
    protected void initData() {
        // Null when newInstance was given null. initView then starts empty, and the finished
        // result is marked as a new article.
        mSendArticleBean = (SendArticleBean) getArguments().getSerializable("ARTICLE_CONTENT");
    }

    @Override
    protected void initView() {
        fragmentMaintTvCenter.setText(R.string.article_content_edit_title);
        fragmentMaintTvRight.setText(R.string.article_content_edit_finish);
        fragmentMaintTvRight.setVisibility(View.VISIBLE);

        mEditContent = (EditText) mRootView.findViewById(R.id.articleContentEdit_edit_content);
        mLlImages = (LinearLayout) mRootView.findViewById(R.id.articleContentEdit_ll_images);
        mTvShop = (TextView) mRootView.findViewById(R.id.articleContentEdit_tv_shop);

        mRootView.findViewById(R.id.articleContentEdit_tv_addImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoPop(0);
            }
        });
        mTvShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen shop does not come back as a fragment result; it arrives through
                // receiveEvent.
                start(ArticleAddShopEditInfoFragment.newInstance());
            }
        });

        // setContent must run before showImages below, because it fills mImageUrls, which
        // showImages renders.
        if (mSendArticleBean != null) {
            setContent(mSendArticleBean.getContent());
            mShop = mSendArticleBean.getShop();
        }
        showShop();
        showImages();
    }

    /**
     * 把已有的 html 拆成文字和图片
     */
    private void setContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Matcher matcher = IMG_PATTERN.matcher(content);
        // Collects every src before stripping. For example, "<p>Hi</p><img src="a.jpg"/><img
        // src="b.jpg"/>" gives the list [a.jpg, b.jpg] and the text "Hi".
        while (matcher.find()) {
            mImageUrls.add(matcher.group(1));
        }
        // replaceAll resets the matcher, so the find loop above does not affect it. fromHtml turns
        // paragraphs into line breaks and decodes entities, and trim drops the breaks at the ends.
        String text = Html.fromHtml(matcher.replaceAll("")).toString().trim();
        mEditContent.setText(text);
    }

    /**
     * 文字按行成段，图片放在文字后面
     */
    private String getContent() {
        StringBuilder builder = new StringBuilder();
        // Lines made only of spaces are dropped, while others keep their spaces. Each kept line is
        // HTML-encoded, so a line a<b becomes <p>a&lt;b</p>.
        String[] lines = mEditContent.getText().toString().split("\n");
        for (String line : lines) {
            if (!TextUtils.isEmpty(line.trim())) {
                builder.append("<p>").append(TextUtils.htmlEncode(line)).append("</p>");
            }
        }
        // Adds one img tag per entry, in list order, after all paragraphs. With no text and no
        // images, the result is an empty string.
        for (String url : mImageUrls) {
            builder.append("<img src=\"").append(url).append("\"/>");
        }
        return builder.toString();
    }

    private void showShop() {
        if (mShop == null) {
            mTvShop.setText(R.string.article_content_edit_add_shop);
        } else {
            mTvShop.setText(mShop.getShopName());
        }
    }

    private void showImages() {
        // Rebuilds the whole row on each call, so adding or deleting one image redraws them all.
        mLlImages.removeAllViews();
        // Thumbnails are 80 dp square with an 8 dp right gap, converted to pixels for the current
        // screen.
        int size = DisplayUtil.dpToPx(_mActivity, 80);
        int margin = DisplayUtil.dpToPx(_mActivity, 8);
        List<String> urls = new ArrayList<>(mImageUrls);
        for (final String url : urls) {
            ImageView imageView = new ImageView(_mActivity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = margin;
            mLlImages.addView(imageView, params);
            Glide.with(this).load(url).into(imageView);
            // 点击图片可删除
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UXDialogUtils.createNoTipsAlertDialog(_mActivity, "取消", "删除", "删除这张图片?", new UXDialogUtils.DialogOnClick() {
                        @Override
                        public void onRightClick() {
                            // remove(Object) drops only the first equal string, so when two
                            // entries have the same URL, one of them stays.
                            mImageUrls.remove(url);
                            showImages();
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    });
                }
            });
        }
        // The row is hidden entirely once no images remain.
        mLlImages.setVisibility(mImageUrls.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 完成：把内容和商户带回发布页
     */
    @Override
    protected void onFragmentMainTvRightClick() {
        // The result counts as a new article when no bean came in or the incoming one was new.
        // Only the content and the shop are set on it.
        SendArticleBean result = new SendArticleBean(mSendArticleBean == null || mSendArticleBean.isCreate());
        result.setContent(getContent());
        result.setShop(mShop);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARTICLE_CONTENT", result);
        setFragmentResult(RESULT_OK, bundle);
        // The keyboard is hidden before pop, so it does not stay open over the previous page.
        hideSoftInput();
        pop();
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // 5：商户信息填写完成
        if (event.getCode() == 5 && event.getData() instanceof ArticleShopBean) {
            mShop = (ArticleShopBean) event.getData();
            // mTvShop is null until initView runs, so before that only mShop is updated.
            if (mTvShop != null) {
                showShop();
            }
        }
    }

    @Override
    protected void onUpSuccess(String url) {
        // Each successful upload appends one URL at the end of the list and redraws the row.
        mImageUrls.add(url);
        showImages();
    }
}
