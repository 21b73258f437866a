/*
 * Renders the rows of services in an order detail using the fixed item_orderdetail_server_list
 * layout. Each row shows quantity, a rounded image, service name, spec name, formatted price, and
 * a service-type badge picked from the item's servType. getStandIds walks the same backing data to
 * collect every row's spec id in display order, for callers that need them together.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.order.OrderDetailServInfo;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.widget.YxImageView;

/**
 * 订单详情服务列表
 */

public class OrderDetailServerListAdapter extends BaseRecyclerAdapter<OrderDetailServInfo, YXBaseViewHolder> {
    private int defaultPad;

    public OrderDetailServerListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_orderdetail_server_list);
        // Read once at construction, so later changes to the default padding do not reach this
        // adapter.
        defaultPad = DisplayUtil.getDefaultPadding();
    }

    @Override
    protected void convert(YXBaseViewHolder helper, OrderDetailServInfo item) {
        //添加count
        helper.setText(R.id.itemOrderDetailServer_tv_count, "×" + item.getAmount());
        //添加图片
        YxImageView yxImageView = helper.getView(R.id.itemOrderDetailServer_yxImage_icon);
        yxImageView.setImageRadius5Url(item.getHeadUrl());
        //添加名字
        helper.setText(R.id.itemOrderDetailServer_tv_serverName, item.getServName());
        //添加描述
        helper.setText(R.id.itemOrderDetailServer_tv_serverDes, item.getStandName());
        //添加价格
        helper.setText(R.id.itemOrderDetailServer_tv_serverPrice, YXStringUtils.getPriceFromatSpannyNoBold(mContext, item.getPrice(), false));
        //判断服务类型
        switch (item.getServType()) {
            // Only GOHOME, GOSHOP and PEISONG set the badge; any other type falls to default and
            // leaves the label image and text exactly as the recycled view last had them.
            case GOHOME:
                //到家
                helper.setImageResource(R.id.itemOrderDetailServer_img_label, R.mipmap.img_servertype_gohome);
                helper.setText(R.id.itemOrderDetailServer_tv_serverType, "到家");
                break;
            case GOSHOP:
                //到店
                helper.setImageResource(R.id.itemOrderDetailServer_img_label, R.mipmap.img_servertype_goshop);
                helper.setText(R.id.itemOrderDetailServer_tv_serverType, "到店");
                break;
            case PEISONG:
                //配送
                helper.setImageResource(R.id.itemOrderDetailServer_img_label, R.mipmap.img_servertype_dispatching);
                helper.setText(R.id.itemOrderDetailServer_tv_serverType, "配送");
                break;
            default:
                break;
        }
    }

    //得到所有的服务规格id
    public ArrayList getStandIds() {
        // Always returns a list, empty when the adapter has no data, so callers need no null
        // check.
        ArrayList standIds = new ArrayList<>();
        if (getData() != null && !getData().isEmpty()) {
            for (OrderDetailServInfo info : getData()) {
                // One id per row in adapter order; duplicate ids from repeated specs are kept, not
                // merged.
                standIds.add(info.getStandId());
            }
        }
        return standIds;
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_empty;
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_empty;
    }
}
