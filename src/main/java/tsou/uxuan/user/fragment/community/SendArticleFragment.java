/*
 * Hosts the form for writing a new community article or resubmitting an existing one, and the
 * article id passed to newInstance decides which. With an id, it fetches the article's details and
 * its latest audit record, fills the title and subtitle fields from the details, and keeps a
 * second, unedited copy of the loaded data that the send button's state is compared against.
 * Keywords, content and cover picture are edited in child fragments started for a result. Each
 * result, and each cover upload, writes into mSendArticleBean and then reruns buttonStatu to
 * relabel the rows and recompute whether sending is allowed. Confirming the send dialog posts the
 * assembled fields to an insert or an update endpoint, then returns a result and pops.
 */
package tsou.uxuan.user.fragment.community;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.community.ArticleDetailBean;
import tsou.uxuan.user.bean.community.SendArticleBean;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.fragment.base.backfragmentbase.BaseUpImageBackFragment;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.dialog.UXDialogUtils;
import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.view.SingleBigButtonView;
import tsou.uxuan.user.widget.CollapsibleTextView;
import tsou.uxuan.user.widget.LoadingSwitcherView;

/**
 * 功能描述:发布文章页面
 */

public class SendArticleFragment extends BaseUpImageBackFragment {

    // 关键词
    public static final int FRAGMENT_REQUEST_CODE_KEYWORD = 1;

    // 内容编辑
    public static final int FRAGMENT_REQUEST_CODE_CONTENTEDIT = 2;

    // 配图
    public static final int FRAGMENT_REQUEST_CODE_HOMEPICTURE = 3;


    /**
     * Send button; in the code here its clickable state is set only by buttonStatu, and
     * xloadingLoadSuccess makes it visible.
     */
    @BindView(R.id.sendarticle_bt_send)
    SingleBigButtonView sendarticleBtSend;

    // 状态描述
    @BindView(R.id.sendarticle_tv_status_content)
    CollapsibleTextView sendarticleTvStatusContent;

    /**
     * Audit-status block, made visible only when the audit record request returns a non-null
     * response while the fragment is visible.
     */
    @BindView(R.id.sendarticle_ll_status)
    LinearLayout sendarticleLlStatus;


    /**
     * Title input, limited to 20 characters in initView; buttonStatu copies its text into the bean
     * every time it runs.
     */
    @BindView(R.id.sendarticle_edit_title)
    EditText sendarticleEditTitle;

    /**
     * Subtitle input, limited to 15 characters in initView; also copied into the bean by every
     * buttonStatu call.
     */
    @BindView(R.id.sendarticle_edit_des)
    EditText sendarticleEditDes;

    /**
     * Cover picture row; its description switches between 上传 and 已上传 depending on whether the bean
     * has a home picture.
     */
    @BindView(R.id.sendarticle_linelayout_bigimage)
    LineLayout sendarticleLinelayoutBigimage;

    @BindView(R.id.sendarticle_linelayout_keyword)
    LineLayout sendarticleLinelayoutKeyword;

    @BindView(R.id.sendarticle_linelayout_content)
    LineLayout sendarticleLinelayoutContent;

    @BindView(R.id.sendarticle_linelayout_preview)
    LineLayout sendarticleLinelayoutPreview;

    /**
     * Loading view that covers the form until there is data to edit; its load listener reruns both
     * fetch requests.
     */
    @BindView(R.id.sendarticle_xloadingview)
    LoadingSwitcherView sendarticleXloadingview;


    /**
     * Working copy of the article that every editor, the send request and buttonStatu read or
     * write. It stays null until initView creates a blank one for a new article, or until the
     * detail request succeeds for an existing one. While it is null, buttonStatu leaves the button
     * unclickable.
     */
    private SendArticleBean mSendArticleBean;

    /**
     * Snapshot of the article as loaded, built from the same detail response but never edited
     * here; it is only passed to isEnable as the comparison base, and stays null for a new
     * article.
     */
    private SendArticleBean mModifySendArticleBean;
    /**
     * Both confirmation dialogs are created once on first use and reused afterwards.
     */
    private Dialog mCancleDialog;
    private Dialog mSendDialog;


    /**
     * Article id read from the arguments. An empty or null id means a new article; otherwise the
     * article is loaded, and sending goes to the update endpoint with this id.
     */
    private String mArticleId;


