/*
 * Hosts global search as three fragments: speech in one container, and history and results sharing
 * another, toggled with showHideFragment. onCreate loads them with history shown first, opens the
 * keyboard and re-requests focus after 800 ms. Keyboard visibility drives the display: when it is
 * shown, history and speech appear, and when it is hidden, speech hides. An IME search with
 * non-empty text calls startSearch, which hides the keyboard, shows results, runs the search and
 * saves the keyword to history.
 */
package tsou.uxuan.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.fragment.GlobalSearchHistoryFragment;
import tsou.uxuan.user.fragment.GlobalSearchResultFragment;
import tsou.uxuan.user.fragment.GlobalSearchSpeechFragment;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.util.KeyBoardUtils;

/**
 * 描叙：全局的Activity
 */

public class GlobalSearchActivity extends TsouActivity {
    @BindView(R.id.globalSearch_tv_cancel)
    TextView globalSearchTvCancel;
    @BindView(R.id.globalSearch_rl_header)
    RelativeLayout globalSearchRlHeader;
    @BindView(R.id.globalSearch_ll_content)
    LinearLayout globalSearchLlContent;
    @BindView(R.id.globalSearch_ll_speech)
    LinearLayout globalSearchLlSpeech;
    @BindView(R.id.globalSearch_clearEt_content)
    EditText globalSearchClearEtContent;

    /**
     * Kept so onDestroy can release the bound views.
     */
    private Unbinder unbinder;
    private GlobalSearchHistoryFragment mGlobalSearchHistoryFragment;
    private GlobalSearchResultFragment mGlobalSearchResultFragment;
    private GlobalSearchSpeechFragment mGlobalSearchSpeechFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_search);
        unbinder = ButterKnife.bind(this);
        mGlobalSearchHistoryFragment = new GlobalSearchHistoryFragment();
        mGlobalSearchResultFragment = new GlobalSearchResultFragment();
        // Passes the "BOOLEAN" extra, false when absent, to the speech fragment.
        mGlobalSearchSpeechFragment = GlobalSearchSpeechFragment.newInstance(getIntent().getBooleanExtra("BOOLEAN", false));
        loadRootFragment(R.id.globalSearch_ll_speech, mGlobalSearchSpeechFragment);
        // Position 0 makes the first fragment listed, history, the one shown; results stay hidden
        // until startSearch.
        loadMultipleRootFragment(R.id.globalSearch_ll_content, 0, mGlobalSearchHistoryFragment, mGlobalSearchResultFragment);
        initView();
        // Clearing this flag lets the window interact with the soft keyboard, so the openKeybord
        // call below can work.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        KeyBoardUtils.openKeybord(globalSearchClearEtContent, this);
        globalSearchClearEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                L.i("输入框焦点监控 hasFocus = " + hasFocus);
            }
        });
        globalSearchClearEtContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check matters because onDestroy's unbind nulls this field, and the
                // runnable can still run up to 800 ms later.
                if (globalSearchClearEtContent != null) {
                    globalSearchClearEtContent.requestFocus();
                }
            }
        }, 800);
    }

    public void initView() {

        addOnSoftKeyBoardVisibleListener(new OnSoftKeyBoardVisibleListener() {
            @Override
            public void onSoftKeyBoardVisible(boolean visible) {
                if (visible) {
                    showHistoryAndKeyBoark();
                } else {
                    hideSpeech();
                }
            }
        });

        //设置软键盘搜索事件监听
        globalSearchClearEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the IME search action and a hardware search key; the event can be
                // null for IME actions, hence the check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    String keyWords = "";
                    if (globalSearchClearEtContent.getText() != null) {
                        keyWords = globalSearchClearEtContent.getText().toString();//获取editText中的文本
                    }
                    if (TextUtils.isEmpty(keyWords)) {//没填写搜索关键词
                        showToast("请输入搜索关键字");
                    } else {//开始搜索
                        startSearch(keyWords);
                    }

                    // Returns true for a search even when the text is empty, so that key is
                    // consumed; other actions return false and keep their default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.globalSearch_tv_cancel)
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.globalSearch_tv_cancel:
                KeyBoardUtils.closeKeybord(globalSearchClearEtContent, this);
                // Because onBackPressedSupport is overridden to finish, cancel closes the activity
                // directly after hiding the keyboard.
                onBackPressedSupport();
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }

    /**
     * 开始搜索
     */
    public void startSearch(String keywords) {
        KeyBoardUtils.closeKeybord(globalSearchClearEtContent, this);
        // Results are shown before the search starts. The text is written back and the cursor
        // moved to its end, and only then is the keyword saved to history, where the history
        // fragment refreshes its list.
        showHideFragment(mGlobalSearchResultFragment, mGlobalSearchHistoryFragment);
        mGlobalSearchResultFragment.startSearch(keywords);
        globalSearchClearEtContent.setText(keywords);
        globalSearchClearEtContent.setSelection(keywords.length());
        mGlobalSearchHistoryFragment.saveAndRefreshLocalKeys(keywords);

    }

    public void showHistoryAndKeyBoark() {
        // Called whenever the keyboard opens, so typing again brings history back over the
        // results.
        showHideFragment(mGlobalSearchHistoryFragment, mGlobalSearchResultFragment);
        mGlobalSearchSpeechFragment.showThis();
    }

    public void hideSpeech() {
        mGlobalSearchSpeechFragment.hideThis();
    }


    public void closeKeyBord() {
        KeyBoardUtils.closeKeybord(globalSearchClearEtContent, this);
    }
}
