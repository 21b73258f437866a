/*
 * Runs a press-and-hold voice search panel. Pressing the tips text starts the speech recognizer
 * and releasing it stops listening. The recognizer callbacks then drive the listening animation
 * and status text, and a non-empty result is passed to the host activity's startSearch. While
 * listening, a panel of hot search keys is shown: the keys are fetched from the server once, then
 * a Handler runnable rotates them three at a time every five seconds. mHandler, mRunable and
 * mRunableIsPost are shared by the show, hide and destroy paths, so the rotation pauses when
 * hidden and resumes without being posted twice.
 */
package tsou.uxuan.user.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.zhongjiang.youxuan.speechlib.ISpeechRecognizerCallback;
import com.zhongjiang.youxuan.speechlib.MSpeechError;
import com.zhongjiang.youxuan.speechlib.SpeechRecognizerOperation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import tsou.uxuan.user.GlobalSearchActivity;
import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.SearchVoiceHotKeyAdapter;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.common.PermissionsChecker;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.fragment.base.BaseFragment;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.dialog.UXDialogUtils;

/**
 * 语音搜索
 */

public class GlobalSearchSpeechFragment extends BaseFragment implements ISpeechRecognizerCallback {
    @BindView(R.id.globalSearchSpeech_tv_BtTips)
    TextView globalSearchSpeechTvBtTips;
    @BindView(R.id.globalSearchSpeech_roundTv_anim)
    RoundTextView globalSearchSpeechRoundTvAnim;
    @BindView(R.id.globalSearchSpeech_img_touchBt)
    ImageView globalSearchSpeechImgTouchBt;
    @BindView(R.id.globalSearchSpeech_rl_Bt)
    RelativeLayout globalSearchSpeechRlBt;
    @BindView(R.id.globalSearchSpeech_tv_speechStatus)
    TextView globalSearchSpeechTvSpeechStatus;
    @BindView(R.id.globalSearchSpeech_recyclerView_recommend)
    RecyclerView globalSearchSpeechRecyclerViewRecommend;
    @BindView(R.id.globalSearchSpeech_ll_content)
    LinearLayout globalSearchSpeechLlContent;

    /**
     * Plays on the round view while listening; stopAnim cancels and clears it.
     */
    private Animation mSpeechAnimation;


    /**
     * Number of hot keys on one page of the rotation; setHotKeysData uses it to slice the list.
     */
    private static final int ITEM_SIZE = 3;
    private SearchVoiceHotKeyAdapter mSearchVoiceHotKeyAdapter;

    /**
     * Slide animations that showThis and hideThis apply to the whole root view.
     */
    private Animation mShowAnimation;
    private Animation mHideAnimation;

    /**
     * Built in initView and cancelled in onDestroyView so no recognizer callback arrives after the
     * views are unbound.
     */
    private SpeechRecognizerOperation mSpeechRecognizerOperation;

    /**
     * @param showHotContent 是否显示热门词汇
     */
    public static GlobalSearchSpeechFragment newInstance(boolean showHotContent) {
        // The flag is stored under "BOOLEAN" and read back in initView; true shows the hot keys
        // panel as soon as the view is set up.
        GlobalSearchSpeechFragment globalSearchSpeechFragment = new GlobalSearchSpeechFragment();
        Bundle b = new Bundle();
        b.putBoolean("BOOLEAN", showHotContent);
        globalSearchSpeechFragment.setArguments(b);
        return globalSearchSpeechFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_globalsearch_speech;
    }

    @Override
    protected boolean isSwipeBackFragment() {
        return false;
    }

