/*
 * Lists the user's saved addresses in a paged list loaded from app/address/getUserAddressList. It
 * works either as a picker that hands a chosen address back to the caller or, with
 * IS_MY_ADDRESS_MANAGER set, as a plain management screen. The right title button toggles
 * isAddressManager, which switches item taps between returning the address and toggling a check
 * mark, and shows the delete button. Deleting joins the checked ids into one request and removes
 * those rows from the adapter on reply. Adding or editing opens EditAddressActivity, and the list
 * reloads when the editor returns 1000; leaving by back key or left title button runs breakKey so
 * the caller still gets its earlier selection.
 */
package tsou.uxuan.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.adapter.recycler.AddressManagerListAdapter;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.AddressDetailBean;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.dialog.UXDialogUtils;
import tsou.uxuan.user.view.SingleBigButtonView;

/**
 * 地址管理
 */
public class MineAddressManagerActivity extends BaseSmartLayoutRefreshActivity<AddressDetailBean> implements View.OnClickListener, SingleBigButtonView.OnSingleButtonClickListener {
    /**
     * Request code shared by the add and edit launches; onActivityResult reacts only to this code.
     */
    public static final int REQUEST_TO_EDITADDRESS = 2000;
    @BindView(R.id.baseRecyclerViewPull_recycler)
    RecyclerView baseRecyclerViewPullRecycler;
    @BindView(R.id.baseRecyclerViewpull_smartRefreshLayout)
    SmartRefreshLayout baseRecyclerViewpullSmartRefreshLayout;
    @BindView(R.id.add_address)
    LinearLayout addAddress;
    @BindView(R.id.addressManager_singleBt)
    SingleBigButtonView addressManagerSingleBt;
    private String mStrTitle;
    /**
     * Manage-mode flag, false at start, flipped only by rightViewClickTwo and then copied into the
     * adapter.
     */
    private boolean isAddressManager;
    private String mStrRight;
    /**
     * Id of the address the caller had selected, read from the INDEX extra; it is given to the
     * adapter in initView and used by breakKey to pick the address returned on exit.
     */
    private String index_addressID;
    /**
     * Unit id from the UNIT_ID extra, echoed back in every result Intent that carries an address.
     */
    private int result_Unitid = 0;

