/*
 * Shows a full-screen dialog of send options with an animated entry and exit, and turns the user's
 * choice into navigation once the exit has finished. A static showDialog keeps one cached
 * fragment, and setShowActivity puts a flag in its arguments that decides whether the
 * recommendation row fades in with the rest. When the dialog reports it is shown, onShow runs
 * showSendView, which plays four steps in order: a backdrop fade, a fade and turn of the close
 * icon, then the demand row and the voice row sliding up. Every way out (a tapped option, the
 * backdrop or the back key) goes through hideSendView, which reverses the sequence and only then
 * dismisses and, for status 1 or 2, opens the matching screen.
 */
package tsou.uxuan.user.fragment.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;

import tsou.uxuan.user.R;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.util.IntentUtils;

/**
 * 首页发布需求等选项
 */
public class TabSendDemandDialogFragment extends BaseFragmentDialog implements DialogInterface.OnShowListener, DialogInterface.OnKeyListener {
    private AnimatorSet mShowAnimatorSet;
    /**
     * Exit sequence from the latest hideSendView call; while it is running, further hide requests
     * return at once.
     */
    private AnimatorSet mHindAnimatorSet;
    /**
     * Single cached fragment shared by showDialog and setShowActivity; either one creates it
     * lazily, and once set the shown code keeps reusing the same object for every show.
     */
    private static TabSendDemandDialogFragment instance;
    @BindView(R.id.mainHome_send_tv_demand)
    TextView mainHomeSendTvDemand;
    @BindView(R.id.mainHome_send_ll_demand)
    LinearLayout mainHomeSendLlDemand;
    @BindView(R.id.mainHome_send_tv_voice)
    TextView mainHomeSendTvVoice;
    @BindView(R.id.mainHome_send_ll_voice)
    LinearLayout mainHomeSendLlVoice;
    @BindView(R.id.mainHome_send_img_cancle)
    ImageView mainHomeSendImgCancle;
    @BindView(R.id.mainhome_send_view)
    RelativeLayout mainHomeSendView;
    @BindView(R.id.mainHome_send_ll_recommendActivity)
    LinearLayout mainHomeSendLlRecommendActivity;
    /**
     * Binding from onCreateView; onDestroyView unbinds it, which nulls the view fields above and
     * detaches their click listeners.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tab_senddemand, null);
        unbinder = ButterKnife.bind(this, view);
        // Listeners go on the dialog only when one exists: onShow starts the entry animation, and
        // onKey sends the back key through the exit animation.
        if (getDialog() != null) {
            getDialog().setOnShowListener(this);
            getDialog().setOnKeyListener(this);
        }
        return view;
    }

    @Override
    @StyleRes
    protected int getDialogTheme() {
        return R.style.FragmentDialogStyle;
    }

    /**
     * Plain constructor call with no arguments; the recommendation flag is supplied later through
     * setShowActivity.
     */
    public static TabSendDemandDialogFragment newInstance() {
        TabSendDemandDialogFragment demandFragment = new TabSendDemandDialogFragment();
        return demandFragment;
    }

