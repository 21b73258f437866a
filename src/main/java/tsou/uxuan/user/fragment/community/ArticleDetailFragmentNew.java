/*
 * Shows one community article: a square header image, title, subtitle, keyword tags, an HTML body
 * in a RichEditor, read and like counts, share buttons, a shop card and a comment list run by the
 * pull-list base class. The article comes either from a SendArticleBean passed in the arguments
 * (preview) or from a detail request keyed by the article id. That request starts only when the
 * shared-element enter transition ends, or when the enter animation ends if shared elements are
 * off. Both paths reach xloadingLoadSuccess, which fills the views and then, 500 ms later, sends
 * message 1 to mHandler to bind the shop, counts and like state and start the first comment load.
 * Share-success events from the event bus are reported to the server with a numeric share type.
 */
package tsou.uxuan.user.fragment.community;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.CommunityCommentManagerAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.community.ArticleDetailBean;
import tsou.uxuan.user.bean.community.ArticleShopBean;
import tsou.uxuan.user.bean.community.CommunityCommentItemBean;
import tsou.uxuan.user.bean.community.SendArticleBean;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.data.ShareSuccessEvent;
import tsou.uxuan.user.fragment.base.backfragmentbase.BasePullListBackFragment;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.richeditor.RichEditor;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.UmengShareUtils;
import tsou.uxuan.user.util.UmengStatisticsUtils;
import tsou.uxuan.user.util.YXFileUtils;
import tsou.uxuan.user.util.dialog.BottomSheetDialogUtils;
import tsou.uxuan.user.util.dialog.OnBottomSheetItemListener;
import tsou.uxuan.user.util.dialog.SaveImageSheetItemEnum;
import tsou.uxuan.user.util.growingutils.parametertype.GoToShopDetailType;
import tsou.uxuan.user.widget.ArticleShopInfoLayout;
import tsou.uxuan.user.widget.LoadingSwitcherView;
import tsou.uxuan.user.widget.TagGroup;
import tsou.uxuan.user.widget.YxImageView;

/**
 * 文章详情
 */
public class ArticleDetailFragmentNew extends BasePullListBackFragment<CommunityCommentItemBean> implements ArticleShopInfoLayout.OnArticleShopInfoLayoutClickListener, NestedScrollView.OnScrollChangeListener {


    @BindView(R.id.articledetail_img_home_top_bg)
    ImageView articledetailImgHomeTopBg;
    @BindView(R.id.articledetail_img_home_top)
    YxImageView articledetailImgHomeTop;
    @BindView(R.id.articledetail_xloading_content)
    LoadingSwitcherView articledetailXloadingContent;
    @BindView(R.id.articledetail_item_content)
    FrameLayout articledetailItemContent;
    @BindView(R.id.articledetail_tv_content_title)
    TextView articledetailTvContentTitle;
    @BindView(R.id.articledetail_tv_content_subtitle)
    TextView articledetailTvContentSubtitle;
    @BindView(R.id.articledetail_tv_read_count)
    TextView articledetailTvReadCount;
    @BindView(R.id.articledetail_tv_like_count)
    TextView articledetailTvLikeCount;
    @BindView(R.id.articledetail_taggroup_keyword)
    TagGroup articledetailTaggroupKeyword;
    @BindView(R.id.articledetail_richeditor)
    RichEditor articledetailRicheditor;
    @BindView(R.id.articledetail_tv_wx_share)
    TextView articledetailTvWxShare;
    @BindView(R.id.articledetail_tv_wx_circle_share)
    TextView articledetailTvWxCircleShare;
    @BindView(R.id.articledetail_tv_qq_share)
    TextView articledetailTvQqShare;
    @BindView(R.id.articledetail_tv_sina_share)
    TextView articledetailTvSinaShare;
    @BindView(R.id.articledetail_articleshopinfolayout)
    ArticleShopInfoLayout articledetailArticleshopinfolayout;
    @BindView(R.id.articledetail_nestedScrollView)
    NestedScrollView articledetailNestedScrollView;
    @BindView(R.id.articleedetail_noscrolllistview_top_line)
    View articleedetailNoscrolllistviewTopLine;

