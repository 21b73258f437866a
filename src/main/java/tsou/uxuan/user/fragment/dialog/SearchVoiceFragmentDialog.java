/*
 * Shows a bottom-sheet voice search dialog: holding the microphone image records speech through
 * SpeechRecognizerOperation, and a non-empty recognition result or a tapped hot keyword is handed
 * to the ISearchVoiceCallback stored in the arguments, after which the dialog closes. showDialog
 * replaces any dialog under the same tag and builds the instance with newInstance, so the callback
 * is in the Bundle before onCreateView reads it. After the activity is created, hot keywords are
 * fetched and then shown five at a time, switching pages every five seconds on a Handler loop. The
 * recognizer callbacks drive the animation image and prompt texts, and onDismiss sets mDismissed,
 * cancels recognition and stops the loop.
 */
package tsou.uxuan.user.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zhongjiang.youxuan.speechlib.ISpeechRecognizerCallback;
import com.zhongjiang.youxuan.speechlib.MSpeechError;
import com.zhongjiang.youxuan.speechlib.SpeechRecognizerOperation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.SearchVoiceHotKeyAdapter;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.config.NetworkConstant;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.dialog.UXDialogUtils;

public class SearchVoiceFragmentDialog extends BaseFragmentDialog implements ISpeechRecognizerCallback {

    /**
     * Number of hot keywords shown on one page of the rotation.
     */
    private static final int ITEM_SIZE = 5;
    @BindView(R.id.searchVoice_img_finish)
    ImageView searchVoiceImgFinish;
    @BindView(R.id.searchVoice_img_explain)
    ImageView searchVoiceImgExplain;
    @BindView(R.id.searchVoice_img_animations)
    ImageView searchVoiceImgAnimations;
    @BindView(R.id.searchVoice_img_bt)
    ImageView searchVoiceImgBt;
    @BindView(R.id.searchVoice_tv_tipsTitle)
    TextView searchVoiceTvTipsTitle;
    @BindView(R.id.searchVoice_tv_tipsDes)
    TextView searchVoiceTvTipsDes;
    @BindView(R.id.searchVoice_recyclerView_content)
    RecyclerView searchVoiceRecyclerViewContent;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view fields
     * above are null after that.
     */
    Unbinder unbinder;
    private SpeechRecognizerOperation mSpeechRecognizerOperation;
    private ISearchVoiceCallback mISearchVoiceCallback;
    private SearchVoiceHotKeyAdapter mSearchVoiceHotKeyAdapter;

    /**
     * mHandler and mRunable are non-null only while a rotation runs; onDismiss removes the pending
     * post and nulls both.
     */
    private Handler mHandler;
    private Runnable mRunable;
    /**
     * Set once the dialog is dismissed so that a hot-key response arriving later starts no
     * rotation.
     */
    private boolean mDismissed;

    public SearchVoiceFragmentDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The arguments come from newInstance under the key "DATA"; the callback may be null, and
        // every use of it checks for that first.
        mISearchVoiceCallback = bundle.getParcelable("DATA");

        View view = inflater.inflate(R.layout.dialog_search_voice, null);
        unbinder = ButterKnife.bind(this, view);