    /**
     * Plays four steps in order: backdrop fade 200 ms, close icon fade plus a 0 to 90 degree turn
     * 100 ms, demand row 300 ms, voice row 200 ms, about 800 ms in all. Each row starts shifted
     * down by its own bottom edge and slides to its laid-out place while fading in; for example, a
     * row whose bottom is 600 px starts 600 px lower. It is declared to throw so that onShow can
     * catch any failure.
     */
    private void showSendView() throws Exception {
        ObjectAnimator fade = ObjectAnimator.ofFloat(mainHomeSendView, "alpha", 0F, 1f);

        ObjectAnimator demandObjectAnimator = ObjectAnimator.ofFloat(mainHomeSendLlDemand, "alpha", 0F, 1f);
        ObjectAnimator voiceObjectAnimator = ObjectAnimator.ofFloat(mainHomeSendLlVoice, "alpha", 0F, 1f);
        ObjectAnimator cancleObjectAnimator = ObjectAnimator.ofFloat(mainHomeSendImgCancle, "alpha", 0F, 1f);


        ObjectAnimator demandTraObjectAnimator = ObjectAnimator.ofFloat(mainHomeSendLlDemand, "translationY", mainHomeSendLlDemand.getBottom(), 0);
        ObjectAnimator voiceTraObjectAnimator = ObjectAnimator.ofFloat(mainHomeSendLlVoice,
                "translationY", mainHomeSendLlVoice.getBottom(), 0);

        ObjectAnimator cancleRotObjectAnimator = ObjectAnimator.ofFloat(mainHomeSendImgCancle, "rotation", 0, 90);

        AnimatorSet demandAnimator = new AnimatorSet();
        demandAnimator.setDuration(300);
        demandAnimator.setInterpolator(new DecelerateInterpolator());
        demandAnimator.playTogether(demandTraObjectAnimator, demandObjectAnimator);

        AnimatorSet voiceAnimator = new AnimatorSet();
        voiceAnimator.setDuration(200);
        voiceAnimator.setInterpolator(new DecelerateInterpolator());
        voiceAnimator.playTogether(voiceTraObjectAnimator, voiceObjectAnimator);

        AnimatorSet flowAnimator = new AnimatorSet();
        flowAnimator.setDuration(200);
        flowAnimator.setInterpolator(new LinearInterpolator());
        flowAnimator.playTogether(fade);

        // With no repeats the icon stays at 90 degrees after the entry; hideSendView turns it back
        // from 90 to 0.
        cancleRotObjectAnimator.setRepeatCount(0);
        cancleRotObjectAnimator.setRepeatMode(ValueAnimator.RESTART);

        AnimatorSet cancleAnimator = new AnimatorSet();
        cancleAnimator.setDuration(100);
        cancleAnimator.setInterpolator(new LinearInterpolator());
        cancleAnimator.playTogether(cancleObjectAnimator, cancleRotObjectAnimator);


        // Sequential play starts each child set only when the previous one ends, and each set's
        // setDuration overrides the durations of the animators inside it.
        mShowAnimatorSet = new AnimatorSet();
        mShowAnimatorSet.playSequentially(flowAnimator, cancleAnimator, demandAnimator, voiceAnimator);

        mShowAnimatorSet.start();

        // The recommendation fade is started separately, so it runs alongside the backdrop fade
        // instead of waiting in the sequence. With no arguments, or with a false flag, it is not
        // animated.
        if (getArguments() != null && getArguments().getBoolean("BOOLEAN")) {
            showRecommendActivity();
        }
    }

    /**
     * Fades the recommendation row in over 100 ms on its own, outside mShowAnimatorSet.
     */
    public void showRecommendActivity() {
        ObjectAnimator recommendObjectAnimator = ObjectAnimator.ofFloat(mainHomeSendLlRecommendActivity, "alpha", 0F, 1f);
        AnimatorSet recommend = new AnimatorSet();
        recommend.setDuration(100);
        recommend.setInterpolator(new LinearInterpolator());
        recommend.playTogether(recommendObjectAnimator);
        recommend.start();
    }

