/*
 * A side-sheet dialog that either logs in or registers by phone number and SMS code, or binds a
 * phone number to an account that already has a uid. showDialog picks a tag from whether the uid
 * is empty and removes any fragment already under that tag. It then shows a new instance whose
 * arguments carry the mode flag and the uid. initView reads those arguments, sets the title and
 * whether the WeChat entry is shown, and wires text watchers that drive the code button and the
 * submit button. Requesting a code posts to an endpoint chosen by mode, starts a 60-second
 * countdown on success and, in login mode, keeps the returned code for postLogin.
 */
package tsou.uxuan.user.fragment.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.WeakHashMap;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.common.UserInfoOperationUtils;
import tsou.uxuan.user.config.NetworkConstant;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.sortlist.ClearEditText;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.ToastShow;
import tsou.uxuan.user.util.Utils;

/**
 * 手机登录以及 微信绑定手机号
 */

public class LoginDialogFragment extends BaseFragmentDialog {

    @BindView(R.id.loginDialog_img_back)
    ImageView loginDialogImgBack;
    @BindView(R.id.loginDialog_tv_title)
    TextView loginDialogTvTitle;
    @BindView(R.id.loginDialog_ed_phone)
    ClearEditText loginDialogEdPhone;
    @BindView(R.id.loginDialog_roundTv_getVerificationCode)
    RoundTextView loginDialogRoundTvGetVerificationCode;
    @BindView(R.id.loginDialog_ed_verificationCode)
    ClearEditText loginDialogEdVerificationCode;
    @BindView(R.id.loginDialog_roundTv_submit)
    RoundTextView loginDialogRoundTvSubmit;
    @BindView(R.id.loginDialog_img_wxLogin)
    ImageView loginDialogImgWxLogin;
    @BindView(R.id.loginDialog_ll_wxLogin)
    LinearLayout loginDialogLlWxLogin;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding sets every bound view field
     * back to null.
     */
    Unbinder unbinder;

    /**
     * Holds the "code" value from the last successful send-code response in login mode and is
     * passed to postLogin; it stays null until such a response arrives.
     */
    private String mLoginSingleCode;

    /**
     * True when the uid argument was non-empty; it selects the title, the request keys, the
     * endpoint and which submit call is made.
     */
    private boolean mIsBindPhone ;
    private String mUid ;

    /**
     * Reused for every code request and cleared first, so keys from the other mode never leak into
     * a request.
     */
    private WeakHashMap<String, String> netMap = new WeakHashMap<>();

    /**
     * Created in initView, started only after a send succeeds, and cancelled in onDestroyView.
     */
    private CountDownTimer mCodeCountDownTimer ;


