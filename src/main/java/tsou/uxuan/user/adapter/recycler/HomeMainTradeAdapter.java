/*
 * Shows home-page trade channels as icon-and-name cells and routes taps on them. The adapter
 * registers itself as its own item click listener. A seek bar passed in by the caller is shown or
 * hidden whenever the list reports its size. A tap opens the DIOpenSDK ride page, the
 * whole-category screen or a trade detail screen, then records two YxGrowingIoEvent click events.
 */
package tsou.uxuan.user.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sdu.didi.openapi.DIOpenSDK;

import java.util.HashMap;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.YXHomeTradeBean;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.growingutils.YxGrowingIoEvent;
import tsou.uxuan.user.util.growingutils.parametertype.HomeClickType;

public class HomeMainTradeAdapter extends BaseRecyclerAdapter<YXHomeTradeBean, YXBaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Optional; when it is null, getItemCount skips the visibility toggle.
     */
    private AppCompatSeekBar homeMainSeekBarTrade;

    public HomeMainTradeAdapter(RecyclerView mRecyclerView, AppCompatSeekBar mhomeMainSeekBarTrade) {
        super(mRecyclerView, R.layout.item_home_trade);
        setOnItemClickListener(this);
        this.homeMainSeekBarTrade = mhomeMainSeekBarTrade;
    }

    @Override
    public int getItemCount() {
        // RecyclerView calls this often, so the seek bar's visibility follows every data change:
        // 11 items show it, and 10 or fewer hide it.
        int count = super.getItemCount();
        if (homeMainSeekBarTrade != null) {
            if (count > 10) {
                homeMainSeekBarTrade.setVisibility(View.VISIBLE);
            } else {
                homeMainSeekBarTrade.setVisibility(View.GONE);
            }
        }
        return count;
    }


    @Override
    protected void convert(YXBaseViewHolder helper, YXHomeTradeBean item) {
        helper.setYxImageUrl(R.id.homeTrade_yxImg, item.getNewIcon(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_RESOURCE);
        helper.setText(R.id.homeTrade_tv, item.getName());
    }

    @Override
    public int getEmptyDrawable() {
        return 0;
    }

    @Override
    public int getEmptyText() {
        return 0;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Context context = this.mContext;
        // A null item ends the handler before any navigation or analytics.
        YXHomeTradeBean homeTradeBean = getItem(position);
        if (homeTradeBean == null) {
            return;
        }
        if ("didi".equals(homeTradeBean.getTripMode())) {//滴滴打车
            HashMap<String, String> param = new HashMap<>();
            String phoneNumber = "";
            // Logged-out users send an empty phone value rather than omitting the key.
            if (Utils.isLogin()) {
                phoneNumber = Utils.getUserName();
            }
            param.put("biz", "1");
            param.put("phone", phoneNumber);
            DIOpenSDK.showDDPage(context, param);
        } else {
            // An id of 0, or any level other than 1 or 2 (for example level 3), falls back to the
            // whole-category screen. Only a nonzero id with level 1 or 2 opens the detail screen.
            if (homeTradeBean.getId() == 0 || (homeTradeBean.getLevel() != 1 && homeTradeBean.getLevel() != 2)) {//跳全部分类
                IntentUtils.gotoTradeWholeCategoryActivity(context);
            } else {//跳二级页面
                IntentUtils.gotoTradeDetailActivity(context, homeTradeBean.getTradeId(), homeTradeBean.getServprojId(), homeTradeBean.getTradeName());
            }
        }
        // Both events fire for every non-null item, including the "didi" ride branch.
        YxGrowingIoEvent.getInstance().clickHomeClickType(HomeClickType.CHANNEL);
        YxGrowingIoEvent.getInstance().clickHomeTrade(homeTradeBean.getName());
    }
}