    /**
     * Stores the id under the ExtraID key, which initData reads back; pass null or an empty string
     * to start a new article.
     */
    public static SendArticleFragment newInstance(String articleId) {

        Bundle args = new Bundle();
        SendArticleFragment fragment = new SendArticleFragment();
        args.putString("ExtraID", articleId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sendarticle;
    }


    @Override
    protected void initData() {
        mArticleId = getArguments().getString("ExtraID");
    }

    @Override
    public void initView() {
        fragmentMaintTvCenter.setText("发布");
        bindEditTextView(sendarticleBtSend, sendarticleEditTitle);
        bindEditTextView(sendarticleBtSend, sendarticleEditDes);

        Utils.SetEditTextContentLength(sendarticleEditTitle, 20);
        Utils.SetEditTextContentLength(sendarticleEditDes, 15);

        // The retry path from the loading view repeats the two requests made on the first load of
        // an existing article.
        sendarticleXloadingview.setOnLoadListener(new LoadingSwitcherView.OnLoadListener() {
            @Override
            public void onLoad() {
                getArticleAuditRecord();
                getArticleDetail();
            }
        });

        // A new article gets a fresh bean built with true and shows the form at once. An existing
        // article keeps the loading view until getArticleDetail succeeds.
        if(TextUtils.isEmpty(mArticleId)){
            mSendArticleBean = new SendArticleBean(true);
            xloadingLoadSuccess();
        }else{
            getArticleAuditRecord();
            getArticleDetail();
        }


        // 发布
        sendarticleBtSend.setOnSingleButtonClickListener(new SingleBigButtonView.OnSingleButtonClickListener() {
            @Override
            public void onButtonClick() {
                // The confirmation dialog is built once and cached. Its right button posts the
                // article, and its left button's handler does nothing.
                if (mSendDialog == null) {
                    mSendDialog = UXDialogUtils.createNoTipsAlertDialog(_mActivity, "再优化下", "确认发布", "发布后将不可修改、不可撤销",
                            new UXDialogUtils.DialogOnClick() {
                                @Override
                                public void onRightClick() {
                                    sendNetArticle();
                                }

                                @Override
                                public void onLeftClick() {
                                }
                            });
                } else {
                    Dialog dialog = mSendDialog;
                    dialog.show();
                    VdsAgent.showDialog(dialog);
                }
            }
        });

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Ends the loading state, reveals the send button and recomputes its state; it is called once
     * the form has data to edit.
     */
    public void xloadingLoadSuccess() {
        sendarticleXloadingview.loadSuccess();
        sendarticleBtSend.setVisibility(View.VISIBLE);
        buttonStatu(sendarticleBtSend, false);
    }

    /**
     * Ignores b and casts view to SingleBigButtonView, so callers must pass the send button. It
     * first copies the title and subtitle text into the bean, then sets each row's status label,
     * and then asks the bean whether it can be sent, passing the loaded snapshot (null for a new
     * article).
     */
    @Override
    protected void buttonStatu(View view, boolean b) {

        boolean isEnable = false;
        if (mSendArticleBean != null) {
            mSendArticleBean.setTitle(sendarticleEditTitle.getText().toString());
            mSendArticleBean.setSubtitle(sendarticleEditDes.getText().toString());

            // A null keyword list and an empty one both read as not added yet.
            if (mSendArticleBean.getKeywords() == null || mSendArticleBean.getKeywords().size() <= 0) {
                sendarticleLinelayoutKeyword.setDesStr("添加");
            } else {
                sendarticleLinelayoutKeyword.setDesStr("已添加");
            }

            // Content counts as edited if either the text content or a shop is set; only when both
            // are missing does the row read 编辑.
            if (TextUtils.isEmpty(mSendArticleBean.getContent()) && mSendArticleBean.getShop() == null) {
                sendarticleLinelayoutContent.setDesStr("编辑");
            } else {
                sendarticleLinelayoutContent.setDesStr("已编辑");
            }

            if(TextUtils.isEmpty(mSendArticleBean.getHomePicture())){
                sendarticleLinelayoutBigimage.setDesStr("上传");
            }else{
                sendarticleLinelayoutBigimage.setDesStr("已上传");
            }

            isEnable = mSendArticleBean.isEnable(mModifySendArticleBean);
        }
        ((SingleBigButtonView) view).setButtonClickable(isEnable);

    }


    /**
     * The keyword and content editors get the current keywords or bean and answer through
     * onFragmentResult with their request codes; the preview opens without expecting a result.
     */
    @OnClick({R.id.sendarticle_linelayout_bigimage, R.id.sendarticle_linelayout_keyword, R.id.sendarticle_linelayout_content, R.id.sendarticle_linelayout_preview})
    @Optional
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            // 预览
            case R.id.sendarticle_linelayout_preview:
                start(ArticleContentPreViewFragment.newInstance(mSendArticleBean));
                break;

            // 文章内容编辑
            case R.id.sendarticle_linelayout_content:
                startForResult(ArticleContentEditFragment.newInstance(mSendArticleBean),
                        FRAGMENT_REQUEST_CODE_CONTENTEDIT);
                break;

            case R.id.sendarticle_linelayout_keyword:
                startForResult(AddKeywordFragment.newInstance(mSendArticleBean.getKeywords()), FRAGMENT_REQUEST_CODE_KEYWORD);
                break;

            // With no cover picture yet, the photo popup opens; with one, the preview fragment
            // opens and can return a replacement under FRAGMENT_REQUEST_CODE_HOMEPICTURE.
            case R.id.sendarticle_linelayout_bigimage:
                if(TextUtils.isEmpty(mSendArticleBean.getHomePicture())){
                    showPhotoPop(1);
                }else{
                    startForResult(ArticleHomeImagePreviewFragment.newInstance(1,mSendArticleBean.getHomePicture()),FRAGMENT_REQUEST_CODE_HOMEPICTURE);
                }
                break;
        }
    }


