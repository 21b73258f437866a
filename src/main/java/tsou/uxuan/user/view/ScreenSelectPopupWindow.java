/*
 * Shows a drop-down filter panel with four single-choice chip groups: service type, shop type,
 * service-project labels and shop labels. The constructor fills the two fixed type groups, wires
 * each group's taps to its adapter and starts an async fetch of shop labels; service-project
 * labels are fetched only when resetLable gets a project id. Before each showAsDropDown,
 * changeCache sets the chips from the caller's ScreenSelectedBean, and submit writes the first
 * selected item of each group back into that same bean before notifying the listener. The bean is
 * therefore shared state that this popup both reads and mutates.
 */
package tsou.uxuan.user.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.autoflow.ISubmitListener;
import tsou.uxuan.user.adapter.autoflow.SelectedRoundTextViewFlowAdapter;
import tsou.uxuan.user.adapter.autoflow.SelectedServerTypeData;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.ServerProjectLableBean;
import tsou.uxuan.user.bean.TradeDetailLable;
import tsou.uxuan.user.common.ScreenSelectedBean;
import tsou.uxuan.user.config.ServTypeEnum;
import tsou.uxuan.user.config.ShopTypeEnum;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.widget.AutoFlowLayout;

public class ScreenSelectPopupWindow extends PopupWindow {
    @BindView(R.id.screeningPopupView_autoFlow_serverType)
    AutoFlowLayout screeningPopupViewAutoFlowServerType;
    @BindView(R.id.screeningPopupView_autoFlow_shopType)
    AutoFlowLayout screeningPopupViewAutoFlowShopType;
    @BindView(R.id.screeningPopupView_autoFlow_serverLabel)
    AutoFlowLayout screeningPopupViewAutoFlowServerLabel;
    @BindView(R.id.screeningPopupView_ll_serverLabel)
    LinearLayout screeningPopupViewLlServerLabel;

    @BindView(R.id.screeningPopupView_autoFlow_shopLabel)
    AutoFlowLayout screeningPopupViewAutoFlowShopLabel;
    @BindView(R.id.screeningPopupView_ll_shopLabel)
    LinearLayout screeningPopupViewLlShopLabel;
    @BindView(R.id.screeningPopupView_roundTv_reset)
    RoundTextView screeningPopupViewRoundTvReset;
    @BindView(R.id.screeningPopupView_roundTv_submit)
    RoundTextView screeningPopupViewRoundTvSubmit;
    @BindView(R.id.screeningPopupView_Tv_empty)
    TextView screeningPopupViewTvEmpty;
    private Context mContext;
    private Unbinder unbinder;
    private View mContentView;
    /**
     * Owned by the caller and changed in place: submit and resetScreen(true) write to it, and
     * changeCache reads it to restore chip selection.
     */
    private ScreenSelectedBean mScreenSelectedBean;
    private ISubmitListener mISubmitListener;
    /**
     * Each adapter drives one flow layout; submit reads only the first entry of getSelectedData,
     * so each group yields at most one value.
     */
    private SelectedRoundTextViewFlowAdapter<SelectedServerTypeData> mSelectedRoundTextViewFlowAdapterServerType;
    private SelectedRoundTextViewFlowAdapter<SelectedServerTypeData> mSelectedRoundTextViewFlowAdapterShopType;
    /**
     * The two label adapters start empty and are filled only by network callbacks, so their groups
     * can stay empty for the popup's lifetime.
     */
    private SelectedRoundTextViewFlowAdapter<ServerProjectLableBean> mSelectedRoundTextViewFlowAdapterServerLabel;
    private SelectedRoundTextViewFlowAdapter<TradeDetailLable> mSelectedRoundTextViewFlowAdapterShopLabel;