    @BindView(R.id.baseRecyclerViewPull_recycler)
    RecyclerView baseRecyclerViewPullRecycler;
    @BindView(R.id.articledetail_below_content)
    LinearLayout articledetailBelowContent;
    @BindView(R.id.articleedetail_tv_edit_comment)
    TextView articleedetailTvEditComment;
    @BindView(R.id.baseRecyclerViewpull_smartRefreshLayout)
    SmartRefreshLayout baseRecyclerViewpullSmartRefreshLayout;
    /**
     * Empty or null means there is nothing to fetch, so the page shows only the bean from the
     * arguments.
     */
    private String mArticleId;
    /**
     * Starts as the bean from the arguments. getArticleDetailInfo replaces it with one built from
     * the fetched detail, and onDestroyView sets it to null.
     */
    private SendArticleBean mSendArticleBean;
    /**
     * Preview flag: when true there is no read-count request and no comment load, and the share
     * and comment section below the article is hidden.
     */
    private boolean mIsPre;
    /**
     * Null until the detail response is parsed. Like clicks change its like flag and like count
     * locally.
     */
    private ArticleDetailBean mArticleDetailBean;
    /**
     * When true the shared-element callback is not relied on, and onEnterAnimationEnd starts
     * loading instead.
     */
    private boolean isNoSharedElement;

    /**
     * The URL is set only in handler message 1, from the detail's share URL followed by the
     * article id. Title, description and image are copied from mSendArticleBean in
     * xloadingLoadSuccess.
     */
    private String shareContentUrl;
    private String shareTitle;
    private String shareDes;
    private String shareImgUrl;

