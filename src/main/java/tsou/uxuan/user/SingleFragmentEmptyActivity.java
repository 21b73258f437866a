/*
 * Hosts exactly one fragment, chosen by the string extra "type". The extra is mapped to a
 * SingleFragmentActivityTypeEnum, and a switch builds the matching fragment. The fragment is
 * loaded as the root of fl_container through the Fragmentation library. Some fragments are given
 * the whole intent so they can read their own extras. An unrecognised type closes the activity
 * before anything is loaded.
 */
package tsou.uxuan.user;

import android.os.Bundle;

import me.yokeyword.fragmentation.ISupportFragment;

import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.common.SingleFragmentActivityTypeEnum;
import tsou.uxuan.user.fragment.ApplyInvoiceEditFragment;
import tsou.uxuan.user.fragment.BrandDetailFragment;
import tsou.uxuan.user.fragment.BrandsListFragment;
import tsou.uxuan.user.fragment.CouponListMainFragment;
import tsou.uxuan.user.fragment.InvoiceManagerMainFragment;
import tsou.uxuan.user.fragment.MessageCenterFragment;
import tsou.uxuan.user.fragment.order.demand.DemandOrderMainFragment;

/**
 * 只装载一个fragment的容器
 */

public class SingleFragmentEmptyActivity extends TsouActivity {
    private ISupportFragment mISupportFragment;
    private SingleFragmentActivityTypeEnum mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared before setContentView, so the flag is already false when the layout is set.
        mHasHeader = false;
        setContentView(R.layout.activity_main);
        mType = SingleFragmentActivityTypeEnum.stringToType(getIntent().getStringExtra("type"));
        // stringToType gave no match. The activity closes and returns early, so loadRootFragment
        // is never reached.
        if (mType == null) {
            finish();
            return;
        }
        switch (mType) {
            case TYPE_MESSAGE_CENTER://消息中心
                mISupportFragment = MessageCenterFragment.newInstance();
                break;
            case TYPE_APPLY_INVOICE://开发票
                // This fragment, like the brand detail and coupon list ones, builds itself from
                // the incoming intent's extras.
                mISupportFragment = ApplyInvoiceEditFragment.newInstance(getIntent());
                break;
            case TYPE_INVOICE_MANAGER://发票管理
                mISupportFragment = InvoiceManagerMainFragment.newInstance();
                break;
            case TYPE_BRAND_LIST://品牌列表
                mISupportFragment =new BrandsListFragment();
                break;
            case TYPE_BRAND_DETAIL://品牌详情
                mISupportFragment =BrandDetailFragment.newInstance(getIntent());
                break;
            case TYPE_DEMAND_ORDER_MAIN://主动下单
                mISupportFragment = DemandOrderMainFragment.newInstance();
                break;
            case TYPE_COUPON_DETAIL_MAIN://优惠券明细
                mISupportFragment = CouponListMainFragment.newInstance(getIntent());
                break;
        }
        loadRootFragment(R.id.fl_container, mISupportFragment);
    }

}