    public ScreenSelectPopupWindow(Context mContext, ScreenSelectedBean screenSelectedBean, ISubmitListener ISubmitListener) {
        super(mContext, null, R.attr.popupWindowStyle, R.style.defaultPopupWindow);
        this.mContext = mContext;
        this.mScreenSelectedBean = screenSelectedBean;
        this.mISubmitListener = ISubmitListener;

        this.mContentView = View.inflate(this.mContext, R.layout.pop_screening, null);
        // Binding must run right after inflating and before the adapters are built, because the
        // adapters receive the bound flow layouts, which would otherwise still be null.
        unbinder = ButterKnife.bind(this, this.mContentView);

        this.mSelectedRoundTextViewFlowAdapterServerType = new SelectedRoundTextViewFlowAdapter<>(this.screeningPopupViewAutoFlowServerType, false, true, R.layout.item_flow_screenint_roundtextview);
        // Each chip carries an enum; changeCache matches chips to the bean with ==, so the bean
        // must hold these same constants.
        this.mSelectedRoundTextViewFlowAdapterServerType.addData(new SelectedServerTypeData("上门", ServTypeEnum.GOHOME));
        this.mSelectedRoundTextViewFlowAdapterServerType.addData(new SelectedServerTypeData("到店", ServTypeEnum.GOSHOP));
        this.mSelectedRoundTextViewFlowAdapterServerType.addData(new SelectedServerTypeData("配送", ServTypeEnum.PEISONG));
        this.screeningPopupViewAutoFlowServerType.setOnItemClickListener(new AutoFlowLayout.OnAutoFlowItemClickListener() {
            @Override
            public void onFlowItemClick(int position, View view) {
                mSelectedRoundTextViewFlowAdapterServerType.onItemSelect(position);
            }
        });

        this.mSelectedRoundTextViewFlowAdapterShopType = new SelectedRoundTextViewFlowAdapter<>(this.screeningPopupViewAutoFlowShopType, false, true, R.layout.item_flow_screenint_roundtextview);
        this.mSelectedRoundTextViewFlowAdapterShopType.addData(new SelectedServerTypeData("个人", ShopTypeEnum.PERSONAGE));
        this.mSelectedRoundTextViewFlowAdapterShopType.addData(new SelectedServerTypeData("企业", ShopTypeEnum.COMPANY));
        this.mSelectedRoundTextViewFlowAdapterShopType.addData(new SelectedServerTypeData("品牌", ShopTypeEnum.BRAND));
        this.screeningPopupViewAutoFlowShopType.setOnItemClickListener(new AutoFlowLayout.OnAutoFlowItemClickListener() {
            @Override
            public void onFlowItemClick(int position, View view) {
                mSelectedRoundTextViewFlowAdapterShopType.onItemSelect(position);
            }
        });


        // Left empty here; getServerProjectLabel replaces its list once a service project is
        // known.
        this.mSelectedRoundTextViewFlowAdapterServerLabel = new SelectedRoundTextViewFlowAdapter<>(this.screeningPopupViewAutoFlowServerLabel, false, true, R.layout.item_flow_screenint_roundtextview);
        this.screeningPopupViewAutoFlowServerLabel.setOnItemClickListener(new AutoFlowLayout.OnAutoFlowItemClickListener() {
            @Override
            public void onFlowItemClick(int position, View view) {
                mSelectedRoundTextViewFlowAdapterServerLabel.onItemSelect(position);
            }
        });


        this.mSelectedRoundTextViewFlowAdapterShopLabel = new SelectedRoundTextViewFlowAdapter<>(this.screeningPopupViewAutoFlowShopLabel, false, true, R.layout.item_flow_screenint_roundtextview);
        this.screeningPopupViewAutoFlowShopLabel.setOnItemClickListener(new AutoFlowLayout.OnAutoFlowItemClickListener() {
            @Override
            public void onFlowItemClick(int position, View view) {
                mSelectedRoundTextViewFlowAdapterShopLabel.onItemSelect(position);
            }
        });

        // Runs once per popup instance; the response arrives later and may replace the shop-label
        // list after construction, while an error leaves that row as the layout defines it.
        getShopLabel();


        // Focusable and outside-touchable together let a tap outside the content dismiss the
        // popup.
        this.setOutsideTouchable(true);
        this.setContentView(this.mContentView);
        this.setWidth(StaticConstant.screenWidth);
        this.setFocusable(true);
        // MATCH_PARENT stays the height below API 24; showAsDropDown replaces it on newer
        // versions.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        update();
    }

