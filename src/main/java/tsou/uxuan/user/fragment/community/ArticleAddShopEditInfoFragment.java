/*
 * A form for entering a shop's details by hand: name, phone and address fields, plus a location
 * picked in MapSelectAddressActivity. After the picker returns, onActivityResult reads the shared
 * StaticConstant.SelectPoiInfo and SelectCenterLatLng to fill the location line, mShopCity, lat
 * and lng. buttonStatu enables submit only once mShopCity is non-empty, and a pick re-checks the
 * three fields. Submit posts an ArticleShopBean as event 5 through EventBusUtil, sets result -1
 * and pops back to ArticleContentEditFragment.
 */
package tsou.uxuan.user.fragment.community;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import tsou.uxuan.user.MapSelectAddressActivity;
import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.community.ArticleShopBean;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.EventBusUtil;
import tsou.uxuan.user.fragment.base.backfragmentbase.BaseBackFragment;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.view.SingleBigButtonView;

public class ArticleAddShopEditInfoFragment extends BaseBackFragment {
    /**
     * Holds the text of the location line after a pick; while empty or null, submit stays disabled
     * whatever the fields hold.
     */
    private String mShopCity;

    @BindView(R.id.articleaddshopeditinfo_edit_shopname)
    EditText articleaddshopeditinfoEditShopname;
    @BindView(R.id.articleaddshopeditinfo_edit_shopphone)
    EditText articleaddshopeditinfoEditShopphone;
    @BindView(R.id.articleaddshopeditinfo_tv_shopcity)
    TextView articleaddshopeditinfoTvShopcity;
    @BindView(R.id.articleaddshopeditinfo_ll_shopcity)
    LinearLayout articleaddshopeditinfoLlShopcity;
    @BindView(R.id.articleaddshopeditinfo_edit_shopaddress)
    EditText articleaddshopeditinfoEditShopaddress;
    @BindView(R.id.articleaddshopeditinfo_submit)
    SingleBigButtonView articleaddshopeditinfoSubmit;

    //最后获取的经纬度
    private String lat;
    /**
     * lat and lng are null until a pick supplies centre coordinates, and are passed into the bean
     * as they are.
     */
    private String lng;

    public static ArticleAddShopEditInfoFragment newInstance() {
        Bundle args = new Bundle();
        ArticleAddShopEditInfoFragment fragment = new ArticleAddShopEditInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        fragmentMaintTvCenter.setText("输入商户信息");
        // The location is not among the bound views, so buttonStatu's mShopCity check is what
        // requires it.
        bindEditTextView(articleaddshopeditinfoSubmit, articleaddshopeditinfoEditShopname,
                articleaddshopeditinfoEditShopphone,
                articleaddshopeditinfoEditShopaddress);
        buttonStatu(articleaddshopeditinfoSubmit, false);
        Utils.SetEditTextContentLength(articleaddshopeditinfoEditShopname, 25);
        Utils.SetEditTextContentLength(articleaddshopeditinfoEditShopphone, 25);
        Utils.SetEditTextContentLength(articleaddshopeditinfoEditShopaddress, 150);
        articleaddshopeditinfoSubmit.setOnSingleButtonClickListener(new SingleBigButtonView.OnSingleButtonClickListener() {
            @Override
            public void onButtonClick() {
                // Field values are read at click time, so edits made after the pick are included.
                ArticleShopBean articleShopBean = new ArticleShopBean(2,
                        articleaddshopeditinfoEditShopname.getText().toString(),
                        articleaddshopeditinfoEditShopphone.getText().toString(),
                        mShopCity,
                        articleaddshopeditinfoEditShopaddress.getText().toString(),
                        lat,
                        lng
                );
                // The bean travels by event; the fragment result carries no data.
                EventBusUtil.sendEvent(new Event<>(5, articleShopBean));
                setFragmentResult(-1, null);
                // With false, ArticleContentEditFragment stays in place and the fragments above it
                // are removed.
                popTo(ArticleContentEditFragment.class, false);
            }
        });
    }

    @Override
    protected void buttonStatu(View button, boolean enable) {
        // For example, all three fields filled but no location picked: enable is true but
        // mShopCity is empty, so the button stays disabled.
        if (enable && !TextUtils.isEmpty(mShopCity)) {
            ((SingleBigButtonView) button).setButtonClickable(true);
        } else {
            ((SingleBigButtonView) button).setButtonClickable(false);
        }
    }

    @OnClick(R.id.articleaddshopeditinfo_ll_shopcity)
    @Optional
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.articleaddshopeditinfo_ll_shopcity: {
                //地址选择
                Intent intent = new Intent(_mActivity, MapSelectAddressActivity.class);
                intent.putExtra("type", 1);
                // Request code 10 is matched in onActivityResult.
                startActivityForResult(intent, 10);
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled pick changes nothing.
        if (requestCode == 10 && resultCode == -1) {
            //地址选取完成
            if (StaticConstant.SelectPoiInfo != null) {
                String strName = "";
                // The name is appended only when present, with no separator: address "X Road" and
                // name "Y" show as "X RoadY".
                if (!TextUtils.isEmpty(StaticConstant.SelectPoiInfo.name)) {
                    strName = StaticConstant.SelectPoiInfo.name;
                }
                articleaddshopeditinfoTvShopcity.setText(StaticConstant.SelectPoiInfo.address + strName);
                // Coordinates are replaced only when a centre is set; otherwise the previous
                // values remain.
                if (StaticConstant.SelectCenterLatLng != null) {
                    lat = String.valueOf(StaticConstant.SelectCenterLatLng.latitude);
                    lng = String.valueOf(StaticConstant.SelectCenterLatLng.longitude);
                }
                // Taken from the shown text, so buttonStatu's check passes whenever the address
                // and name together are non-empty.
                mShopCity = articleaddshopeditinfoTvShopcity.getText().toString();
                // Re-checked here because picking a location changes none of the edit texts bound
                // to the button.
                buttonStatu(articleaddshopeditinfoSubmit, !TextUtils.isEmpty(articleaddshopeditinfoEditShopaddress.getText())
                        && !TextUtils.isEmpty(articleaddshopeditinfoEditShopname.getText())
                        && !TextUtils.isEmpty(articleaddshopeditinfoEditShopphone.getText())
                );
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sendarticle_addshop_editinfo;
    }
}