        // The recognizer reports back through this dialog's ISpeechRecognizerCallback methods,
        // which update the bound views.
        mSpeechRecognizerOperation = new SpeechRecognizerOperation.Companion.Builder(getActivity())
                .callBack(this)
                .build();
        // Push-to-talk: pressing starts listening and lifting stops it. Returning true for every
        // event, ACTION_DOWN included, keeps the view receiving the gesture so ACTION_UP arrives.
        searchVoiceImgBt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: // 按住事件发生后执行代码的区域
                        L.i("down --------------------");
                        mSpeechRecognizerOperation.startListening(getActivity());
                        break;
                    case MotionEvent.ACTION_UP:  // 松开事件发生后执行代码的区域
                        L.i("up --------------------");
                        mSpeechRecognizerOperation.stopListening();
                        break;
                    default:
                        break;
                }
                return true;
            }
        });


        mSearchVoiceHotKeyAdapter = new SearchVoiceHotKeyAdapter(searchVoiceRecyclerViewContent);
        mSearchVoiceHotKeyAdapter.openLoadAnimation(2);           //方式是: '1'-AlphaIn, '2'-ScaleIn, '3'-SlideIn
        mSearchVoiceHotKeyAdapter.isFirstOnly(false);  //设置动画是否只在第一次显示
        mSearchVoiceHotKeyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a callback a tapped keyword does nothing and the dialog stays open.
                if (mISearchVoiceCallback != null) {
                    mISearchVoiceCallback.onVoiceResult((String) adapter.getItem(position));
                    dismiss();
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hot keywords load once the host activity exists; the response arrives asynchronously and
        // may come after dismissal, which mDismissed covers.
        getHotKeys();
    }

    private static SearchVoiceFragmentDialog newInstance(ISearchVoiceCallback callback) {
        SearchVoiceFragmentDialog searchVoiceFragmentDialog = new SearchVoiceFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", callback);
        searchVoiceFragmentDialog.setArguments(bundle);
        return searchVoiceFragmentDialog;
    }

    /**
     * Removing an existing fragment with the same tag in the same transaction keeps one voice
     * dialog at a time. show(transaction, tag) commits the transaction and returns its id, which
     * is passed to VdsAgent together with the dialog and tag.
     */
    public static void showDialog(FragmentActivity fragmentActivity, ISearchVoiceCallback callback) {
        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(StaticConstant.DialogFragmentTag.TAG_SEARCH_VOICE.getType());
        if (fragment != null) {
            transaction.remove(fragment);
        }
        SearchVoiceFragmentDialog fragmentDialog = newInstance(callback);
        String tag = StaticConstant.DialogFragmentTag.TAG_SEARCH_VOICE.getType();
        VdsAgent.showDialogFragment(fragmentDialog,transaction,tag,fragmentDialog.show(transaction, tag));
    }

    @OnClick({R.id.searchVoice_img_explain, R.id.searchVoice_img_finish
            })
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.searchVoice_img_finish:
                this.dismiss();
                break;
            case R.id.searchVoice_img_explain:
                // Opens the explanation page, the H5 server base plus app/search.html, in a web
                // view activity.
                IntentUtils.gotoWebViewShowDetailActivity(getActivity(),"语音搜索说明", NetworkConstant.sPortWebH5Serve() + "app/search.html",false,false);
                break;
        }
    }

    @Override
    protected int getDialogTheme() {
        return R.style.FragmentDialogStyle_BottomSheet;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if onCreateView never reached the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    public void onListeningError(MSpeechError error, String message) {
        // Every error resets the animation; only no-speech and init errors show the empty-result
        // prompt, other errors leave the texts unchanged.
        searchVoiceImgAnimations.setImageResource(R.mipmap.img_voice_anim0);
        switch (error) {
            case ERROR_NO_SPEECH:
            case ERROR_INIT:
                resultIsEmpty();
                break;
        }
    }

    @Override
    public void onListeningFinish() {
        searchVoiceImgAnimations.setImageResource(R.mipmap.img_voice_anim0);
    }

    @Override
    public void onListeningResult(String s) {
        searchVoiceImgAnimations.setImageResource(R.mipmap.img_voice_anim0);
        L.i("返回结果   s = " + s);
        // A null or empty string shows the retry prompt and keeps the dialog open; otherwise the
        // text goes to the callback and the dialog closes, provided a callback exists.
        if (TextUtils.isEmpty(s)) {
            resultIsEmpty();
        } else {
            if (mISearchVoiceCallback != null) {
                mISearchVoiceCallback.onVoiceResult(s);
                dismiss();
            }
        }
    }

    @Override
    public void onListeningStart() {
        // Restores the listening title and hides the hint that resultIsEmpty shows.
        searchVoiceTvTipsTitle.setText(R.string.voice_search_title);
        searchVoiceTvTipsDes.setVisibility(View.GONE);
        searchVoiceImgAnimations.setImageResource(R.mipmap.img_voice_anim1);
    }

    @Override
    public void onListeningVolumeChanged(int i) {
        // Maps the reported volume to four frames: up to 5 gives frame 1, 6 to 10 frame 2, 11 to
        // 20 frame 3 and above 20 frame 4; for example a volume of 8 shows img_voice_anim2.
        if (i <= 5) {
            searchVoiceImgAnimations.setImageResource(R.mipmap.img_voice_anim1);
        } else if (i <= 10) {
            searchVoiceImgAnimations.setImageResource(R.mipmap.img_voice_anim2);
        } else if (i <= 20) {
            searchVoiceImgAnimations.setImageResource(R.mipmap.img_voice_anim3);
        } else {
            searchVoiceImgAnimations.setImageResource(R.mipmap.img_voice_anim4);
        }
    }

    /**
     * Shown after silence or an init error; onListeningStart hides the hint again on the next
     * attempt.
     */
    private void resultIsEmpty() {
        searchVoiceTvTipsTitle.setText("未检测到语音");
        searchVoiceTvTipsDes.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Set before anything else is stopped so a later setHotKeysData call returns early.
        mDismissed = true;
        mSpeechRecognizerOperation.cancelListening();
        // Removing the pending post ends the rotation loop, since each run re-posts itself.
        if (mHandler != null && mRunable != null) {
            mHandler.removeCallbacks(mRunable);
        }
        mHandler = null;
        mRunable = null;

    }

    @Override
    public void onLackRecordAudioPermissions() {
        // Asks for the recording permission through the shared permissions dialog; its button
        // callbacks take no action in this class.
        Utils.showPermissionsDialog(getActivity(), "录音", new UXDialogUtils.DialogOnClick() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {

            }
        });

    }

    /**
     * Current rotation page, starting at 1; shared with the Runnable and kept across runs, so the
     * loop continues from where it was.
     */
    private int mPage = 1;

    /*
    * 获取热词
    * */
    private void getHotKeys() {
        // Requests the first page of up to 25 hot search keys for the home area code and keeps
        // only entries that have recomTitle. onError does nothing, so a failed request shows no
        // keywords and starts no rotation.
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/qt/search/getHotSearchKeys/2.0",
                        new OkHttpClientManager.ResultCallback<BaseJSONObject>() {

                            @Override
                            public void onResponse(BaseJSONObject baseJSONObject) {
                                BaseJSONArray baseJSONArray = baseJSONObject.optBaseJSONArray("dataList");
                                List<String> data = new ArrayList<>();
                                for (int i = 0; i < baseJSONArray.length(); i++) {
                                    BaseJSONObject itemObject = baseJSONArray.getJSONObject(i);
                                    if (itemObject.has("recomTitle")) {
                                        data.add(itemObject.optString("recomTitle"));
                                    }
                                }
                                setHotKeysData(data);
                            }

                            @Override
                            public void onError(int code, Request request) {
                            }

                        },
                        new OkHttpClientManager.Param("areaCode", Utils.getHomeAreaCode()),
                        new OkHttpClientManager.Param("page", "1"),
                        new OkHttpClientManager.Param("pageSize", "25")

                );
    }

    private void setHotKeysData(final List<String> data) {
        // With no keywords, or once the dialog is dismissed, no rotation is started, so mHandler
        // and mRunable stay null.
        if (data == null || data.isEmpty() || mDismissed) {
            return;
        }
        final int mPageSize;
        // The page count rounds up: 12 keywords give 12 / 5 = 2 with remainder 2, so three pages;
        // 25 keywords give exactly five.
        if (data.size() % ITEM_SIZE == 0) {
            mPageSize = data.size() / 5;
        } else {
            mPageSize = data.size() / 5 + 1;
        }


        mRunable = new Runnable() {
            @Override
            public void run() {
                L.i("mPage = " + mPage + "----- mPageSize = " + mPageSize);
                // Wraps back to the first page after the last one.
                if (mPage > mPageSize) {
                    mPage = 1;
                }
                // Shows the slice from (mPage - 1) * 5 up to the smaller of mPage * 5 and the list
                // size; with 12 keywords, page 3 shows indices 10 and 11.
                mSearchVoiceHotKeyAdapter.setNewData(data.subList((mPage - 1) * ITEM_SIZE, (mPage * ITEM_SIZE > data.size()) ? data.size() : mPage * ITEM_SIZE));
                mPage++;
                // Re-posts itself every five seconds until onDismiss removes it.
                mHandler.postDelayed(mRunable, 5000);
            }
        };
        // new Handler() binds to the looper of the thread calling setHotKeysData; the first page
        // is shown on the next pass of that looper.
        mHandler = new Handler();
        mHandler.post(mRunable);

    }
}