    /**
     * Single handler for the three bound click targets; only the submit branch writes to the bean.
     */
    @OnClick({R.id.screeningPopupView_Tv_empty, R.id.screeningPopupView_roundTv_reset, R.id.screeningPopupView_roundTv_submit})
    public void onButterKnifeClick(View v) {
        switch (v.getId()) {
            case R.id.screeningPopupView_Tv_empty:
                //取消筛选
                dismiss();
                break;
            case R.id.screeningPopupView_roundTv_reset:
                //重置筛选
                resetScreen(false);
                break;

            case R.id.screeningPopupView_roundTv_submit:
                //确认筛选
                if (mSelectedRoundTextViewFlowAdapterServerType.getSelectedData().isEmpty()) {
                    this.mScreenSelectedBean.setServerType(null);
                } else {
                    this.mScreenSelectedBean.setServerType(mSelectedRoundTextViewFlowAdapterServerType.getSelectedData().get(0).getServTypeEnum());
                }

                if (mSelectedRoundTextViewFlowAdapterShopType.getSelectedData().isEmpty()) {
                    this.mScreenSelectedBean.setShopType(null);
                } else {
                    this.mScreenSelectedBean.setShopType(mSelectedRoundTextViewFlowAdapterShopType.getSelectedData().get(0).getShopTypeEnum());
                }

                if (mSelectedRoundTextViewFlowAdapterServerLabel.getSelectedData().isEmpty()) {
                    this.mScreenSelectedBean.setServerLabel("");
                } else {
                    this.mScreenSelectedBean.setServerLabel(mSelectedRoundTextViewFlowAdapterServerLabel.getSelectedData().get(0).getId());
                }

                if (mSelectedRoundTextViewFlowAdapterShopLabel.getSelectedData().isEmpty()) {
                    this.mScreenSelectedBean.setShopLabel("");
                } else {
                    this.mScreenSelectedBean.setShopLabel(mSelectedRoundTextViewFlowAdapterShopLabel.getSelectedData().get(0).getLabelId());
                }
                // The listener is optional and runs after all four bean fields are set, so it sees
                // the new values; dismiss follows it.
                if (this.mISubmitListener != null)
                    this.mISubmitListener.onSubmit();
                dismiss();
                break;

        }
    }

    /**
     * 重置标签
     */
    public void resetScreen(boolean isCleanSelected) {
        mSelectedRoundTextViewFlowAdapterServerType.resetUnchecked();
        mSelectedRoundTextViewFlowAdapterShopType.resetUnchecked();
        mSelectedRoundTextViewFlowAdapterServerLabel.resetUnchecked();
        mSelectedRoundTextViewFlowAdapterShopLabel.resetUnchecked();

        if (isCleanSelected)
            this.mScreenSelectedBean.resetInit();
    }

    /**
     * An empty id clears the stored service label and hides its row without touching the adapter
     * list; any other id triggers a fetch that decides visibility later.
     */
    public void resetLable(String servprojId) {

        if (TextUtils.isEmpty(servprojId)) {
            this.mScreenSelectedBean.setServerLabel("");
            this.screeningPopupViewLlServerLabel.setVisibility(View.GONE);
        } else {
            getServerProjectLabel(servprojId);
        }
    }

