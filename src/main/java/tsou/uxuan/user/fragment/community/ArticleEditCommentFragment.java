/*
 * Screen for writing a comment on one article, with a live character counter and a submit button.
 * newInstance stores the article id, and initView sets up the title, hint, counter and a disabled
 * button, then hooks the button to commentArticle. commentArticle posts the article id and the
 * text, and on success it returns RESULT_OK and closes the screen.
 */
package tsou.uxuan.user.fragment.community;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.fragment.base.backfragmentbase.BaseBackFragment;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.view.SingleBigButtonView;

public class ArticleEditCommentFragment extends BaseBackFragment {

    @BindView(R.id.articleeditcomment_edit)
    EditText articleeditcommentEdit;
    @BindView(R.id.articleeditcomment_textCount)
    TextView articleeditcommentTextCount;
    @BindView(R.id.articleeditcomment_bt_complete)
    SingleBigButtonView articleeditcommentBtComplete;

    /**
     * The id goes under "ExtraID", the key initView reads; if the key is missing, mArticleId is
     * null and is sent as-is.
     */
    public static ArticleEditCommentFragment newInstance(String arti_id) {
        Bundle args = new Bundle();
        ArticleEditCommentFragment fragment = new ArticleEditCommentFragment();
        args.putString("ExtraID", arti_id);
        fragment.setArguments(args);
        return fragment;
    }

    private String mArticleId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_editcomment;
    }

    @Override
    protected void initView() {
        fragmentMaintTvCenter.setText("写留言");

        articleeditcommentEdit.setHint("请输入你的留言");

        articleeditcommentTextCount.setText("0/300");

        mArticleId = getArguments().getString("ExtraID");

        // The submit button starts disabled, and the counter starts at 0 characters.
        buttonStatu(articleeditcommentBtComplete, false);

        // Passes 300, the same limit the counter label shows after the slash.
        Utils.SetEditTextContentLength(articleeditcommentEdit, 300);

        bindEditTextView(articleeditcommentBtComplete, articleeditcommentEdit);

        articleeditcommentBtComplete.setOnSingleButtonClickListener(new SingleBigButtonView.OnSingleButtonClickListener() {
            @Override
            public void onButtonClick() {
                commentArticle();
            }
        });

    }

    @Override
    protected void buttonStatu(View view, boolean status) {
        String editstring = articleeditcommentEdit.getText().toString();
        articleeditcommentTextCount.setText(editstring.length() + "/300");
        articleeditcommentBtComplete.setButtonClickable(status);
    }

    public void commentArticle() {
        startProgressDialog();

        // The comment text is read when the request is built, so later edits are not sent. On
        // error only the progress dialog is closed and the screen stays open with the text, so the
        // user can try again. On success the fragment returns RESULT_OK with no data to the
        // fragment that started it, then pops itself.
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/community/comment/insertComment", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int ResultCode, Request request) {
                stopProgressDialog();
            }

            @Override
            public void onResponse(BaseJSONObject response) {
                stopProgressDialog();
                setFragmentResult(RESULT_OK, null);
                pop();
            }
        }, new OkHttpClientManager.Param("articleId", mArticleId),
                new OkHttpClientManager.Param("comments", articleeditcommentEdit.getText().toString()));
    }
}
