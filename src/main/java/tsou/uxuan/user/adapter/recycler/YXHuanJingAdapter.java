/*
 * Shows a list of named entries with a URL each, giving the selected entry a different checkbox
 * image. Both empty-state methods return 0, so no empty-state image or text resource id is
 * supplied.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.YXHuanjing;

public class YXHuanJingAdapter extends BaseRecyclerAdapter<YXHuanjing, YXBaseViewHolder> {

    public YXHuanJingAdapter(RecyclerView recyclerView, int layoutResId, List<YXHuanjing> data) {
        super(recyclerView, layoutResId);
        // The list passed in is set right after the base constructor, so the adapter starts
        // filled.
        setNewData(data);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, YXHuanjing item) {
        // Both branches set an image, so a recycled row never keeps the previous item's check
        // state.
        if(item.isSelect()){
            helper.setImageResource(R.id.xuan_checkbox, R.mipmap.key_rem2);
        }else {
            helper.setImageResource(R.id.xuan_checkbox, R.mipmap.key_rem);
        }
        helper.setText(R.id.username, item.getName());
        helper.setText(R.id.userip, item.getUrl());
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