    /**
     * 根据服务项目id和地区获取label
     */
    private void getServerProjectLabel(String servprojId) {
        OkHttpClientManager.getInstance(mContext).postAsyn("app/qt/tag/listTagByServprojIdAndAreaCode",
                new OkHttpClientManager.ResultCallback<BaseJSONArray>() {
                    @Override
                    public void onError(int errorCode, Request request) {
                        mScreenSelectedBean.setServerLabel("");
                        mSelectedRoundTextViewFlowAdapterServerLabel.resetList(new ArrayList<ServerProjectLableBean>());
                        screeningPopupViewLlServerLabel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(BaseJSONArray jsonArray) {
                        List<ServerProjectLableBean> serverProjectLableBeanList = ServerProjectLableBean.fillList(jsonArray);
                        if (serverProjectLableBeanList != null && serverProjectLableBeanList.size() > 0) {
                            screeningPopupViewLlServerLabel.setVisibility(View.VISIBLE);
                            mSelectedRoundTextViewFlowAdapterServerLabel.resetList(serverProjectLableBeanList);
                        } else {
                            mScreenSelectedBean.setServerLabel("");
                            mSelectedRoundTextViewFlowAdapterServerLabel.resetList(new ArrayList<ServerProjectLableBean>());
                            screeningPopupViewLlServerLabel.setVisibility(View.GONE);
                        }

                    }
                }, new OkHttpClientManager.Param("servprojId", servprojId), new OkHttpClientManager.Param("areaCode", Utils.getHomeAreaCode()));
    }

    /**
     * Uses the application instance rather than mContext and sends no parameters; an error is
     * ignored, so the shop-label row keeps whatever state it had.
     */
    private void getShopLabel() {
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/redEnvelope/labelWarehouse/underWay", new OkHttpClientManager.ResultCallback<BaseJSONArray>() {

            @Override
            public void onResponse(BaseJSONArray jsonArray) {
                //获取label设置到筛选布局中
                List<TradeDetailLable> tradeDetailLables = TradeDetailLable.fillList(jsonArray);

                if (tradeDetailLables != null && tradeDetailLables.size() > 0) {
                    mSelectedRoundTextViewFlowAdapterShopLabel.resetList(tradeDetailLables);
                    screeningPopupViewLlShopLabel.setVisibility(View.VISIBLE);

                } else {
                    screeningPopupViewLlShopLabel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int errorCode, Request request) {

            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        changeCache();
        // On API 24 and up the height is the display height minus the anchor's visible bottom, so
        // the panel ends at the screen bottom. Example: heightPixels 1920 and visibleFrame.bottom
        // 400 give a height of 1520.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
        // Called after the real show, with the popup and the same anchor.
        VdsAgent.showAsDropDown((PopupWindow) this, anchor);
    }

    /**
     * For each non-empty group, marks exactly the items whose value equals the bean's and clears
     * the rest. A null enum or empty label in the bean therefore leaves the group with nothing
     * selected.
     */
    public void changeCache() {
        //根据缓存设置选中标签
        //1 服务类型
        if (mSelectedRoundTextViewFlowAdapterServerType.getData() != null && !mSelectedRoundTextViewFlowAdapterServerType.isEmpty()) {
            for (SelectedServerTypeData selectedServerTypeData : mSelectedRoundTextViewFlowAdapterServerType.getData()) {
                if (selectedServerTypeData.getServTypeEnum() == this.mScreenSelectedBean.getServerType()) {
                    selectedServerTypeData.setSelect(true);
                } else {
                    selectedServerTypeData.setSelect(false);
                }
            }
        }
        //2 服务标签
        if (mSelectedRoundTextViewFlowAdapterServerLabel.getData() != null && !mSelectedRoundTextViewFlowAdapterServerLabel.isEmpty()) {
            for (ServerProjectLableBean serverProjectLableBean : mSelectedRoundTextViewFlowAdapterServerLabel.getData()) {
                // TextUtils.equals treats two nulls as equal and one null as unequal, so a null id
                // never matches a set label.
                if (TextUtils.equals(serverProjectLableBean.getId(), this.mScreenSelectedBean.getServerLabel())) {
                    serverProjectLableBean.setSelect(true);
                } else {
                    serverProjectLableBean.setSelect(false);
                }
            }
        }
        //3 商户类型
        if (mSelectedRoundTextViewFlowAdapterShopType.getData() != null && !mSelectedRoundTextViewFlowAdapterShopType.isEmpty()) {
            for (SelectedServerTypeData selectedServerTypeData : mSelectedRoundTextViewFlowAdapterShopType.getData()) {
                if (selectedServerTypeData.getShopTypeEnum() == this.mScreenSelectedBean.getShopType()) {
                    selectedServerTypeData.setSelect(true);
                } else {
                    selectedServerTypeData.setSelect(false);
                }
            }
        }
        //4 商户标签
        if (mSelectedRoundTextViewFlowAdapterShopLabel.getData() != null && !mSelectedRoundTextViewFlowAdapterShopLabel.isEmpty()) {
            for (TradeDetailLable tradeDetailLable : mSelectedRoundTextViewFlowAdapterShopLabel.getData()) {
                if (TextUtils.equals(tradeDetailLable.getLabelId(), this.mScreenSelectedBean.getShopLabel())) {
                    tradeDetailLable.setSelect(true);
                } else {
                    tradeDetailLable.setSelect(false);
                }
            }
        }

        // Refreshes all four groups, including those the loops skipped, so their views redraw from
        // the current flags.
        this.mSelectedRoundTextViewFlowAdapterServerType.notifyDataSetChange();
        this.mSelectedRoundTextViewFlowAdapterShopType.notifyDataSetChange();
        this.mSelectedRoundTextViewFlowAdapterServerLabel.notifyDataSetChange();
        this.mSelectedRoundTextViewFlowAdapterShopLabel.notifyDataSetChange();
    }
}
