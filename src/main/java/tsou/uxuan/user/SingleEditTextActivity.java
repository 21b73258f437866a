/*
 * Edits one block of text under a character limit and hands it back through the shared transfer
 * cache under the key SINGLE_EDITTEXT_DATA. onCreate reads the limit, mode and hint from the
 * intent and pre-fills the field from that cache. It then wires the bottom button. In mode 1 the
 * button first posts the text to the server and only writes the cache and closes once a response
 * arrives. In any other mode it writes the cache and closes at once. buttonStatus keeps the
 * "typed/limit" counter current.
 */
package tsou.uxuan.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import okhttp3.Request;

import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.view.SingleBigButtonView;

public class SingleEditTextActivity extends TsouActivity {
    @BindView(R.id.singleEdittext_edittext)
    EditText singleEdittextEdittext;
    @BindView(R.id.singleEdittext_textCount)
    TextView singleEdittextTextCount;
    @BindView(R.id.singleEt_singleBt)
    SingleBigButtonView singleEtSingleBt;

    /**
     * Maximum number of characters. It defaults to 200 when the intent carries no "ContentLength";
     * it is applied to the field and shown as the right side of the counter.
     */
    private int mCount;//输入字数限制
    /**
     * Only the value 1 changes behaviour: the button label and the server save. Every other value,
     * including the default 0, takes the plain path.
     */
    private int mType;//0是正常 1是个人签名界面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singleedittext);
        ButterKnife.bind(this);
        mCount = getIntent().getIntExtra("ContentLength", 200);
        mType = getIntent().getIntExtra("type", 0);
        String hintText = getIntent().getStringExtra("ContentHint");
        if (!TextUtils.isEmpty(hintText))
            singleEdittextEdittext.setHint(hintText);
        // The counter starts at zero even when cached text is put into the field just below.
        singleEdittextTextCount.setText("0/" + mCount);

        //取出缓存
        String s = (String) Utils.getTransferCache("SINGLE_EDITTEXT_DATA");
        if (!TextUtils.isEmpty(s)) {
            singleEdittextEdittext.setText(s);
            // Puts the caret after the restored text so typing continues at the end.
            singleEdittextEdittext.setSelection(s.length());
        }

        Utils.SetEditTextContentLength(singleEdittextEdittext, mCount);
        bindEditTextView(null, singleEdittextEdittext);

        singleEtSingleBt.setOnSingleButtonClickListener(new SingleBigButtonView.OnSingleButtonClickListener() {
            @Override
            public void onButtonClick() {
                if (mType == 1) {//个人签名
                    saveUserAutograph();
                } else {
                    // The result goes back only through the transfer cache. No activity result is
                    // set, so whoever opened this screen reads that key after it closes.
                    Utils.saveTransferCache("SINGLE_EDITTEXT_DATA", singleEdittextEdittext.getText().toString());
                    finish();
                }
            }
        });
        switchType();
    }

    public void switchType() {
        if (mType != 1) {
            singleEtSingleBt.setButtonText(R.string.complete);
        } else {
            singleEtSingleBt.setButtonText(R.string.user_save);
        }
    }

    @Override
    protected void buttonStatus(View mView, boolean mButtonStatus) {
        String input = singleEdittextEdittext.getText().toString();
        singleEdittextTextCount.setText(input.length() + "/" + mCount);
    }

    /**
     * 保存个性签名
     */
    public void saveUserAutograph() {
        showProgress();
        // The "autograph" parameter takes the text as it is when the request is built. onResponse
        // reads the field again when it caches the value.
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/community/neighbor/neighborController/updateUserAutograph", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int errorType, Request request) {
                // On error only the progress is hidden. The screen stays open and the cache is
                // left unchanged, so the user can press save again.
                hideProgress();
            }

            @Override
            public void onResponse(BaseJSONObject response) {
                hideProgress();
                Utils.saveTransferCache("SINGLE_EDITTEXT_DATA", singleEdittextEdittext.getText().toString());
                finish();
            }
        }, new OkHttpClientManager.Param("autograph", singleEdittextEdittext.getText().toString()));
    }
}