    @Override
    protected void initView() {
        mSpeechAnimation = AnimationUtils.loadAnimation(_mActivity, R.anim.speech_anim);
        mShowAnimation = AnimationUtils.loadAnimation(_mActivity, R.anim.bottom_in);
        mHideAnimation = AnimationUtils.loadAnimation(_mActivity, R.anim.bottom_out);

        // Passes 10 * 1000 and 3 * 1000 as the time-out and end-out values, and registers this
        // fragment to receive every recognizer callback below.
        mSpeechRecognizerOperation = new SpeechRecognizerOperation.Companion.Builder(getActivity())
                .timeOutTime(10 * 1000L)
                .endOutTime(3 * 1000L)
                .callBack(this)
                .build();

        // Returning true consumes the whole gesture, so the ACTION_UP that stops listening reaches
        // this listener after the ACTION_DOWN that started it.
        globalSearchSpeechTvBtTips.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        L.i("down --------------------");
                        mSpeechRecognizerOperation.startListening(_mActivity);
                        // When audio permission is missing and the host is GlobalSearchActivity,
                        // the soft keyboard is closed.
                        if (PermissionsChecker.getinstance(_mActivity).lacksPermissions(StaticConstant.AUDIO_PERMISSION) && _mActivity instanceof GlobalSearchActivity) {
                            ((GlobalSearchActivity) _mActivity).closeKeyBord();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        L.i("up --------------------");
                        mSpeechRecognizerOperation.stopListening();
                        break;
                }
                return true;
            }
        });

        mSearchVoiceHotKeyAdapter = new SearchVoiceHotKeyAdapter(globalSearchSpeechRecyclerViewRecommend);
        mSearchVoiceHotKeyAdapter.openLoadAnimation(2);
        // With isFirstOnly false the item animation replays on every bind, so each rotated page of
        // keys animates in again.
        mSearchVoiceHotKeyAdapter.isFirstOnly(false);

        mSearchVoiceHotKeyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hiding first removes the pending rotation callback, so the page does not change
                // while the search starts.
                hideHotContent();
                String item = (String) adapter.getItem(position);
                ((GlobalSearchActivity) _mActivity).startSearch(item);
            }
        });

        // getArguments() is read without a null check, so this fragment must be created through
        // newInstance.
        if (getArguments().getBoolean("BOOLEAN"))
            showHotContent();
    }

    @OnClick({R.id.globalSearchSpeech_ll_content})
    public void onButterKnifeClick(View v) {
        switch (v.getId()) {
            case R.id.globalSearchSpeech_ll_content:
                // Tapping the hot keys area dismisses it and stops the rotation.
                hideHotContent();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mRootView.setClickable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending rotation is removed and the handler and runnable are nulled, so a later
        // showHotContent cannot repost into a destroyed view.
        mSpeechRecognizerOperation.cancelListening();

        if (mHandler != null && mRunable != null) {
            mHandler.removeCallbacks(mRunable);
            mRunableIsPost = false;
        }
        mHandler = null;
        mRunable = null;
    }


    @Override
    public void onListeningStart() {
        // hideThis sets the root to GONE; starting to listen while it is hidden leaves the UI
        // untouched.
        if (mRootView.getVisibility() == View.GONE)
            return;

        globalSearchSpeechRoundTvAnim.startAnimation(mSpeechAnimation);

        globalSearchSpeechTvSpeechStatus.setVisibility(View.GONE);
        globalSearchSpeechRoundTvAnim.setVisibility(View.VISIBLE);
        globalSearchSpeechTvBtTips.setText("正在聆听中");

        showHotContent();
    }

    @Override
    public void onListeningVolumeChanged(int i) {

    }

    @Override
    public void onListeningFinish() {
        // Ending a session uses the same reset as an empty result: stop the animation and show the
        // no-speech status.
        resultIsEmpty();
    }

    @Override
    public void onListeningResult(String s) {
        L.i("返回结果   s = " + s);
        // A null or empty string counts as no speech. Otherwise the animation stops, the panel
        // closes and the text becomes the search query.
        if (TextUtils.isEmpty(s)) {
            resultIsEmpty();
            return;
        }
        stopAnim();
        hideHotContent();
        ((GlobalSearchActivity) _mActivity).startSearch(s);
    }

    @Override
    public void onListeningError(MSpeechError mSpeechError, String s) {
        // Errors of any kind show the same no-speech status; the error details are not used.
        resultIsEmpty();
    }

    private void showHotContent() {
        // An empty adapter means no keys have loaded yet, so they are fetched and setHotKeysData
        // starts the rotation. Otherwise the existing runnable is reposted only when it is not
        // already pending, which keeps two five-second loops from running at once.
        if (mSearchVoiceHotKeyAdapter.getItemCount() <= 0) {
            getHotKeys();
        } else {
            if (mHandler != null && mRunable != null && !mRunableIsPost)
                mRunableIsPost = mHandler.post(mRunable);
        }

        // Alpha is reset because hideHotContent sets it to 0.
        globalSearchSpeechLlContent.setAlpha(1F);
        globalSearchSpeechLlContent.setVisibility(View.VISIBLE);
        mRootView.setBackgroundColor(Color.parseColor("#f2ffffff"));
    }

    private void hideHotContent() {
        // Removing the callback stops the rotation loop. Clearing mRunableIsPost lets
        // showHotContent post it again later.
        if (mHandler != null && mRunable != null) {
            mHandler.removeCallbacks(mRunable);
            mRunableIsPost = false;
        }

        globalSearchSpeechLlContent.setAlpha(0F);
        globalSearchSpeechLlContent.setVisibility(View.GONE);
        mRootView.setBackgroundColor(Color.parseColor("#00000000"));
    }

    private void resultIsEmpty() {
        stopAnim();

        globalSearchSpeechTvSpeechStatus.setVisibility(View.VISIBLE);
        globalSearchSpeechTvSpeechStatus.setText("未检测到语音");
    }

    /**
     * cancel and clearAnimation together stop the pulsing view at once, before it is hidden and
     * the button text is reset.
     */
    private void stopAnim() {
        mSpeechAnimation.cancel();
        globalSearchSpeechRoundTvAnim.clearAnimation();
        globalSearchSpeechRoundTvAnim.invalidate();
        globalSearchSpeechRoundTvAnim.setVisibility(View.GONE);

        globalSearchSpeechTvBtTips.setText("按住  说话");
    }

    @Override
    public void onLackRecordAudioPermissions() {
        // Both dialog button handlers are empty, so the fragment does nothing further after the
        // dialog closes.
        Utils.showPermissionsDialog(getActivity(), "录音", new UXDialogUtils.DialogOnClick() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {

            }
        });
    }

    private void getHotKeys() {
        // Requests page 1 with up to 25 keys for the home area code. onError is empty, so after a
        // failure the adapter stays empty and the next showHotContent fetches again.
        OkHttpClientManager
                .getInstance(TsouApplication.getInstance())
                .postAsyn("app/qt/search/getHotSearchKeys/2.0", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int requestCode, Request request) {
                    }

                    @Override
                    public void onResponse(BaseJSONObject response) {
                        // The response can arrive after the view is destroyed; getView() being
                        // null means there are no views to fill.
                        if (getView() == null) {
                            return;
                        }
                        BaseJSONArray recomTitleBaseJSONArray = response.optBaseJSONArray("dataList");
                        List<String> recomTitles = new ArrayList<>();
                        for (int i = 0; i < recomTitleBaseJSONArray.length(); i++) {
                            BaseJSONObject jsonObject = recomTitleBaseJSONArray.getJSONObject(i);
                            // Items without a "recomTitle" key are skipped rather than added as
                            // blanks.
                            if (jsonObject.has("recomTitle")) {
                                recomTitles.add(jsonObject.optString("recomTitle"));
                            }
                        }

                        setHotKeysData(recomTitles);
                    }
                }, new OkHttpClientManager.Param("areaCode", Utils.getHomeAreaCode()),
                        new OkHttpClientManager.Param("page", "1"),
                        new OkHttpClientManager.Param("pageSize", "25")
                );
    }

    /**
     * One-based page index of the rotation. It is advanced by the runnable and wraps back to 1.
     */
    private int mPage = 1;
    private Handler mHandler;
    private Runnable mRunable;
    /**
     * True while mRunable is queued on mHandler; showHotContent checks it to avoid double posting.
     */
    private boolean mRunableIsPost;

    private void setHotKeysData(final List<String> datas) {
        // Nothing is posted for an empty list, so mHandler stays as it was and showHotContent will
        // fetch again.
        if (datas == null || datas.isEmpty()) {
            return;

        }
        // Ceiling division by three: 25 titles gives 25 % 3 = 1, so 25 / 3 + 1 = 9 pages, and 24
        // titles gives exactly 8.
        final int mPageSize = datas.size() % 3 == 0 ? datas.size() / 3 : datas.size() / 3 + 1;

        mRunable = new Runnable() {
            @Override
            public void run() {
                L.i("mPage = " + mPage + "----- mPageSize = " + mPageSize);
                // Once the index passes the last page it wraps: with 9 pages, the tenth run shows
                // page 1 again.
                if (mPage > mPageSize) {
                    mPage = 1;
                }

                // The end index is capped at the list size. Page 2 is sublist(3, 6), and page 9 of
                // 25 titles is sublist(24, 25), holding a single key.
                mSearchVoiceHotKeyAdapter.setNewData(datas.subList((mPage - 1) * ITEM_SIZE, mPage * ITEM_SIZE > datas.size() ? datas.size() : mPage * ITEM_SIZE));
                mPage++;
                // The runnable reposts itself every five seconds, so it keeps running until
                // hideHotContent or onDestroyView removes it.
                mHandler.postDelayed(mRunable, 5 * 1000L);
            }
        };
        mHandler = new Handler();
        // The post result is stored so showHotContent knows the loop is already queued.
        mRunableIsPost = mHandler.post(mRunable);
    }

    public void hideThis() {
        L.i("隐藏语音搜索框");
        // The host may call this before the view exists; a null root view means there is nothing
        // to hide.
        if (mRootView == null) {
            return;
        }

        // Stops the hot keys rotation before the root view is set to GONE.
        hideHotContent();
        mRootView.startAnimation(mHideAnimation);
        mRootView.clearAnimation();
        mRootView.invalidate();
        mRootView.setVisibility(View.GONE);
    }

    public void showThis() {
        L.i("显示语音搜索框" + (mRootView == null));
        // Without a root view there is nothing to animate, so the call does nothing.
        if (mRootView == null) {
            return;
        }
        mRootView.startAnimation(mShowAnimation);
        mRootView.setVisibility(View.VISIBLE);
    }
}