    /**
     * Returning true consumes the back press, so the fragment leaves only through the discard
     * dialog's 是 button, which calls pop.
     */
    @Override
    public boolean onBackPressedSupport() {
        onPopShowDialog();
        return true;
    }

    /**
     * The title bar's left button takes the same discard path as the back key.
     */
    @Override
    protected void onFragmentMainTvLeftClick() {
        onPopShowDialog();
    }

    /**
     * The discard confirmation is built once and reused on later calls.
     */
    private void onPopShowDialog(){
        if (mCancleDialog == null) {
            mCancleDialog = UXDialogUtils.createNoTipsAlertDialog(_mActivity, "否", "是", "放弃编辑?", new UXDialogUtils.DialogOnClick() {
                @Override
                public void onRightClick() {
                    pop();
                }

                @Override
                public void onLeftClick() {
                }
            });
        } else {
            mCancleDialog.show();
            VdsAgent.showDialog(mCancleDialog);
        }
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Results without a bundle are ignored, so a child that returns no data leaves the bean
        // unchanged.
        if (data == null) return;

        switch (requestCode) {
            case FRAGMENT_REQUEST_CODE_KEYWORD:
                // Stops if the views are unbound or the bean has not been created yet.
                if (sendarticleLinelayoutKeyword == null || mSendArticleBean == null) return;
                // The list under intent_list replaces the bean's keywords outright, including with
                // null when that key is absent.
                ArrayList<String> keywords = data.getStringArrayList("intent_list");
                mSendArticleBean.setKeywords(keywords);
                buttonStatu(sendarticleBtSend, false);
                break;

            case FRAGMENT_REQUEST_CODE_CONTENTEDIT:
                if (sendarticleLinelayoutContent == null || mSendArticleBean == null) return;
                // Only content and shop are copied from the returned bean; the title, subtitle,
                // keywords and picture already in the current bean are kept.
                SendArticleBean sendArticleBean = (SendArticleBean) data.getSerializable("ARTICLE_CONTENT");

                if (sendArticleBean != null) {
                    mSendArticleBean.setContent(sendArticleBean.getContent());
                    mSendArticleBean.setShop(sendArticleBean.getShop());
                }
                buttonStatu(sendarticleBtSend, false);
                break;
            case FRAGMENT_REQUEST_CODE_HOMEPICTURE:
                // 配图的
                String bigImage = data.getString("ARTICLE_HOME_IMAGE");
                // The string under ARTICLE_HOME_IMAGE replaces the cover picture. If the key is
                // missing this sets null, and buttonStatu then labels the row 上传 again.
                mSendArticleBean.setHomePicture(bigImage);
                buttonStatu(sendarticleBtSend, false);
                break;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * 发布文章
     */
    public void sendNetArticle() {
        // Form fields are title, subtitle, content, cover picture, comma-joined keywords and the
        // home area code, plus shop fields chosen by shop type.
        Map<String, String> params = new HashMap<>();
        params.put("subtitle", mSendArticleBean.getSubtitle());
        params.put("title", mSendArticleBean.getTitle());
        params.put("content", mSendArticleBean.getContent());
        params.put("homePicture", mSendArticleBean.getHomePicture());
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the keywords with commas and no trailing comma, so [a, b, c] becomes "a,b,c"; a
        // null or empty list sends an empty string.
        if (mSendArticleBean.getKeywords() != null && mSendArticleBean.getKeywords().size() > 0) {
            for (int i = 0; i < mSendArticleBean.getKeywords().size(); i++) {
                if (i == (mSendArticleBean.getKeywords().size() - 1)) {
                    stringBuilder.append(mSendArticleBean.getKeywords().get(i));
                } else {
                    stringBuilder.append(mSendArticleBean.getKeywords().get(i)).append(",");
                }
            }
        }

        params.put("keywords", stringBuilder.toString());
        params.put("areaCode", Utils.getHomeAreaCode());

        // Shop type 1 sends only the shop id and type. Any other type sends name, address, city,
        // phone, type and coordinates. With no shop at all, shopType is sent as 0.
        if (mSendArticleBean.getShop() != null) {
            if (mSendArticleBean.getShop().getShopType() == 1) {
                // 说明绑定店铺的
                params.put("shopId", String.valueOf(mSendArticleBean.getShop().getShopId()));
                params.put("shopType", String.valueOf(mSendArticleBean.getShop().getShopType()));
            } else {
                params.put("shopAddress", mSendArticleBean.getShop().getShopAddress());
                params.put("shopCity", mSendArticleBean.getShop().getShopCity());
                params.put("shopName", mSendArticleBean.getShop().getShopName());
                params.put("shopPhone", mSendArticleBean.getShop().getShopPhone());
                params.put("shopType", String.valueOf(mSendArticleBean.getShop().getShopType()));
                params.put("lat", String.valueOf(mSendArticleBean.getShop().getLat()));
                params.put("lng", String.valueOf(mSendArticleBean.getShop().getLng()));
            }
        } else {
            params.put("shopType", "0");
        }

        // The progress dialog opened here is closed in both the error and the response callback.
        startProgressDialog();
        String httpUrl = "app/community/article/insertArticleDetail";

        // With an article id, the same fields go to the update endpoint together with id;
        // otherwise a new article is inserted.
        if(!TextUtils.isEmpty(mArticleId)){
            httpUrl = "app/community/article/updateIntoCommunityArticle";
            params.put("id", mArticleId);
        }

        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn(httpUrl, false, new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int errorCode, Request request) {
                        // On error only the progress dialog closes; the form and bean stay as they
                        // were, so the user can send again.
                        stopProgressDialog();
                    }

                    @Override
                    public void onResponse(BaseJSONObject response) {
                        stopProgressDialog();
                        showToast("发布成功，待审核");
                        // Hands -1 with no data back to the fragment that started this one, then
                        // leaves.
                        setFragmentResult(-1,null);
                        pop();
                    }
                }, params);
    }