    /**
     * Login and bind dialogs use different tags, so showDialog only replaces an existing dialog of
     * the same mode.
     */
    public static final String SHOW_DIALOG_TAG = LoginDialogFragment.class.getName() ;
    public static final String SHOW_DIALOG_TAG_BIND = LoginDialogFragment.class.getName() +
            "_bind" ;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_login, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void initView() {
        // The arguments must come from newInstance; a fragment built any other way has none, and
        // this call throws.
        mIsBindPhone = getArguments().getBoolean("BOOLEAN");
        mUid = getArguments().getString("Uid");
        if (mIsBindPhone) {
            loginDialogTvTitle.setText("绑定手机号");
            loginDialogLlWxLogin.setVisibility(View.GONE);
        } else {
            loginDialogTvTitle.setText("手机号登录/注册");
            loginDialogLlWxLogin.setVisibility(View.VISIBLE);
            // The watchers are attached further down, so this setText fires neither of them; that
            // is why the code button visibility is updated by hand on the next line and the submit
            // state at the end.
            loginDialogEdPhone.setText(Utils.getUserName());//默认展示上次登录的用户名
            onVerificationPhone();
            loginDialogEdPhone.setSelection(Utils.getUserName().length());//编辑框的光标移动末尾
        }


        // Runs for 60000 ms with a tick every 1000 ms; onTick shows whole seconds left by integer
        // division, e.g. 42700 ms shows 42.
        mCodeCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick keeps the button unclickable; only onFinish restores its label and
                // makes it clickable again.
                loginDialogRoundTvGetVerificationCode.setClickable(false);
                loginDialogRoundTvGetVerificationCode.setText(getString(R.string
                        .get_Verification_codeing, String.valueOf(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                loginDialogRoundTvGetVerificationCode.setText(R.string.bund_phone_getcode);
                loginDialogRoundTvGetVerificationCode.setClickable(true);
            }
        };


        // Each edit to the number re-checks whether the code button is shown and whether submit is
        // enabled.
        loginDialogEdPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                onVerificationPhone();
                onChangeButtonStatus();
            }
        });
        loginDialogEdVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                onChangeButtonStatus();
            }
        });
        // Sets the initial submit state, since the watchers react only to later edits.
        onChangeButtonStatus();
    }


    /**
     * The mode flag comes from the uid: null or empty gives login mode, and any other value gives
     * bind mode with the uid kept for submission.
     */
    private static LoginDialogFragment newInstance(String uid){
        LoginDialogFragment dialogFragment = new LoginDialogFragment() ;
        Bundle mBundle = new Bundle() ;
        mBundle.putBoolean("BOOLEAN" , !TextUtils.isEmpty(uid)) ;
        mBundle.putString("Uid" , uid) ;
        dialogFragment.setArguments(mBundle);
        return dialogFragment ;
    }

    public static void  showDialog(FragmentActivity activity , String uid){
        String tag = TextUtils.isEmpty(uid) ? SHOW_DIALOG_TAG:SHOW_DIALOG_TAG_BIND ;
        FragmentTransaction mFragmentTransaction = activity.getSupportFragmentManager()
                .beginTransaction();

        Fragment mFragment = activity.getSupportFragmentManager().findFragmentByTag(tag);

        // Removing the old fragment in the same transaction that shows the new one means repeated
        // calls replace the dialog instead of stacking copies.
        if (mFragment != null) {
            mFragmentTransaction.remove(mFragment);
        }
        LoginDialogFragment newFragment = newInstance(uid);
        // show is evaluated as an argument, so the transaction is committed before VdsAgent
        // receives the fragment, the transaction, the tag and the returned id.
        VdsAgent.showDialogFragment(newFragment, mFragmentTransaction, tag,
                newFragment.show(mFragmentTransaction, tag));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancelling stops onTick and onFinish from touching the code button field, which unbind
        // has just set to null.
        if (mCodeCountDownTimer != null) {
            mCodeCountDownTimer.cancel();
        }

    }

    @OnClick({R.id.loginDialog_img_back, R.id.loginDialog_img_wxLogin, R.id
            .loginDialog_roundTv_getVerificationCode, R.id.loginDialog_roundTv_submit, R.id
            .loginDialog_tv_agreement})
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.loginDialog_img_back:
                dismiss();
                break;
            case R.id.loginDialog_img_wxLogin:
                UserInfoOperationUtils.OtherLogin(getActivity(),SHARE_MEDIA.WEIXIN);
                break;
            case R.id.loginDialog_roundTv_getVerificationCode:

                // Spaces are removed before sending, e.g. "138 1234 5678" becomes "13812345678".
                GetValidatedCode(loginDialogEdPhone.getText().toString().replaceAll(" ", ""));
                break;
            case R.id.loginDialog_roundTv_submit:
                String mobile = loginDialogEdPhone.getText().toString().replaceAll(" ", "");
                // Bind mode sends the uid, the number and the typed code. Login mode sends the
                // number, the code stored from the send response and the typed code, which is not
                // stripped of spaces.
                if (mIsBindPhone){
                    //微信绑定手机号
                    UserInfoOperationUtils.otherLoginBindPhone(this ,
                            mUid,
                            mobile,
                            loginDialogEdVerificationCode
                                    .getText()
                                    .toString());
                }else {
                    //手机号登录 注册
                    UserInfoOperationUtils.postLogin(this,
                            mobile ,
                            mLoginSingleCode,
                            loginDialogEdVerificationCode.getText().toString()
                    ) ;
                }
                break;
            case R.id.loginDialog_tv_agreement:
                //服务协议
                IntentUtils.gotoWebViewShowDetailActivityUnCheckLogin(getActivity(),
                        "服务协议",
                        NetworkConstant.sPortWebH5Serve() + "app/user_reg_protocol.htm");
                break;
            default:
                break;
        }

    }


    /**
     * 验证手机号是否合规，合规后 出现验证码获取按钮，否则隐藏
     */
    private void onVerificationPhone() {
        // Checks the raw text, spaces included, which decides whether the code button can be
        // tapped at all.
        if (Utils.isMobileNO(loginDialogEdPhone.getText().toString())) {
            loginDialogRoundTvGetVerificationCode.setVisibility(View.VISIBLE);
        } else {
            loginDialogRoundTvGetVerificationCode.setVisibility(View.GONE);
        }
    }

    /**
     * 登录按钮状态
     */
    private void onChangeButtonStatus() {
        // Submit is clickable only for a valid number together with a non-empty code; otherwise it
        // gets the grey colours and stays unclickable, which keeps it in step with the watchers.
        if (Utils.isMobileNO(loginDialogEdPhone.getText().toString()) && !TextUtils.isEmpty(loginDialogEdVerificationCode.getText().toString())) {
            loginDialogRoundTvSubmit.setClickable(true);
            loginDialogRoundTvSubmit.getDelegate().setBackgroundColor(getResources().getColor(R
                    .color.red));
            loginDialogRoundTvSubmit.getDelegate().setBackgroundPressColor(getResources()
                    .getColor(R.color.red_click));
            loginDialogRoundTvSubmit.getDelegate().setTextPressColor(getResources()
                    .getColor(R.color.white_click));
        } else {
            loginDialogRoundTvSubmit.setClickable(false);
            loginDialogRoundTvSubmit.getDelegate().setBackgroundColor(getResources().getColor(R
                    .color.text_color_c8));
            loginDialogRoundTvSubmit.getDelegate().setBackgroundPressColor(getResources()
                    .getColor(R.color.text_color_c8));
            loginDialogRoundTvSubmit.getDelegate().setTextPressColor(getResources()
                    .getColor(R.color.white));
        }
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     */
    public void GetValidatedCode(String phone) {
        // Both callbacks call hideProgress, so the indicator ends on success and on error.
        showProgress() ;
        netMap.clear();

        // The two endpoints expect different parameters: login mode sends only "userName", while
        // bind mode sends "username" plus fixed sendPoint, regType and clientType values.
        if (!mIsBindPhone){
            netMap.put("userName", phone);
        }else {
            netMap.put("username", phone);
            netMap.put("sendPoint", "");
            netMap.put("regType", "0");
            netMap.put("clientType", "10");
        }

        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn(
                mIsBindPhone?"app/user/2.0/sendRegCode":"app/appUser/user/sendRegCode",
                new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int what, Request request) {
                        hideProgress() ;
                    }

                    @Override
                    public void onResponse(BaseJSONObject response) {
                        hideProgress() ;
                        // Both branches set status to true, so every response that reaches
                        // onResponse focuses the code field and starts the countdown.
                        boolean status = false;
                        if (!mIsBindPhone){
                            //保存返回的单机码，登录时使用
                            mLoginSingleCode = response.optString("code");
                            // onResponse gets only data, and only when status is 1; a failure shows the server's message
                            ToastShow.getInstance().show("发送成功");
                            status = true ;
                        }else {
                            status = true ;
                            ToastShow.getInstance().show("发送成功");
                        }


                        // The response can arrive after onDestroyView has unbound the views; the
                        // null check then skips the focus and the countdown.
                        if (status && loginDialogEdVerificationCode != null) {//发送成功
                            // 重新计时间隔 获取验证码
                            loginDialogEdVerificationCode.requestFocus();
                            if (mCodeCountDownTimer != null) {
                                mCodeCountDownTimer.start();
                            }
                        }
                    }
                },
                netMap);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets a white status bar and offsets the back button by the status bar height so it is
        // not drawn underneath the bar.
        ImmersionBar.with(this)
                .statusBarColorInt(Color.parseColor("#ffffff"))
                .titleBarMarginTop(loginDialogImgBack)
                .init();
    }


    @Override
    @StyleRes
    protected int getDialogTheme() {
        return R.style.FragmentDialogStyle_rightSheet;
    }
}