    /**
     * The argument keys written here must match the ones initView reads back; onPre goes under
     * "BOOLEAN" and isNoSharedElement under "BOOLEAN1".
     */
    public static ArticleDetailFragmentNew newInstance(boolean isNoSharedElement, boolean onPre, String articleId, SendArticleBean sendArticleBean) {
        Bundle args = new Bundle();
        ArticleDetailFragmentNew fragment = new ArticleDetailFragmentNew();

        args.putString("ExtraID", articleId);
        args.putSerializable("ARTICLE_CONTENT", sendArticleBean);
        args.putBoolean("BOOLEAN", onPre);
        args.putBoolean("BOOLEAN1", isNoSharedElement);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListHelper.getRecyclerAdapter().setHeaderAndEmpty(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // ADJUST_RESIZE makes the window shrink when the soft keyboard opens, instead of the
        // keyboard covering the content.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Registered at attach time so the callback is already in place when the enter transition
        // runs. Loading waits for onSharedElementEnd so the network work does not run during the
        // animation.
        setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                if (!TextUtils.isEmpty(mArticleId)) {
                    //共享元素动画完毕之后才获取数据
                    getArticleDetailInfo();

                    //预览不添加阅读量
                    if (!mIsPre) {
                        readeArticle();
                    }
                } else if (mSendArticleBean != null) {
                    xloadingLoadSuccess();
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        // The title bar starts transparent with its centre text hidden; onScrollChange fades both
        // in as the page scrolls.
        fragmentMainViewBottomLine.setVisibility(View.GONE);

        //默认透明
        fragmentMainTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
        fragmentMaintTvCenter.setAlpha(0);

        fragmentMaintTvLeft.setVisibility(View.GONE);
        fragmentMaintTvRight.setVisibility(View.VISIBLE);
        fragmentMaintTvRight.setBackground(null);

        fragmentMaintTvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.img_title_delete, 0);

        // Arguments are read here, before any load path uses mArticleId, mIsPre or
        // mSendArticleBean.
        mArticleId = getArguments().getString("ExtraID");
        mIsPre = getArguments().getBoolean("BOOLEAN");
        isNoSharedElement = getArguments().getBoolean("BOOLEAN1");
        mSendArticleBean = (SendArticleBean) getArguments().getSerializable("ARTICLE_CONTENT");

        articledetailNestedScrollView.setOnScrollChangeListener(this);

        // The container, header image and header background are made square at screen width. That
        // same width is the scroll distance over which the title bar becomes opaque.
        ViewGroup.LayoutParams itemParams = articledetailItemContent.getLayoutParams();
        ViewGroup.LayoutParams homeTopParams = articledetailImgHomeTop.getLayoutParams();
        ViewGroup.LayoutParams homeTopBgParams = articledetailImgHomeTopBg.getLayoutParams();

        homeTopParams.width = homeTopParams.height = StaticConstant.screenWidth;
        itemParams.width = itemParams.height = StaticConstant.screenWidth;
        homeTopBgParams.width = homeTopBgParams.height = StaticConstant.screenWidth;

        // Loads a stylesheet from the app's assets into the rich editor, so images in the article
        // body are styled.
        articledetailRicheditor.loadCSS("file:///android_asset/show_article_detail_img.css");
        // Tapping an image in the body opens a bottom sheet. Choosing SAVE sends message 0 with
        // the image URL to mHandler, which downloads and saves it.
        articledetailRicheditor.setOnImageChangeListener(new RichEditor.OnImageChangeListener() {
            @Override
            public void onImageChange(String imgUrl) {

                BottomSheetDialogUtils.showSaveImageToAlbumSheet(_mActivity, new OnBottomSheetItemListener<SaveImageSheetItemEnum>() {
                    @Override
                    public void onBottomChooseItemClick(SaveImageSheetItemEnum item) {
                        switch (item) {
                            case SAVE:
                                Message message = new Message();
                                message.what = 0;
                                message.obj = imgUrl;
                                mHandler.sendMessage(message);
                                break;
                        }
                    }

                    @Override
                    public void onBottomChooseCancel() {

                    }
                });
            }

            @Override
            public void onImageChanges(String[] imgUrl, int currPosition) {

            }
        });


        // The loading view's retry action fetches the detail again after a failed request.
        articledetailXloadingContent.setOnLoadListener(new LoadingSwitcherView.OnLoadListener() {
            @Override
            public void onLoad() {
                getArticleDetailInfo();
            }
        });

        articledetailArticleshopinfolayout.setOnArticleShopInfoLayoutClickListener(this);

    }

    /**
     * Set when onEnterAnimationEnd has already filled the header from the passed bean, so
     * xloadingLoadSuccess does not fill it again.
     */
    public boolean isDataShow;

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        // Fills the header straight from the passed bean so text shows before any request
        // finishes. An empty title falls back to a fixed placeholder in both the body title and
        // the bar title.
        super.onEnterAnimationEnd(savedInstanceState);

        if (mSendArticleBean != null) {
            isDataShow = true;
            articledetailTvContentTitle.setText(TextUtils.isEmpty(mSendArticleBean.getTitle()) ? "主标题" : mSendArticleBean.getTitle());
            fragmentMaintTvCenter.setText(TextUtils.isEmpty(mSendArticleBean.getTitle()) ? "主标题" : mSendArticleBean.getTitle());
            articledetailTvContentSubtitle.setText(mSendArticleBean.getSubtitle());
            articledetailTaggroupKeyword.setTags(mSendArticleBean.getKeywords());
            articledetailImgHomeTop.setImageUrl(mSendArticleBean.getHomePicture());
        }


        //不支持共享元素
        if (isNoSharedElement) {
            //不支持共享元素就自己请求一次数据
            if (!TextUtils.isEmpty(mArticleId)) {
                getArticleDetailInfo();

                //预览不添加阅读量
                if (!mIsPre) {
                    readeArticle();
                }
            } else if (mSendArticleBean != null) {
                xloadingLoadSuccess();
            }
        }
    }


