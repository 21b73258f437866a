/*
 * Lists map search results (PoiInfo) with a title and an address, marking at most one entry as
 * selected. The selection lives in mSelectPoiInfo, and setting it rebinds every row.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.baidu.mapapi.search.core.PoiInfo;

import tsou.uxuan.user.R;

public class MapAddressAdapter extends BaseRecyclerAdapter<PoiInfo, YXBaseViewHolder> {

    private PoiInfo mSelectPoiInfo;

    public PoiInfo getmSelectPoiInfo() {
        return mSelectPoiInfo;
    }

    public void setmSelectPoiInfo(PoiInfo selectPoiInfo) {
        this.mSelectPoiInfo = selectPoiInfo;
        notifyDataSetChanged();
    }

    public MapAddressAdapter(RecyclerView mRecyclerView, int layoutResId) {
        super(mRecyclerView, layoutResId);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, PoiInfo item) {
        // An empty name falls back to the city, so a result with name "" shows its city as the
        // title.
        helper.setText(R.id.myComments_style_title, TextUtils.isEmpty(item.name) ? item.city : item.name);
        helper.setText(R.id.myComments_style_des, item.address);
        // The selected row shows its marker through setGone(true), while every other row hides the
        // marker with setVisible(false).
        if (mSelectPoiInfo != null && mSelectPoiInfo.equals(item)) {
            helper.setGone(R.id.mapaddress_selected,true);
        } else {
            helper.setVisible(R.id.mapaddress_selected,false);
        }
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_area_no_gps;
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_area_no_gps;
    }

}