    /**
     * status picks what happens after the exit: 1 opens the send-demand screen, 2 opens global
     * search, and any other value only dismisses. The exit order is voice row, demand row, close
     * icon, backdrop, then recommendation row, 200+200+100+50+100 = 650 ms, each step waiting for
     * the one before. The recommendation row fades from 1 to 0 even if it was never shown.
     */
    public void hideSendView(final int status) {
        // A hide already under way wins, so repeated taps and back presses do nothing. Only a
        // started set blocks here; once it ends, isStarted is false again.
        if (mHindAnimatorSet != null && mHindAnimatorSet.isStarted()) {
            return;
        }
        try {
            ObjectAnimator recommendObjectAnimator = ObjectAnimator.ofFloat(mainHomeSendLlRecommendActivity, "alpha", 1f, 0F);

            ObjectAnimator fade = ObjectAnimator.ofFloat(mainHomeSendView, "alpha", 1f, 0F);

            ObjectAnimator demandObjectAnimator = ObjectAnimator.ofFloat(mainHomeSendLlDemand, "alpha", 1f, 0F);
            ObjectAnimator voiceObjectAnimator = ObjectAnimator.ofFloat(mainHomeSendLlVoice, "alpha", 1f, 0F);
            ObjectAnimator cancleObjectAnimator = ObjectAnimator.ofFloat(mainHomeSendImgCancle, "alpha", 1f, 0F);

            // Rows slide down by their own bottom edge, mirroring the offset they started from on
            // entry.
            ObjectAnimator demandTraObjectAnimator = ObjectAnimator.ofFloat(mainHomeSendLlDemand, "translationY", 0, mainHomeSendLlDemand.getBottom());
            ObjectAnimator voiceTraObjectAnimator = ObjectAnimator.ofFloat(mainHomeSendLlVoice,
                    "translationY", 0, mainHomeSendLlVoice.getBottom());

            // Turns the close icon back from the 90 degrees the entry sequence left it at.
            ObjectAnimator cancleRotObjectAnimator = ObjectAnimator.ofFloat(mainHomeSendImgCancle, "rotation", 90, 0);
            cancleRotObjectAnimator.setInterpolator(new LinearInterpolator());
            cancleRotObjectAnimator.setRepeatCount(0);
            cancleRotObjectAnimator.setRepeatMode(ValueAnimator.RESTART);

            AnimatorSet voiceAnimator = new AnimatorSet();
            voiceAnimator.setDuration(200);
            voiceAnimator.setInterpolator(new DecelerateInterpolator());
            voiceAnimator.playTogether(voiceObjectAnimator, voiceTraObjectAnimator);

            AnimatorSet demandAnimator = new AnimatorSet();
            demandAnimator.setDuration(200);
            demandAnimator.setInterpolator(new DecelerateInterpolator());
            demandAnimator.playTogether(demandObjectAnimator, demandTraObjectAnimator);

            AnimatorSet cancleAnimator = new AnimatorSet();
            cancleAnimator.setDuration(100);
            cancleAnimator.setInterpolator(new LinearInterpolator());
            cancleAnimator.playTogether(cancleObjectAnimator, cancleRotObjectAnimator);

            AnimatorSet flowAnimator = new AnimatorSet();
            flowAnimator.setDuration(50);
            flowAnimator.setInterpolator(new LinearInterpolator());
            flowAnimator.playTogether(fade);

            AnimatorSet recommendAnimator = new AnimatorSet();
            recommendAnimator.setDuration(100);
            recommendAnimator.setInterpolator(new LinearInterpolator());
            recommendAnimator.playTogether(recommendObjectAnimator);


            mHindAnimatorSet = new AnimatorSet();
            mHindAnimatorSet.playSequentially(voiceAnimator, demandAnimator, cancleAnimator, flowAnimator, recommendAnimator);

            mHindAnimatorSet.start();

            // Added after start(), which still works because the end callback only fires once the
            // set finishes. A second hide requested before then is ignored, so dismiss and
            // navigation run once.
            mHindAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The dialog is dismissed first; then the chosen screen, if any, is opened
                    // from the host activity.
                    dismiss();
                    if (status == 1) {
                        IntentUtils.gotoSelectSendDemandServer(getActivity());
                    } else if (status == 2) {
                        IntentUtils.gotoGlobalSearchActivity(getActivity(), true);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        } catch (Exception e) {
            // A failure while building the exit set is only printed; no listener is added, so the
            // dialog is not dismissed by this call.
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while the cached fragment's dialog is already showing. Otherwise any fragment
     * registered under this class's name is removed in the same transaction that shows the cached
     * one with that name as its tag, so the old one does not stay attached alongside it.
     */
    public static void showDialog(FragmentActivity activity) {
        L.i("显示预约坦克");
        if (instance != null && instance.getDialog() != null && instance.getDialog().isShowing()) {
            return;
        }
        FragmentTransaction beginTransaction = activity.getSupportFragmentManager()
                .beginTransaction();
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(
                TabSendDemandDialogFragment.class.getName());
        if (prev != null) {
            beginTransaction.remove(prev);
        }
        if (instance == null) {
            instance = newInstance();
        }
        try {
            String name = TabSendDemandDialogFragment.class.getName();
            // show commits the transaction and returns its id; the same fragment, transaction, tag
            // and id are also passed to VdsAgent.showDialogFragment.
            VdsAgent.showDialogFragment(instance, beginTransaction, name, instance.show(beginTransaction, name));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the cached fragment's arguments with a bundle that holds only the flag under
     * BOOLEAN, creating the fragment if needed. Call it before showDialog so that showSendView
     * reads the intended value.
     */
    public static void setShowActivity(boolean showActivity) {
        if (instance == null) {
            instance = newInstance();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("BOOLEAN", showActivity);
        instance.setArguments(bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views and removes their listeners; calling it a second time on
        // the same binding throws.
        unbinder.unbind();
    }

    /**
     * All three taps leave through hideSendView: the demand text passes 1, the voice text 2 and
     * the backdrop 0.
     */
    @OnClick({R.id.mainHome_send_tv_demand, R.id.mainHome_send_tv_voice, R.id.mainhome_send_view})
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.mainHome_send_tv_demand:
                hideSendView(1);
                break;
            case R.id.mainHome_send_tv_voice:
                hideSendView(2);
                break;
            case R.id.mainhome_send_view:
                hideSendView(0);
                break;
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        try {
            showSendView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideSendView(0);
        }
        return true;
    }
}