    /**
     * True for the user's own management screen: plain item taps then do nothing and the title is
     * never changed by the mode toggle.
     */
    private boolean isMyAddressManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        ButterKnife.bind(this);
        // Extras are read before initView because it hands index_addressID to the adapter and
        // picks the title from isMyAddressManager.
        index_addressID = getIntent().getStringExtra("INDEX");
        result_Unitid = getIntent().getIntExtra("UNIT_ID", 0);
        isMyAddressManager = getIntent().getBooleanExtra("IS_MY_ADDRESS_MANAGER", false);
        initView();
    }

    @Override
    protected void leftViewClick() {
        breakKey();
        finish();
    }

    /**
     * 带回地址信息
     */
    private void breakKey() {
        // With no earlier selection there is nothing to hand back, so -1 (Activity.RESULT_OK) is
        // set with no data.
        if (TextUtils.isEmpty(index_addressID)) {
            setResult(-1, null);
        } else {
            if (getDataSource() != null && getDataSource().size() > 0) {
                AddressDetailBean currentAddress = null;
                // hasCurrent stays true only when no row's id matches index_addressID; with
                // duplicate ids the last matching row wins because the loop does not stop early.
                boolean hasCurrent = true;
                for (int i = 0; i < getDataSource().size(); i++) {
                    AddressDetailBean datum = getDataSource().get(i);
                    String datumId = datum.getId();
                    if (TextUtils.equals(datumId, index_addressID)) {
                        currentAddress = getDataSource().get(i);
                        hasCurrent = false;
                    }
                }
                // If the earlier selection is not among the loaded rows, for example after it was
                // deleted, -1 is set; otherwise the matching bean goes back with code 0
                // (Activity.RESULT_CANCELED) under Extra, the same shape onItemClick returns.
                if (hasCurrent) {
                    setResult(-1, null);
                } else {
                    setResult(0, new Intent().putExtra("Extra", currentAddress).putExtra("UNIT_ID", result_Unitid));
                }
            } else {
                setResult(-1, null);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // In picker mode the right title button is hidden; only the user's own management screen
        // shows it.
        if (isMyAddressManager) {
            mMainRightView2.setVisibility(View.VISIBLE);
            mStrTitle = Utils.getStringFormResources(mContext, R.string.address_manager_title);
        } else {
            mMainRightView2.setVisibility(View.GONE);
            mStrTitle = Utils.getStringFormResources(mContext, R.string.select_address_title);
        }
        mStrRight = Utils.getStringFormResources(mContext, R.string.address_add_manager);
        mMainRightView2.setText(mStrRight);
        mMainTitleView.setText(mStrTitle);

        // The view ButterKnife already bound is looked up again, and this activity becomes its
        // click listener, so add taps reach onClick.
        addAddress = (LinearLayout) findViewById(R.id.add_address);
        addAddress.setOnClickListener(this);
        // The helper's adapter comes from getRecyclerAdapter, so the cast holds; the incoming id
        // is passed on before any data loads.
        AddressManagerListAdapter recyclerAdapter = (AddressManagerListAdapter) mListHelper.getRecyclerAdapter();
        recyclerAdapter.setCheckedPosition(index_addressID);

        mListHelper.setLineDrawable(1, R.color.bg_inbody);

        // The bottom button is visible only in manage mode; its clicks go to onButtonClick.
        addressManagerSingleBt.setOnSingleButtonClickListener(this);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position, AddressDetailBean addressDetailBean) {
        super.onItemChildClick(adapter, view, position, addressDetailBean);
        // Only the edit icon inside a row opens the editor, with the bean attached and
        // IS_EDIT_ADDRESS set; the outcome returns under REQUEST_TO_EDITADDRESS.
        if (view.getId() == R.id.img_edit_address) {
            if (addressDetailBean != null) {
                Intent intentNew = new Intent(mContext, EditAddressActivity.class);
                intentNew.putExtra("ExtraTitle", mContext.getString(R.string.editMy_address));
                intentNew.putExtra("Extra", addressDetailBean);
                intentNew.putExtra("IS_EDIT_ADDRESS", true);
                startActivityForResult(intentNew, REQUEST_TO_EDITADDRESS);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position, AddressDetailBean data) {
        super.onItemClick(adapter, view, position, data);

        // In manage mode a tap flips the bean's checked flag and redraws the whole list;
        // onButtonClick later collects these flags.
        if (isAddressManager) {
            data.setChecked(!data.isChecked());
            mListHelper.getRecyclerAdapter().notifyDataSetChanged();
        } else {
            // In picker mode the tapped address goes back with code 0 and the screen closes; the
            // user's own management screen ignores plain taps.
            if (isMyAddressManager) {
                return;
            }
            setResult(0, new Intent().putExtra("Extra", data).putExtra("UNIT_ID", result_Unitid));
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_TO_EDITADDRESS:
                // Only result code 1000 from the editor reloads the list through the base refresh;
                // other results keep the current rows.
                if (resultCode == 1000) {
                    onRefresh();
                }
                break;
        }
    }

    /**
     * Toggles between browsing and manage mode. The first tap sets isAddressManager true, relabels
     * the right button with address_add and shows the delete button; the second restores
     * address_add_manager and hides it. The title changes only in picker mode, and the adapter is
     * told the new mode last in both branches.
     */
    @Override
    protected void rightViewClickTwo() {
        super.rightViewClickTwo();
        if (isAddressManager) {
            isAddressManager = false;
            mStrRight = Utils.getStringFormResources(mContext, R.string.address_add_manager);
            mStrTitle = Utils.getStringFormResources(mContext, R.string.select_address_title);
            addressManagerSingleBt.setVisibility(View.GONE);
            mMainRightView2.setText(mStrRight);
            if (!isMyAddressManager) {
                mMainTitleView.setText(mStrTitle);
            }
        } else {
            isAddressManager = true;
            mStrRight = Utils.getStringFormResources(mContext, R.string.address_add);
            mStrTitle = Utils.getStringFormResources(mContext, R.string.address_manager_title);
            if (!isMyAddressManager) {
                mMainTitleView.setText(mStrTitle);
            }
            mMainRightView2.setText(mStrRight);
            addressManagerSingleBt.setVisibility(View.VISIBLE);
            addressManagerSingleBt.setButtonText(R.string.bt_text_address_del);
        }
        ((AddressManagerListAdapter) (mListHelper.getRecyclerAdapter())).setIsAddressManager(isAddressManager);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Only the add-address row is handled here; it opens the editor with a title extra and no
        // bean.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.add_address) {
            Intent intent = new Intent(mContext, EditAddressActivity.class);
            intent.putExtra("ExtraTitle", mContext.getString(R.string.new_address));
            startActivityForResult(intent, REQUEST_TO_EDITADDRESS);
        }
    }


    @Override
    public void onButtonClick() {
        // Collects the checked beans and joins their ids with commas and no trailing comma, so ids
        // 5, 8 and 9 give "5,8,9". An empty selection leaves the builder empty, which shows a
        // choose-first prompt instead of the confirm dialog.
        StringBuilder mAddressBuffer = new StringBuilder();
        List<AddressDetailBean> selectList = new ArrayList<>();
        for (AddressDetailBean addressDetailBean : getDataSource()) {
            if (addressDetailBean.isChecked()) {
                selectList.add(addressDetailBean);
            }
        }
        if (selectList.size() > 0) {
            int count = 0;
            for (AddressDetailBean addressDetailBean : selectList) {
                mAddressBuffer.append(addressDetailBean.getId());
                count++;
                if (count < selectList.size()) {
                    mAddressBuffer.append(",");
                }
            }
        }
        if (!TextUtils.isEmpty(mAddressBuffer)) {
            // The delete request is sent only from the dialog's right button, using the builder
            // and list captured above.
            UXDialogUtils.createTipsAlertDialog(MineAddressManagerActivity.this, getString(R.string.deleteAddress), new UXDialogUtils.DialogOnClick() {
                @Override
                public void onRightClick() {
                    deleteAddress(mAddressBuffer.toString(), selectList);
                }

                @Override
                public void onLeftClick() {

                }
            });

        } else {
            UXDialogUtils.createTipsAlertDialog(MineAddressManagerActivity.this, "请选择要删除的地址项", null);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // breakKey runs only for the first event of a back press, not for held-key repeats; super
        // still receives the key so the back action goes ahead.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            breakKey();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Sends all ids as one addressId parameter. Progress is hidden on both outcomes; a reply
     * removes the given beans from the adapter without reloading, and if the list is then empty
     * the add-address prompt opens.
     */
    public void deleteAddress(String addressIds, final List<AddressDetailBean> selectList) {
        showProgress();
        OkHttpClientManager.Param[] mParams = {
                new OkHttpClientManager.Param("addressId", addressIds),
        };
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/address/delUserAddress", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {


            @Override
            public void onError(int code, Request request) {
                hideProgress();
            }

            @Override
            public void onResponse(BaseJSONObject response) {
                hideProgress();
                ((AddressManagerListAdapter) mListHelper.getRecyclerAdapter()).removeSelected(selectList);
                if (isEmpty()) {
                    showEmptyDialog();
                }
            }

        }, mParams);

    }


    @Override
    protected SmartRefreshLayout getSmartRefreshLayoutView() {
        return baseRecyclerViewpullSmartRefreshLayout;
    }


    /**
     * The right button opens the new-address editor; the left runs leftViewClick, which sets the
     * result and closes this screen.
     */
    public void showEmptyDialog() {
        UXDialogUtils.createTipsAlertDialog(MineAddressManagerActivity.this,
                Utils.getStringFormResources(mContext, R.string.no_address_tipdes),
                new UXDialogUtils.DialogOnClick() {
                    @Override
                    public void onRightClick() {
                        Intent intent = new Intent(mContext, EditAddressActivity.class);
                        intent.putExtra("ExtraTitle", mContext.getString(R.string.new_address));
                        startActivityForResult(intent, REQUEST_TO_EDITADDRESS);
                    }

                    @Override
                    public void onLeftClick() {
                        leftViewClick();
                    }
                });
    }

    @Override
    protected void bindListRequestParams(Map map, int page) {
    }


    @Override
    protected List<AddressDetailBean> resolverListData(BaseJSONArray jsonArray) {
        List<AddressDetailBean> temp = AddressDetailBean.fillList(jsonArray);
        // An empty or null first page from the server opens the add-address prompt. A null list is
        // still returned to the base class.
        if ((temp == null || temp.size() <= 0) && mPage == 1) {
            showEmptyDialog();
        }
        return temp;

    }

    @Override
    protected void bindResponseData(BaseJSONObject jsonObject) {
        // Rows are read from the dataList field of the response.
        bindResponseDataBase("dataList", jsonObject);

    }

    /**
     * Pull-to-refresh is off and load-more paging is on; onRefresh is still called directly after
     * an edit.
     */
    @Override
    protected boolean getEnableRefresh() {
        return false;
    }

    @Override
    protected boolean getEnableLoadMore() {
        return true;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return baseRecyclerViewPullRecycler;
    }


    @Override
    protected BaseRecyclerAdapter<AddressDetailBean, YXBaseViewHolder> getRecyclerAdapter() {
        // initView, rightViewClickTwo and deleteAddress cast the helper's adapter back to
        // AddressManagerListAdapter, so this must keep returning that type.
        return new AddressManagerListAdapter(baseRecyclerViewPullRecycler, R.layout.item_address_adapter);
    }

    @Override
    protected String getListRequestUrl() {
        return "app/address/getUserAddressList";
    }

}
