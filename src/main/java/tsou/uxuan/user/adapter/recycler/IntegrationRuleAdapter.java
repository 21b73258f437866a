/*
 * Binds integration rule entries into rows with an image, a title and a description, using
 * whatever layout id the caller passes in. The adapter holds no state beyond its data.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.IntegrationRuleListBean;

public class IntegrationRuleAdapter extends BaseRecyclerAdapter<IntegrationRuleListBean, YXBaseViewHolder> {

    public IntegrationRuleAdapter(RecyclerView mRecyclerView, int layoutResId) {
        super(mRecyclerView, layoutResId);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, IntegrationRuleListBean item) {
        helper.setYxImageUrl(R.id.integrationRule_yxImageView, item.getImgUrl());
        helper.setText(R.id.integrationRule_tv_title, item.getTitle());
        helper.setText(R.id.integrationRule_tv_des, item.getDes());
    }

    @Override
    public int getEmptyDrawable() {
        return 0;
    }

    @Override
    public int getEmptyText() {
        return 0;
    }
}
