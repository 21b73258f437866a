/*
 * Shows a coupon row made of a flow layout of coupon labels, fed through an adapter, and a text
 * line reading either "领券" or a formatted "领券减" price. The constructor inflates the layout and
 * binds views with ButterKnife before building the adapter over the bound flow layout. That order
 * matters because the adapter needs a non-null layout. The add and reset calls then simply forward
 * to the adapter.
 */
package tsou.uxuan.user.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.ArrayList;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.autoflow.SelectedShopCouponFlowAdapter;
import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.util.YXStringUtils;

public class SelectShopCouponWeight extends RelativeLayout {
    @BindView(R.id.selectShopCoupon_autoFlowLayout)
    AutoFlowLayout selectShopCouponAutoFlowLayout;
    @BindView(R.id.selectShopCoupon_tv_des)
    TextView selectShopCouponTvDes;

    public SelectShopCouponWeight(Context context) {
        this(context,null);
    }

    public SelectShopCouponWeight(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectShopCouponWeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_selectshopcoupon,this);
        ButterKnife.bind(this);
        initView();
    }


    private SelectedShopCouponFlowAdapter mSelectedShopCouponFlowAdapter;

    private void initView() {
        mSelectedShopCouponFlowAdapter = new SelectedShopCouponFlowAdapter(selectShopCouponAutoFlowLayout);
    }

    /**
     * Accepts any IStringContent item; the adapter decides how it is shown.
     */
    public <T extends IStringContent> void addFlowData(T obj) {
        if (mSelectedShopCouponFlowAdapter != null) {
            mSelectedShopCouponFlowAdapter.addData(obj);
        }
    }


    public <T extends IStringContent> void resetFlowDataList(ArrayList<T> list) {
        if (mSelectedShopCouponFlowAdapter != null) {
            mSelectedShopCouponFlowAdapter.resetList(list);
        }
    }


    /**
     * An empty, zero or negative price shows plain "领券". For example, "0.00" compares equal to
     * zero and shows plain text, while "12.5" gets the formatted price line. A string BigDecimal
     * cannot parse throws inside the try, is caught, and leaves the text as it was.
     */
    public void setPrice(String price) {
        try {
            if (TextUtils.isEmpty(price) || new BigDecimal(price).compareTo(BigDecimal.ZERO) <= 0) {
                selectShopCouponTvDes.setText("领券");
                return;
            }
            if (selectShopCouponTvDes != null) {
                selectShopCouponTvDes.setText(YXStringUtils.getPriceFromatContentSpanny(getContext(), "领券减  ", R.color.text_color_66, price, 15));
            }
        } catch (Exception e) {

        }
    }
}
