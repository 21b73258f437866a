/*
 * Lists the services chosen for an order, with a quantity picker in each row, and turns the list
 * into the total and the request data for the order. convert binds the picture, name, price line
 * and count, and registers the picker's down and up buttons for child clicks. After a count
 * changes, refreshItemView redraws only that row's number. getTotalMoney, getRequestJsonData and
 * getStandIds each read the current amounts and ids straight from the data list.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.order.OrderSerVerInfoBean;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.widget.YxImageView;

/**
 * @describe:订单列表计数器adapter
 */

public class DownOrderServerListAdapter extends BaseRecyclerAdapter<OrderSerVerInfoBean, YXBaseViewHolder> {
    public DownOrderServerListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_order_server_list);
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_empty;
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_empty;
    }

    @Override
    protected void convert(YXBaseViewHolder helper, OrderSerVerInfoBean item) {
        //加减数字
        helper.setGone(R.id.itemOrderServer_numberpicker,true);
        helper.addOnClickListener(R.id.itemOrderServer_numberPicker_img_down);
        helper.addOnClickListener(R.id.itemOrderServer_numberPicker_img_up);
        helper.setText(R.id.itemOrderServer_numberPicker_tv_content,String.valueOf(item.getAmount()));
        //图片
        YxImageView img_icon = helper.getView(R.id.itemOrderServer_yximage_icon);
        img_icon.setImageRadius5Url(item.getDisplayPicture());
        //名字
        helper.setText(R.id.itemOrderServer_tv_serverName,item.getServerName());

        helper.setText(R.id.itemOrderServer_tv_serverDes,YXStringUtils.getPriceFromatContentSpanny(mContext,mContext.getResources().getString(R.string.contentEndAndSpace,item.getStandName()),R.color.text_color_33,item.getPrice(),15));
    }
    public void refreshItemView(OrderSerVerInfoBean info){
        if (info == null)return;
        // Looks the bean up with indexOf, so it must be an element of the list or equal to one;
        // null and absent beans return without change.
        int pos = getData().indexOf(info);
        if (pos == -1)return;
        TextView tv_content = (TextView) getViewByPosition(pos,R.id.itemOrderServer_numberPicker_tv_content);
        tv_content.setText(String.valueOf(info.getAmount()));
    }
    public BigDecimal getTotalMoney(){
        BigDecimal price = BigDecimal.ZERO;
        for (OrderSerVerInfoBean info : getData()) {
              // Amount and price are each rounded half-up to two decimals before multiplying, so
              // each product has four decimals: amount 2 and price 19.9 give 2.00 × 19.90 =
              // 39.8000. An empty list returns zero.
              price = price.add(new BigDecimal(info.getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(info.getPrice()).setScale(2, BigDecimal.ROUND_HALF_UP)));
        }
        return price;
    }

    public String getRequestJsonData(){
        // Each array element pairs servNumber and serverId, both sent as strings, with the raw
        // standId, in list order.
        BaseJSONArray jsonArray = new BaseJSONArray();
        for (int i = 0; i < getData().size(); i++){
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("servNumber",String.valueOf(getItem(i).getAmount()));
            jsonObject.put("serverId",String.valueOf(getItem(i).getServerId()));
            jsonObject.put("standId",getItem(i).getServerPriceId());
            jsonArray.put(i,jsonObject);
        }
        return jsonArray.toString();
    }
    public ArrayList<String> getStandIds(){
        // An empty adapter yields null instead of an empty list.
        if (getItemCount() == 0)return null;
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++){
            list.add(String.valueOf(getItem(i).getServerPriceId()));
        }
        return list;
    }
}
