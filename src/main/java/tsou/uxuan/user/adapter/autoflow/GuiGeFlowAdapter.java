/*
 * Renders price options as selectable views in a flow layout and keeps their checked state on the
 * items themselves. getView shows each item's checked flag as the view's selected state, and shows
 * an icon only when the item carries images. The toggle and clear methods change the flags on the
 * items and then call notifyDataSetChange so the views are rebuilt; the count and total methods
 * read the same flags. The total adds prices as decimals and returns the sum as a string.
 */
package tsou.uxuan.user.adapter.autoflow;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.ServerPriceList;
import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.widget.AutoFlowLayout;
import tsou.uxuan.user.widget.FlowAdapter;

public class GuiGeFlowAdapter extends FlowAdapter<ServerPriceList> {

    public GuiGeFlowAdapter(AutoFlowLayout autoFlowLayout) {
        super(autoFlowLayout);
    }

    @Override
    public View getView(ServerPriceList content) {
        LayoutInflater inflater = LayoutInflater.from(mAutoFlowLayout.getContext());
        View view = inflater.inflate(R.layout.item_flow_guige, null);
        TextView textView = (TextView) view.findViewById(R.id.flowGuige_textView);
        textView.setText(content.getContent());
        ImageView imageView = (ImageView) view.findViewById(R.id.flowGuige_imageView);
        // The image marker is visible only for a non-null, non-empty image list; null and empty
        // both hide it.
        if (content.getImages() != null && content.getImages().size() > 0) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // The view is built fresh from the item, so its selected state is set both ways to mirror
        // the checked flag.
        if (content.isChecked()) {
            view.setSelected(true);
        } else {
            view.setSelected(false);
        }
        return view;
    }

    /**
     * 获取选中的数据数量
     */
    public int getCheckedCount() {
        int count = 0;
        // An empty adapter returns 0 without looping; otherwise each checked item adds one.
        if (getCount() == 0) {
            return count;
        } else {
            for (int i = 0; i < getCount(); i++) {
                IStringContent item = getItem(i);
                if (item instanceof ServerPriceList) {
                    if (((ServerPriceList) item).isChecked()) {
                        count++;
                    }
                }
            }
        }
        return count;
    }


    /**
     * 全部重载，设置为未选中
     */
    public void unCheckedAll() {
        if (getCount() != 0) {
            for (int i = 0; i < getCount(); i++) {
                IStringContent item = getItem(i);
                if (item instanceof ServerPriceList) {
                    ((ServerPriceList) item).setChecked(false);
                }
            }
        }
        notifyDataSetChange();
    }

    /**
     * 切换指定id的选中状态
     */
    public void changePriceId(String id) {
        // A null or empty id is ignored and nothing is redrawn.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (getCount() != 0) {
            for (int i = 0; i < getCount(); i++) {
                IStringContent item = getItem(i);
                if (item instanceof ServerPriceList) {
                    ServerPriceList serverPriceList = (ServerPriceList) item;
                    // Every item whose id matches is flipped, so items sharing an id all toggle
                    // together; the views are refreshed even when no id matched.
                    if (TextUtils.equals(serverPriceList.getId(), id)) {
                        if (serverPriceList.isChecked()) {
                            serverPriceList.setChecked(false);
                        } else {
                            serverPriceList.setChecked(true);
                        }
                    }
                }
            }
        }
        notifyDataSetChange();
    }

    /**
     * 获取选中的总金额
     */
    public String getCheckedTotalMoney() {
        BigDecimal totalMoney = BigDecimal.ZERO;
        if (getCount() == 0) {
            return totalMoney.toString();
        } else {
            for (int i = 0; i < getCount(); i++) {
                IStringContent item = getItem(i);
                if (item instanceof ServerPriceList) {
                    ServerPriceList serverPriceList = (ServerPriceList) item;
                    // The price is logged for every item, checked or not.
                    L.i("item.price  = " + serverPriceList.getPrice().toString());
                    if (serverPriceList.isChecked()) {
                        // Prices go through getMoney, so a string that cannot be parsed adds zero;
                        // for example, checked prices "12.5" and "30" give "42.5".
                        totalMoney = totalMoney.add(getMoney(serverPriceList.getPrice()));
                        L.i("totalMoney = " + totalMoney.toString());
                    }
                }
            }
        }
        return totalMoney.toString();
    }

    /**
     * Parses a price string into a BigDecimal, returning zero when the constructor throws, as it
     * does for a non-numeric string.
     */
    private BigDecimal getMoney(String money) {
        BigDecimal price = BigDecimal.ZERO;
        try {
            price = new BigDecimal(money);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return price;
    }
}