    /**
     * Message 0 saves a tapped image to the album; message 1 binds the data that depends on the
     * loaded article.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String imgUrl = msg.obj.toString();
                    // Glide decodes the URL as a bitmap. The file name ends with the current time
                    // in milliseconds, so repeated saves get different names.
                    Glide.with(ArticleDetailFragmentNew.this.getActivity()).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            YXFileUtils.saveBitmap(_mActivity, resource, "YOU选_img_" + System.currentTimeMillis());
                        }
                    });
                    break;

                case 1:
                    // Null checks cover a message that is handled after views were unbound or
                    // beans were set to null.
                    if (mSendArticleBean != null && articledetailArticleshopinfolayout != null) {
                        //赋值店铺信息
                        articledetailArticleshopinfolayout.setArticleShopBean(mSendArticleBean.getShop());
                    }

                    // Runs only when the detail was fetched, so a preview built from the passed
                    // bean alone gets no share URL, read count, like state or comments.
                    if (mArticleDetailBean != null && articledetailTvReadCount != null) {


                        //赋值文章分享链接关键字
                        shareContentUrl = mArticleDetailBean.getShareUrl() + mArticleId;

                        //阅读量
                        articledetailTvReadCount.setText("阅读" + mArticleDetailBean.getReadNumber());

                        //设置是否是点赞了
                        setUserLikeArticle();

                        //预览的时候不需要评论
                        if (!mIsPre) {
                            // The first comment page is requested here because getInitRequestNet
                            // returns false.
                            onRefresh();
                        }
                    }

                    getSmartRefreshLayoutView().setEnableLoadMore(false);
                    //预览不需要内容了
                    if (mIsPre) {
                        articledetailBelowContent.setVisibility(View.GONE);
                    } else {
                        articledetailBelowContent.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldscrollX, int oldscrollY) {
        // The fade is linear over one screen width. With a width of 1080 and scrollY 540, scale is
        // 0.5 and alpha is 127.5, which the cast truncates to 127. Past one screen width the bar
        // is fully opaque.
        if (scrollY <= 0) {
            //默认透明
            fragmentMainTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
            fragmentMaintTvCenter.setAlpha(0);
        } else if (scrollY > 0 && scrollY <= StaticConstant.screenWidth) {
            float scale = 1f * scrollY / StaticConstant.screenWidth;
            float alpha = (255 * scale);
            fragmentMaintTvCenter.setAlpha(scale);
            fragmentMainTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            fragmentMainTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
            fragmentMaintTvCenter.setAlpha(1);
        }
    }

    /**
     * 获取ListView滚动的位置
     */
    public int getScrollY(ListView listview) {
        // The offset is estimated as first visible position times the first child's height, minus
        // that child's top, which assumes equal row heights. For position 3, height 100 and top
        // -40 the result is 340. With no child it returns 0.
        View c = listview.getChildAt(0);
        //过滤
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = listview.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight();
    }

    /**
     * The right title button shows a close icon, so it behaves like back.
     */
    @Override
    protected void onFragmentMainTvRightClick() {
        //关闭页面
        onBackPressedSupport();
    }