    /**
     *  获取文章详情
     */


    public void getArticleDetail(){
        // Posts articleId. A request error switches the loading view to its failed state, and a
        // successful response fills both beans and the form.
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/community/article/selectArticleDetail",
                        new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                            @Override
                            public void onError(int errorCode, Request request) {
                                sendarticleXloadingview.loadFailed();
                            }

                            @Override
                            public void onResponse(BaseJSONObject response) {
                                final ArticleDetailBean articleDetailBean = ArticleDetailBean.fill(response);
                                // A response that arrives after the fragment stopped being visible
                                // is dropped without touching any views; an unparsable response
                                // while visible is shown as a load failure.
                                if (articleDetailBean == null || !isSupportVisible()) {
                                    if(isSupportVisible())
                                    sendarticleXloadingview.loadFailed();
                                    return;
                                }

                                // Both beans are filled from the same detail object: one to edit,
                                // and one kept unchanged as the baseline for isEnable.
                                mSendArticleBean = new SendArticleBean(false);
                                mSendArticleBean.setArticleContentBean(articleDetailBean.getArticleDetail());
                                mSendArticleBean.setShop(articleDetailBean.getShop());

                                mModifySendArticleBean = new SendArticleBean(false);
                                mModifySendArticleBean.setArticleContentBean(articleDetailBean.getArticleDetail());
                                mModifySendArticleBean.setShop(articleDetailBean.getShop());

                                String title = mSendArticleBean.getTitle();
                                String desc = mSendArticleBean.getSubtitle();

                                // The text must be set before xloadingLoadSuccess, because
                                // buttonStatu copies the fields back into the bean and would
                                // otherwise overwrite the loaded title and subtitle with empty
                                // text.
                                sendarticleEditTitle.setText(title);
                                sendarticleEditDes.setText(desc);
                                xloadingLoadSuccess();
                            }
                        }, new OkHttpClientManager.Param("articleId", String.valueOf(mArticleId)));
    }

    /**
     * 获取文章审核记录
     */

    public void getArticleAuditRecord(){
        // Request errors are ignored and leave the status block as it was; a response received
        // while visible shows the block with the response's content string.
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/community/articleAudit/selectRecentlyArticleAuditRecord",
                        new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                            @Override
                            public void onError(int errorCode, Request request) {
                            }

                            @Override
                            public void onResponse(BaseJSONObject response) {
                                if(response != null && isSupportVisible()){
                                    sendarticleLlStatus.setVisibility(View.VISIBLE);
                                    sendarticleTvStatusContent.setDesc(response.optString("content"), TextView.BufferType.NORMAL);
                                }
                            }
                        }, new OkHttpClientManager.Param("articleId", mArticleId));
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registers for events, although receiveEvent only forwards to the base class.
        return true;
    }

    @Override
    protected void onUpSuccess(String url) {
        // The uploaded cover URL becomes the bean's home picture, and the rows and button are
        // refreshed.
        mSendArticleBean.setHomePicture(url);
        buttonStatu(sendarticleBtSend, false);
    }
}
