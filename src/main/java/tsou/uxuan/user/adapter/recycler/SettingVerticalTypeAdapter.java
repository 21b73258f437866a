/*
 * Shows settings entries as vertical LineLayout rows with a title and description, adjusting the
 * divider, top gap and arrow by entry type. It also lets a caller replace one row's description in
 * place without rebinding the list.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.SettingPageContentTypeBean;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.growingutils.parametertype.SettingClickType;
import tsou.uxuan.user.view.LineLayout;

/**
 * Setting页面用纵向type进行展示
 */

public class SettingVerticalTypeAdapter extends BaseRecyclerAdapter<SettingPageContentTypeBean,YXBaseViewHolder> {
    public SettingVerticalTypeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_setting_verticaltype);
    }

    @Override
    protected void convert(final YXBaseViewHolder helper, SettingPageContentTypeBean item) {
        final LineLayout lineLayout = (LineLayout) helper.getView(R.id.itemSettingVertical_messageLineLayout);
        lineLayout.setTitleStr(item.getTitle());
        lineLayout.setDesStr(item.getDes());
        // About and cache entries draw no bottom line; every other type draws one.
        if(item.getType()==SettingClickType.ABOUT||item.getType()==SettingClickType.CACHE){
            lineLayout.setHasBottomLine(false);
        }else {
            lineLayout.setHasBottomLine(true);
        }
        // The version entry is pushed down by 12dp and loses its right arrow. Every other entry
        // has its top margin reset to 0.
        if (item.getType() == SettingClickType.VERSION) {
            ((ViewGroup.MarginLayoutParams) lineLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(mContext, 12);
            lineLayout.setHasRightArrow(false);
        }else {
            ((ViewGroup.MarginLayoutParams) lineLayout.getLayoutParams()).topMargin = 0;
        }
    }

    public void refreshItemDesView(int position,String des){
        // Positions at or past the item count are ignored. getViewByPosition yields null when no
        // bound view exists for that position, and then nothing happens. The bean itself is not
        // changed, so a later rebind shows item.getDes() again.
        if (position<getItemCount()){
            LineLayout lineLayout = (LineLayout) getViewByPosition(position, R.id.itemSettingVertical_messageLineLayout);
            if (lineLayout!=null){
                lineLayout.setDesStr(des);
            }
        }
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