    /**
     * 已经加载成功
     */
    public void xloadingLoadSuccess() {
        // Returns early once the loading view is unbound. It switches to content, copies the share
        // fields, fills the header unless isDataShow is set, and loads the body HTML only when it
        // is non-empty.
        L.i("xloadingLoadSuccess---------------");

        if (articledetailXloadingContent == null) return;

        articledetailXloadingContent.loadSuccess();
        if (mSendArticleBean != null) {
            shareTitle = mSendArticleBean.getTitle();
            shareDes = mSendArticleBean.getSubtitle();
            shareImgUrl = mSendArticleBean.getHomePicture();

            if (!isDataShow) {
                String mains = "";
                if (TextUtils.isEmpty(shareTitle)) {
                    mains = "主标题";
                } else {
                    mains = shareTitle;
                }
                articledetailTvContentTitle.setText(mains);
                fragmentMaintTvCenter.setText(mains);
                articledetailTvContentSubtitle.setText(shareDes);
                articledetailTaggroupKeyword.setTags(mSendArticleBean.getKeywords());
                articledetailImgHomeTop.setImageUrl(shareImgUrl);
            }

            String articlecontent = mSendArticleBean.getContent();
            if (!TextUtils.isEmpty(articlecontent)) {
                articledetailRicheditor.setHtml(articlecontent);
            }
        }

        //延时500毫秒后再填充界面数据
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        }, 500);
    }

    /**
     * 设置是否点赞的样式
     * 顺便把点赞量填充进去了
     */
    public void setUserLikeArticle() {
        // mArticleDetailBean is used directly, so callers must make sure it is non-null; both
        // callers check it first. The count is scaled to 1.1 when liked and back to 1.0 when not.
        // The icon, colour and "点赞" count text change only in onAnimationEnd, after the scale
        // finishes, and that handler checks the view for null.
        if (mArticleDetailBean.isUserLikeArticle()) {
            //已经点赞
            articledetailTvLikeCount.animate().setInterpolator(new AccelerateDecelerateInterpolator()).scaleX(1.1f).scaleY(1.1f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (articledetailTvLikeCount == null) return;
                    articledetailTvLikeCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.img_icon_likeed, 0);
                    articledetailTvLikeCount.setTextColor(getResources().getColor(R.color.red));

                    if (mArticleDetailBean != null) {
                        articledetailTvLikeCount.setText("点赞" + mArticleDetailBean.getLikeNumber());
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            articledetailTvLikeCount.animate().setInterpolator(new AccelerateDecelerateInterpolator()).scaleX(1f).scaleY(1f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (articledetailTvLikeCount == null) return;
                    articledetailTvLikeCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.img_icon_like, 0);
                    articledetailTvLikeCount.setTextColor(getResources().getColor(R.color.text_color_99));

                    if (mArticleDetailBean != null) {
                        articledetailTvLikeCount.setText("点赞" + mArticleDetailBean.getLikeNumber());
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    @OnClick({R.id.articledetail_tv_like_count, R.id.articledetail_tv_wx_circle_share, R.id.articledetail_tv_wx_share, R.id.articledetail_tv_sina_share, R.id.articledetail_tv_qq_share, R.id.articleedetail_tv_edit_comment
    })
    @Optional
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.articledetail_tv_like_count: {
                //点赞
                if (IntentUtils.checkLoginAndGoLogin(_mActivity) && mArticleDetailBean != null) {
                    //已经登陆
                    if (mArticleDetailBean.isUserLikeArticle()) {
                        //已点赞-->取消点赞
                        mArticleDetailBean.setUserLikeArticle(0);//改变状态
                        //顺便把点赞量-1
                        mArticleDetailBean.setLikeNumber(mArticleDetailBean.getLikeNumber() - 1);
                    } else {
                        //未点赞-->已点赞
                        mArticleDetailBean.setUserLikeArticle(1);//改变状态
                        //顺便把点赞量+1
                        mArticleDetailBean.setLikeNumber(mArticleDetailBean.getLikeNumber() + 1);
                    }

                    //是否点赞动画
                    setUserLikeArticle();
                    //赞后台
                    likeArticle();
                }
                break;
            }
            case R.id.articledetail_tv_wx_share: {
                //微信
                UmengShareUtils.shareContent(UmengShareUtils.AppShareTypeEnum.SHARE_TYPE_COMMUNITY_ARTICLE, getActivity(), shareContentUrl, shareTitle, shareDes, shareImgUrl, SHARE_MEDIA.WEIXIN);
                break;
            }
            case R.id.articledetail_tv_wx_circle_share: {
                //微信朋友圈
                UmengShareUtils.shareContent(UmengShareUtils.AppShareTypeEnum.SHARE_TYPE_COMMUNITY_ARTICLE, getActivity(), shareContentUrl, shareTitle, shareDes, shareImgUrl, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            }
            case R.id.articledetail_tv_qq_share: {
                // 友盟分享QQ
                UmengShareUtils.shareContent(UmengShareUtils.AppShareTypeEnum.SHARE_TYPE_COMMUNITY_ARTICLE, getActivity(), shareContentUrl, shareTitle, shareDes, shareImgUrl, SHARE_MEDIA.QQ);
                break;
            }
            case R.id.articledetail_tv_sina_share: {
                //新浪微博
                UmengShareUtils.shareContent(UmengShareUtils.AppShareTypeEnum.SHARE_TYPE_COMMUNITY_ARTICLE, getActivity(), shareContentUrl, shareTitle, shareDes, shareImgUrl, SHARE_MEDIA.SINA);

                break;
            }

            case R.id.articleedetail_tv_edit_comment: {
                //写评论
                if (IntentUtils.checkLoginAndGoLogin(_mActivity)) {
                    // Request code 10 is the one onFragmentResult checks for.
                    startForResult(ArticleEditCommentFragment.newInstance(mArticleId), 10);
                }
                break;
            }
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // -1 is the value of Activity.RESULT_OK. After a comment is posted, the comment list is
        // reloaded.
        if (requestCode == 10 && resultCode == -1) {
            //成功发表评论就刷新一次数据
            onRefresh();
        }

    }

    /**
     * 接收到了事件
     *
     * @param event
     */
    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // Event code 7 is treated as a share success. The cast sits inside the try, so a payload
        // of another type is printed instead of crashing. Only community-article shares are
        // reported.
        if (event.getCode() == 7) {
            try {
                ShareSuccessEvent myevent = (ShareSuccessEvent) event.getData();
                //友盟分享成功回调
                if (myevent.getType() == UmengShareUtils.AppShareTypeEnum.SHARE_TYPE_COMMUNITY_ARTICLE) {
                    int shareType = getShareType(myevent.getMedia());
                    shareArticle(shareType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取分享的类型
     */
    public int getShareType(SHARE_MEDIA media) {
        // The numbers match the list in shareArticle's comment: 1 to 5 for the listed platforms,
        // and 6 for any other.
        int mShareType = 6;
        switch (media) {
            case WEIXIN: {//微信
                mShareType = 1;
                break;
            }
            case WEIXIN_CIRCLE: {//微信朋友圈
                mShareType = 2;
                break;
            }
            case QQ: {//qq
                mShareType = 3;
                break;
            }
            case QZONE: {//QQ空间
                mShareType = 4;
                break;
            }
            case SINA: {//新浪微博
                mShareType = 5;
                break;
            }
            default: {//未知
                mShareType = 6;
                break;
            }
        }
        return mShareType;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 点赞
     */
    public void likeArticle() {
        // The request's result is not used. Errors and responses are ignored, so the local like
        // state is not rolled back if the request fails.
        TsouApplication application = TsouApplication.getInstance();
        OkHttpClientManager.getInstance(application).postAsyn("app/community/articleRecord/likeArticle", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int requestCode, Request request) {

            }

            @Override
            public void onResponse(BaseJSONObject bean) {

            }
        }, new OkHttpClientManager.Param("articleId", mArticleId));
    }

    /**
     * 分享
     * 1 微信好友
     * 2 微信朋友圈
     * 3 qq好友
     * 4 qq空间
     * 5 新浪微博
     * 6 未知
     */
    public void shareArticle(int shareType) {
        // Sends the article id and the share type as a string. Like the other record requests, its
        // result is not used.
        TsouApplication application = TsouApplication.getInstance();
        OkHttpClientManager.getInstance(application).postAsyn("app/community/articleRecord/shareArticle", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int requestCode, Request request) {

            }

            @Override
            public void onResponse(BaseJSONObject bean) {

            }
        }, new OkHttpClientManager.Param("articleId", mArticleId), new OkHttpClientManager.Param("shareType", String.valueOf(shareType)));
    }


    /**
     * 阅读量+1
     */
    public void readeArticle() {
        // Called only when the article id is non-empty and the page is not a preview. osType is
        // always sent as "Android".
        TsouApplication application = TsouApplication.getInstance();
        OkHttpClientManager.getInstance(application).postAsyn("app/community/articleRecord/browseArticle", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int requestCode, Request request) {

            }

            @Override
            public void onResponse(BaseJSONObject bean) {

            }
        }, new OkHttpClientManager.Param("articleId", mArticleId), new OkHttpClientManager.Param("osType", "Android"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_articledetail_base;
    }

    @Override
    protected boolean getPageEnableRefresh() {
        // Pull-to-refresh is turned off; comments reload only through onRefresh calls in this
        // class.
        return false;
    }

    /*
     * 页面销毁
     */
    @Override
    public void onDestroyView() {
        // Pending handler work is removed first so the delayed message 1 cannot run against
        // unbound views. The WebView-based editor is then cleared and destroyed, its clients are
        // detached (including through VdsAgent for GrowingIO), and the field is set to null so
        // later callbacks skip it. The try prints any teardown error instead of letting it
        // propagate.
        super.onDestroyView();

        try {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }

            if (articledetailRicheditor != null) {
                articledetailRicheditor.clearCache(true);
                articledetailRicheditor.clearFormData();
                articledetailRicheditor.destroy();
                articledetailRicheditor.freeMemory();
                articledetailRicheditor.setWebChromeClient(null);
                VdsAgent.setWebChromeClient((WebView) articledetailRicheditor, null);
                articledetailRicheditor.setWebViewClient(null);
                articledetailRicheditor.getSettings().setJavaScriptEnabled(false);
                articledetailRicheditor = null;
            }

            mSendArticleBean = null;
            mArticleDetailBean = null;
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取详情内容
     */
    public void getArticleDetailInfo() {
        // On error the loading view shows failure, and its retry action calls this method again.
        // isDetached guards both callbacks.
        TsouApplication application = TsouApplication.getInstance();

        OkHttpClientManager.getInstance(application).postAsyn("app/community/article/selectArticleDetail", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int requestCode, Request request) {
                if (isDetached()) return;
                if (articledetailXloadingContent != null) {
                    articledetailXloadingContent.loadFailed();
                }
            }

            @Override
            public void onResponse(BaseJSONObject jsonObject) {

                if (isDetached()) return;

                // When parsing gives a detail, mSendArticleBean is rebuilt from its content and
                // shop, so xloadingLoadSuccess and message 1 read the server's data. When parsing
                // gives null, xloadingLoadSuccess still runs with whatever bean was already there.
                mArticleDetailBean = ArticleDetailBean.fill(jsonObject);

                if (mArticleDetailBean != null) {
                    mSendArticleBean = new SendArticleBean(false);
                    mSendArticleBean.setArticleContentBean(mArticleDetailBean.getArticleDetail());
                    mSendArticleBean.setShop(mArticleDetailBean.getShop());
                }

                xloadingLoadSuccess();
            }
        }, new OkHttpClientManager.Param("articleId", String.valueOf(mArticleId)));


    }

    /**
     * 刷新布局
     */
    @Override
    protected SmartRefreshLayout getSmartRefreshLayoutView() {
        // Returns the refresh layout bound in this layout; message 1 also uses it to turn off
        // load-more.
        return baseRecyclerViewpullSmartRefreshLayout;
    }

    /**
     * 绑定请求参数
     */
    @Override
    protected void bindListRequestParams(Map params, int pageNo) {
        // Comments are filtered by this article id and requested 20 per page.
        params.put("articleId", mArticleId);
        params.put("pageSize", "20");
    }

    /**
     * 解析出列表数据
     */
    @Override
    protected List<CommunityCommentItemBean> resolverListData(BaseJSONArray baseJSONArray) {
        // Each element of the returned array becomes one comment item for
        // CommunityCommentManagerAdapter.
        return CommunityCommentItemBean.fillList(baseJSONArray);
    }

    /**
     * 解析返回的内容
     */
    @Override
    protected void bindResponseData(BaseJSONObject jsonObject) {
        // The comment list is read from the "dataList" key of the response.
        bindResponseDataBase("dataList", jsonObject);
    }

    @Override
    public void onTelClick(String tel) {
        //call tel
        IntentUtils.callPhone(_mActivity, tel);
    }

    @Override
    public void onContentClick(ArticleShopBean articleShopBean) {
        //获得店铺
        if (articleShopBean == null) return;

        // Only shop type 1 opens the shop detail page, after a statistics event is recorded; other
        // types and a null shop do nothing.
        if (articleShopBean.getShopType() == 1) {
            //YOu选店铺=去=YOu选店铺详情
            UmengStatisticsUtils.andCommunityGoArticleDetailGoShop(_mActivity);
            IntentUtils.gotoShopDetail(_mActivity, String.valueOf(articleShopBean.getShopId()), GoToShopDetailType.ARTICLE);
        }

    }

    @Override
    protected RecyclerView getRecyclerView() {
        return baseRecyclerViewPullRecycler;
    }

    @Override
    protected BaseRecyclerAdapter<CommunityCommentItemBean, YXBaseViewHolder> getRecyclerAdapter() {
        return new CommunityCommentManagerAdapter(baseRecyclerViewPullRecycler, R.layout.item_community_commentmanager, false);
    }

    @Override
    protected boolean getInitRequestNet() {
        // Comments are not fetched when the page is created. The first load comes from onRefresh
        // in message 1 after the detail is bound, so it never happens in preview.
        return false;
    }

    @Override
    protected String getListRequestUrl() {
        // Paged comment endpoint used with the parameters from bindListRequestParams.
        return "app/community/comment/selectArticleDetailCommentByPage";
    }
}
