/*
 * Shows a form for one delivery address: it either adds a new address or views and edits an
 * existing one passed in the launching Intent. onCreate reads the Intent, and in edit mode noedit
 * fills the fields from the AddressDetailBean and locks them, while the title's right view
 * switches the form to edit. The bottom button then sets the address as default, saves changes or
 * adds a new address; the last two run only after checkInformation has validated the fields and
 * copied them into s_realname, s_tel and mAddressArray. The map picker hands its choice back
 * through the shared StaticConstant fields SelectPoiInfo and SelectCenterLatLng. Each successful
 * request returns result code 1000 and closes the screen.
 */
package tsou.uxuan.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.baidu.mapapi.model.LatLng;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.AddressDetailBean;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.dialog.UXDialogUtils;
import tsou.uxuan.user.view.SingleBigButtonView;

public class EditAddressActivity extends TsouActivity implements SingleBigButtonView.OnSingleButtonClickListener {

    @BindView(R.id.realname)
    EditText mEtRealname;
    @BindView(R.id.tel)
    EditText mEtPhone;
    @BindView(R.id.address)
    TextView mEtAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.detail_address)
    EditText mEtDetailAddress;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.rl_label)
    RelativeLayout rl_label;
    @BindView(R.id.rl_delete)
    RelativeLayout rl_delete;
    @BindView(R.id.editAddress_singleBt)
    SingleBigButtonView editAddressSingleBt;
    /**
     * Request body, rebuilt from scratch on each ChangeAddress or save call.
     */
    private Map<String, String> params;
    /**
     * Becomes true only after edit() runs, and onButtonClick uses it to choose between saving
     * changes and setting the default.
     */
    private boolean isEditable;
    /**
     * Index 0 is the city, 1 the area shown in the address view, 2 the detail; filled by noedit,
     * onActivityResult and checkInformation, then joined with commas into the "address" parameter.
     */
    private String[] mAddressArray = new String[3];
    private AddressDetailBean mAddressDetailBean;
    private boolean isEditAddress;//是否是修改地址 不是的话就是添加地址

    /**
     * Snapshot of the name and phone fields taken by checkInformation; they only hold current
     * values after it has run.
     */
    private String s_realname, s_tel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);
        // The Intent must be read before the isEditAddress checks below, because both depend on
        // its flag and bean.
        initIntent(getIntent());
        if (isEditAddress) {
            mMainRightView2.setVisibility(View.VISIBLE);
            mMainRightView2.setText(Utils.getStringFormResources(mContext, R.string.change));
        }
        Utils.SetEditTextContentLength(mEtRealname, 8);
        editAddressSingleBt.setOnSingleButtonClickListener(this);
        // noedit dereferences the bean, so the locked view is set up only when an address bean
        // came with the Intent.
        if (isEditAddress) {
            if (mAddressDetailBean != null) {
                noedit();
            }
        }
    }


    public void initIntent(Intent intent) {
        // The bean is kept only when the "Extra" parcelable is present; otherwise it stays null.
        if (intent.getParcelableExtra("Extra") != null) {
            mAddressDetailBean = intent.getParcelableExtra("Extra");
        }
        // A missing flag defaults to add mode.
        isEditAddress = intent.getBooleanExtra("IS_EDIT_ADDRESS", false);
    }

    @Optional
    @OnClick({R.id.rl_address, R.id.rl_delete})
    public void onButterKnifeClick(View v) {
        switch (v.getId()) {
            case R.id.rl_address:
                // Opens the map picker with request code 1000, which onActivityResult matches;
                // checkInformation launches the same picker the same way.
                Intent intent = new Intent(mContext, MapSelectAddressActivity.class);
                intent.putExtra("ExtraTitleBarAble_has_srarchex", true);
                startActivityForResult(intent, 1000);
                break;
            case R.id.rl_delete:
                // Deletion runs only after the user confirms with the right button; the left
                // button does nothing.
                UXDialogUtils.createNoTipsAlertDialog(this, getString(R.string.delete_address), new UXDialogUtils.DialogOnClick() {
                    @Override
                    public void onRightClick() {
                        deleteAddress();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });


                break;
        }
    }

    @Override
    protected void rightViewClickTwo() {
        super.rightViewClickTwo();
        // Hiding the right view means edit can be entered only once, and edit turns the bottom
        // button into a save button.
        mMainRightView2.setVisibility(View.GONE);
        edit();
    }

    @Override
    public void onButtonClick() {
        // Edit mode with isEditable saves the changes, edit mode without it sets the default, and
        // add mode saves a new address.
        if (isEditAddress) {
            //修改地址
            if (isEditable) {
                //编辑模式就是修改地址
                ChangeAddress();
            } else {
                //非编辑模式就是设定为默认点击
                changeDefaultAddress();
            }

        } else {
            //添加地址
            try {
                // Exceptions from save are only logged, so a failure leaves the form open.
                save();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from request 1000 is handled, and the choice is read from the
        // static StaticConstant.SelectPoiInfo rather than from the data Intent.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            if (StaticConstant.SelectPoiInfo != null) {
                mAddressArray[0] = StaticConstant.SelectPoiInfo.city;
                String name = TextUtils.isEmpty(StaticConstant.SelectPoiInfo.name) ? "" : StaticConstant.SelectPoiInfo.name;
                // The place name is appended directly, e.g. address "12 Main St" and name "Park"
                // give "12 Main StPark"; an empty or null name adds nothing.
                String address = StaticConstant.SelectPoiInfo.address + name;
                mAddressArray[1] = address;
                mEtAddress.setText(address);
                // In edit mode the new coordinates go into the bean, which ChangeAddress later
                // sends; in add mode save reads SelectCenterLatLng directly instead.
                if (mAddressDetailBean != null) {
                    mAddressDetailBean.setGpsX(String.valueOf(StaticConstant.SelectCenterLatLng.longitude));
                    mAddressDetailBean.setGpsY(String.valueOf(StaticConstant.SelectCenterLatLng.latitude));
                }
            }
        }

    }

    /**
     * 不可编辑 初始化固定设置
     */
    public void noedit() {
        // Expects mAddressDetailBean to be non-null, as onCreate ensures before calling it.
        isEditable = false;
        mEtRealname.setEnabled(false);
        mEtPhone.setEnabled(false);
        mEtDetailAddress.setEnabled(false);
        mEtRealname.setText(mAddressDetailBean.getLinkman());
        mEtPhone.setText(mAddressDetailBean.getCellphone());
        if (!TextUtils.isEmpty(mAddressDetailBean.getAddress())) {

            // Stored format is "city,area,detail". When there are more than three parts,
            // everything between the first and last part is concatenated back into the area, with
            // the commas removed. For example "A,B,C,D" gives city "A", area "BC", detail "D".
            // With two parts they are the city and the area.
            String[] addArray = mAddressDetailBean.getAddress().split(",");
            if (addArray != null && addArray.length > 0) {
                if (addArray.length == 1) {
                    //只有一段时设置城市
                    mAddressArray[0] = addArray[0];
                    mAddressArray[1] = "";
                    mAddressArray[2] = "";
                } else if (addArray.length == 2) {
                    //两段时为城市和小区
                    mAddressArray[0] = addArray[0];
                    mAddressArray[1] = addArray[1];
                    mAddressArray[2] = "";

                } else if (addArray.length >= 3) {
                    //城市
                    mAddressArray[0] = addArray[0];
                    //小区
                    StringBuilder stringBuilder = new StringBuilder();
                    // The loop stops before the last index, so with exactly three parts only index
                    // 1 becomes the area.
                    for (int i = 1; i < addArray.length - 1; i++) {
                        stringBuilder.append(addArray[i]);
                    }

                    mAddressArray[1] = stringBuilder.toString();
                    //室
                    mAddressArray[2] = addArray[addArray.length - 1];
                }

                mEtDetailAddress.setText(mAddressArray[2]);
                // The address view shows city and area run together, e.g. "A" and "BC" display as
                // "ABC".
                mEtAddress.setText(mAddressArray[0] + mAddressArray[1]);
            }
        }

        // The address picker and the label row stop responding while the form is locked.
        rl_address.setEnabled(false);
        rl_address.setClickable(false);
        rl_label.setClickable(false);

        rl_delete.setVisibility(View.VISIBLE);
        // The set-default button is shown only for an address whose isdefault is not 1; its text
        // is set either way, so edit() has to overwrite it.
        if (mAddressDetailBean.getIsdefault() != 1) {
            editAddressSingleBt.setVisibility(View.VISIBLE);
        } else {
            editAddressSingleBt.setVisibility(View.GONE);
        }
        editAddressSingleBt.setButtonText(Utils.getStringFormResources(mContext, R.string.change_default_address));
    }


    /**
     * 编辑模式
     */
    public void edit() {
        // Reverses noedit and also hides delete, so while editing the address can be changed but
        // not deleted.
        isEditable = true;
        mEtRealname.setEnabled(true);
        mEtRealname.setFocusable(true);
        mEtPhone.setFocusable(true);
        mEtPhone.setEnabled(true);
        mEtDetailAddress.setFocusable(true);
        mEtDetailAddress.setEnabled(true);
        rl_address.setEnabled(true);
        rl_address.setClickable(true);
        rl_label.setClickable(true);
        rl_delete.setVisibility(View.GONE);
        editAddressSingleBt.setVisibility(View.VISIBLE);
        editAddressSingleBt.setButtonText(R.string.user_save);
    }


    /**
     * 设置默认地址
     */
    public void changeDefaultAddress() {
        // Sends only the address id; on success it toasts, returns result 1000 and closes, while
        // an error leaves the screen unchanged.
        OkHttpClientManager mOkHttpClientManager = OkHttpClientManager.getInstance(TsouApplication.getInstance());
        mOkHttpClientManager.postAsyn("app/address/setDefaultAddress", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onResponse(BaseJSONObject response) {
                showToast("设置成功");
                setResult(1000);
                finish();
            }

            @Override
            public void onError(int errorCode, Request request) {

            }
        }, new OkHttpClientManager.Param("addressId", "" + mAddressDetailBean.getId()));

    }


    /**
     * 删除地址
     */
    public void deleteAddress() {
        // Progress is shown before the request and hidden in both callbacks.
        showProgress();
        OkHttpClientManager mOkHttpClientManager = OkHttpClientManager.getInstance(TsouApplication.getInstance());
        mOkHttpClientManager.postAsyn("app/address/delUserAddress", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int errorCode, Request request) {
                hideProgress();

            }


            @Override
            public void onResponse(BaseJSONObject response) {
                hideProgress();
                setResult(1000);
                finish();
            }
        }, new OkHttpClientManager.Param("addressId", "" + mAddressDetailBean.getId()));

    }


    /**
     * 修改地址
     */
    public void ChangeAddress() {

        // checkInformation must run first, since it copies the fields into s_realname, s_tel and
        // mAddressArray[2], which are used below.
        if (checkInformation()) {
            params = new HashMap<>();
            params.put("id", "" + mAddressDetailBean.getId());
            params.put("addressType", "10");
            // Commas are stripped from area and detail so noedit can split the stored string back
            // into three parts, e.g. city "A", area "B,C" and detail "D" are sent as "A,BC,D".
            params.put("address", mAddressArray[0] + "," + mAddressArray[1].replaceAll(",", "") + "," +
                    mAddressArray[2].replaceAll(",", ""));
            params.put("linkman", s_realname);
            params.put("cellphone", s_tel);
            // Coordinates come from the bean, which onActivityResult updates when a new place is
            // picked; the default flag is sent unchanged.
            params.put("gpsX", "" + mAddressDetailBean.getGpsX());
            params.put("gpsY", "" + mAddressDetailBean.getGpsY());
            params.put("isdefault", "" + mAddressDetailBean.getIsdefault());
            OkHttpClientManager okHttpClientManager = OkHttpClientManager.getInstance(TsouApplication.getInstance());
            okHttpClientManager.postAsyn("app/address/upUserAddress", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                @Override
                public void onResponse(BaseJSONObject response) {
                    showToast("操作成功");
                    setResult(1000);
                    finish();
                }

                @Override
                public void onError(int errorCode, Request request) {
                }
            }, params);

        }
    }


    /**
     * 添加地址 保存
     */
    public void save() throws Exception {

        if (checkInformation()) {
            showProgress();
            // When no place was picked, the current location from BaiDuUtils is used and stored in
            // the shared static, so later reads see it too.
            if (StaticConstant.SelectCenterLatLng == null) {
                StaticConstant.SelectCenterLatLng = new LatLng(BaiDuUtils.getLatitude(), BaiDuUtils.getLongitude());
            }

            params = new HashMap<>();
            params.put("addressType", "10");
            params.put("address", mAddressArray[0] + "," + mAddressArray[1].replaceAll(",", "") + "," +
                    mAddressArray[2].replaceAll(",", ""));
            params.put("linkman", s_realname);
            params.put("cellphone", s_tel);
            // gpsX carries the longitude and gpsY the latitude, the same mapping onActivityResult
            // uses.
            params.put("gpsX", String.valueOf(StaticConstant.SelectCenterLatLng.longitude));
            params.put("gpsY", String.valueOf(StaticConstant.SelectCenterLatLng.latitude));

            OkHttpClientManager okHttpClientManager = OkHttpClientManager.getInstance(TsouApplication.getInstance());
            okHttpClientManager.postAsyn("app/address/addUserAddress", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                @Override
                public void onError(int errorCode, Request request) {
                    hideProgress();
                }

                @Override
                public void onResponse(BaseJSONObject response) {
                    hideProgress();
                    setResult(1000);
                    finish();

                }
            }, params);
        }
    }

    @SuppressLint("NewApi")
    private boolean checkInformation() {

        s_realname = mEtRealname.getText().toString();
        s_tel = mEtPhone.getText().toString();
        // The detail is re-read from its field on each call, while the area in mAddressArray[1]
        // comes only from the picker or the stored address.
        mAddressArray[2] = mEtDetailAddress.getText().toString();

        if (TextUtils.isEmpty(s_realname)) {
            mEtRealname.requestFocus();
            mEtRealname.setFocusable(true);
            UXDialogUtils.createTipsSingleButtonAlertDialog(mActivity, Utils.getStringFormResources(mContext, R.string.change_username),
                    null);
            return false;
        } else if (TextUtils.isEmpty(s_tel)) {
            mEtPhone.requestFocus();
            mEtPhone.setFocusable(true);
            UXDialogUtils.createTipsSingleButtonAlertDialog(mActivity, Utils.getStringFormResources(mContext, R.string.change_userphone),
                    null);
            return false;
        } else if (!Utils.isMobileNO(s_tel)) {
            mEtPhone.requestFocus();
            mEtPhone.setFocusable(true);
            UXDialogUtils.createTipsSingleButtonAlertDialog(mActivity, Utils.getStringFormResources(mContext, R.string.promptphone),
                    null);
            return false;
        } else if (TextUtils.isEmpty(mAddressArray[1])) {
            UXDialogUtils.createTipsSingleButtonAlertDialog(mActivity, Utils.getStringFormResources(mContext, R.string.change_useraddress), new UXDialogUtils.DialogOnClick() {
                @Override
                public void onRightClick() {
                    Intent intent = new Intent(mContext, MapSelectAddressActivity.class);
                    intent.putExtra("ExtraTitleBarAble_has_srarchex", true);
                    startActivityForResult(intent, 1000);

                }

                @Override
                public void onLeftClick() {

                }
            });
            return false;
        } else if (TextUtils.isEmpty(mAddressArray[2])) {
            mEtDetailAddress.requestFocus();
            mEtDetailAddress.setFocusable(true);
            UXDialogUtils.createTipsSingleButtonAlertDialog(mActivity, Utils.getStringFormResources(mContext, R.string.change_useraddressdetail),
                    null);
            return false;
        } else if (mAddressArray[2].length() > 50) {
            mEtDetailAddress.requestFocus();
            mEtDetailAddress.setFocusable(true);
            UXDialogUtils.createTipsSingleButtonAlertDialog(mActivity, Utils.getStringFormResources(mContext, R.string.change_useraddressdetail1),
                    null);
            return false;
        }
        return true;

    }


}
