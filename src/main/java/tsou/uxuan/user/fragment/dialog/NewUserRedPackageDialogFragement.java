/*
 * A dialog that shows the new-user red packets passed in its arguments, with a close button and a
 * link to the coupon detail screen. newInstance stores the list and an activity id, and initView
 * reads them once the views are bound. initView also sizes the banner image to the screen width
 * and caps the list height at half the screen. However the dialog closes, onDismiss first notifies
 * an optional listener and then posts the activity id to a close-frame endpoint.
 */
package tsou.uxuan.user.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import java.util.ArrayList;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.NewUserRedpackageAdapter;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.NewUserRedpackageBean;
import tsou.uxuan.user.common.SingleFragmentActivityTypeEnum;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.recyclerview.FullyLinearLayoutManager;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.YxDrawableUtils;

/**
 * 新用户红包
 */

public class NewUserRedPackageDialogFragement extends BaseFragmentDialog {

    @BindView(R.id.dialogNewUserRedpackage_img_bg)
    ImageView dialogNewUserRedpackageImgBg;
    @BindView(R.id.dialogNewUserRedpackage_img_close)
    ImageView dialogNewUserRedpackageImgClose;
    @BindView(R.id.dialogNewUserRedpackage_recyclerView)
    RecyclerView dialogNewUserRedpackageRecyclerView;
    @BindView(R.id.dialogNewUserRedpackage_tv_look)
    TextView dialogNewUserRedpackageTvLook;
    private Unbinder unbinder;
    /**
     * A single optional listener; a later setOnDismissListener call replaces the earlier one.
     */
    private DialogInterface.OnDismissListener mOnDismissListener ;
    /**
     * The list must be a serializable ArrayList, because initView casts it back to
     * ArrayList<NewUserRedpackageBean>.
     */
    public static NewUserRedPackageDialogFragement newInstance(
            String id  ,
            ArrayList<NewUserRedpackageBean> list
    ){
        NewUserRedPackageDialogFragement dialogFragement = new NewUserRedPackageDialogFragement();
        Bundle mBundle = new Bundle() ;
        mBundle.putSerializable("Extra", list);
        mBundle.putString("ExtraID", id);
        dialogFragement.setArguments(mBundle);
        return dialogFragement ;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_newuser_redpackage, null);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    NewUserRedpackageAdapter myCouponInfoAdapter;
    private String mActivityId;
    private void initView() {
        ViewGroup.LayoutParams mLayoutParams = dialogNewUserRedpackageImgBg.getLayoutParams();
        //图片本宽高 620 * 340
        mLayoutParams.height = (StaticConstant.screenWidth - DisplayUtil.dpToPx
                (TsouApplication.getInstance(), 70)) * 340 / 620;

        dialogNewUserRedpackageRecyclerView.addItemDecoration(YxDrawableUtils
                .getRecyclerViewLineDivider(5, R.color.transparent));
        myCouponInfoAdapter = new NewUserRedpackageAdapter
                (dialogNewUserRedpackageRecyclerView, R.layout.item_newuserredpackage);
        FullyLinearLayoutManager mFullyLinearLayoutManager = new FullyLinearLayoutManager
                (dialogNewUserRedpackageRecyclerView.getContext(), 3, 5);
        // The callback caps the measured list height at half the screen. Only a capped height is
        // written back: with a 1920 px screen, a measured 1200 becomes 960 and is applied, while a
        // measured 700 leaves the layout params untouched.
        mFullyLinearLayoutManager.setIMeasureHeight(new FullyLinearLayoutManager.IMeasureHeight() {
            @Override
            public void onMeasureHeight(int resultHeight) {
                // 高度最多为屏幕高度的一半
                int maxHeight = StaticConstant.screenHeight / 2;
                if (resultHeight > maxHeight) {
                    resultHeight = maxHeight;
                }
                Log.i("FullyManager","newUser resultHeight ="+resultHeight );
                if (resultHeight == maxHeight) {
                    ViewGroup.LayoutParams layoutParams = dialogNewUserRedpackageRecyclerView
                            .getLayoutParams();
                    layoutParams.height = resultHeight;
                    dialogNewUserRedpackageRecyclerView.setLayoutParams(layoutParams);
                }
            }
        });
        dialogNewUserRedpackageRecyclerView.setLayoutManager(mFullyLinearLayoutManager);
        // The list goes to the adapter straight from the arguments, so this needs arguments from
        // newInstance.
        myCouponInfoAdapter.setNewData((ArrayList<NewUserRedpackageBean>) getArguments().getSerializable("Extra"));
        // Kept for the close request sent in onDismiss.
        mActivityId = getArguments().getString("ExtraID");
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
        mOnDismissListener = onDismissListener ;
    }

    /**
     * Runs however the dialog closes (close button, back, outside), so the listener fires and the
     * close request is sent.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }

        // Both callbacks are empty, so the result of the close request is neither reported nor
        // retried, and dismissal does not wait for it.
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/doubleHundred/redpacket/updateCloseReceivesFrameApp",
                        new OkHttpClientManager.ResultCallback<String>() {

                            @Override
                            public void onError(int what,Request request) {
                            }

                            @Override
                            public void onResponse(String response) {
                            }
                        },
                        new OkHttpClientManager.Param("activityId", mActivityId));
    }

    @OnClick({R.id.dialogNewUserRedpackage_img_close, R.id.dialogNewUserRedpackage_tv_look})
    @Optional
    public void onButterKnifeClick(View view) {
        // Closing goes through dismiss and therefore through onDismiss, while "look" opens the
        // coupon detail screen and leaves the dialog open.
        if (view.getId() == R.id.dialogNewUserRedpackage_img_close) {
            //关闭
           dismiss();
        } else if (view.getId() == R.id.dialogNewUserRedpackage_tv_look) {
            //查看优惠券
            IntentUtils.gotoSingleFragmentEmptyActivity(getActivity() ,
                    SingleFragmentActivityTypeEnum.TYPE_COUPON_DETAIL_MAIN);
        }
    }

    @Override
    protected int getDialogTheme() {
        return R.style.FragmentDialogStyle;
    }

}
