/*
 * Fills the rows of a red packet list dialog. Each row is inflated once with a ButterKnife-bound
 * holder kept in its tag, then bound with an amount, a channel limit, an optional spending
 * threshold and a validity period.
 */
package tsou.uxuan.user.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.RedPackageListBean;
import tsou.uxuan.user.util.DateUtil;

public class RedpackageDialogItemAdapter extends BaseListAdapter<RedPackageListBean> {
    public RedpackageDialogItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(LayoutInflater inflater, RedPackageListBean homePopWind, int position) {
        View inflate = inflater.inflate(R.layout.item_redpackage_dialog_layout, null);
        ViewHolder viewHolder = new ViewHolder(inflate);
        inflate.setTag(viewHolder);
        return inflate;
    }

    @Override
    protected void bindView(View view, RedPackageListBean homePopWind, int position) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // The currency sign and any decimal part are drawn at half size. For a money value of 12.5
        // the text is ¥12.5: the sign span covers index 0 to 1, and the second span covers .5 from
        // index 3 to 5. A whole amount shrinks only the sign.
        String price="¥"+homePopWind.getMoney();
        SpannableString ss= new SpannableString(price);
        ss.setSpan(new RelativeSizeSpan(0.5f),0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(price.contains(".")){
            ss.setSpan(new RelativeSizeSpan(0.5f),price.indexOf("."), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A trade limit is shown only when the id is positive and the name is non-empty; otherwise
        // the fixed unrestricted-channel text is shown.
        if (homePopWind.getTradeId()>0&&!TextUtils.isEmpty(homePopWind.getTradeName())){
            viewHolder.yxredpackageItemTvTrade.setText(mContext.getString(R.string.limit_trade_use,homePopWind.getTradeName()));
        }else{
            viewHolder.yxredpackageItemTvTrade.setText("不限频道");
        }
        // The threshold line appears only for limit type 1 with a positive amount and is hidden
        // otherwise, so a reused row does not keep an old threshold.
        if (homePopWind.getUseLimitType()==1&&homePopWind.getUseLimitMoney()>0){
            viewHolder.yxredpackageItemTvDes.setVisibility(View.VISIBLE);
            viewHolder.yxredpackageItemTvDes.setText(mContext.getString(R.string.full_use,String.valueOf(homePopWind.getUseLimitMoney())));
        }else{
            viewHolder.yxredpackageItemTvDes.setVisibility(View.GONE);
        }
        viewHolder.yxredpackageItemTvPrice.setText(ss);
        // The start and end timestamps are each formatted and joined with a dash inside the
        // limit_use string.
        viewHolder.yxredpackageItemTvTime.setText(mContext.getString(R.string.limit_use,DateUtil.formatTimeStampToDateString(
                                homePopWind.getStartTime())+" - "+DateUtil.formatTimeStampToDateString(homePopWind.getEndTime())));
    }

    static class ViewHolder {
        @BindView(R.id.yxredpackage_item_tv_price)
        TextView yxredpackageItemTvPrice;
        @BindView(R.id.yxredpackage_item_tv_des)
        TextView yxredpackageItemTvDes;
        @BindView(R.id.yxredpackage_item_tv_trade)
        TextView yxredpackageItemTvTrade;
        @BindView(R.id.yxredpackage_item_tv_time)
        TextView yxredpackageItemTvTime;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
