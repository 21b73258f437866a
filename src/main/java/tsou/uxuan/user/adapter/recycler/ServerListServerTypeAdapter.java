/*
 * Binds service-type enums into a horizontal row of icon-plus-text items, as used by the nested
 * type lists in the service adapters.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import tsou.uxuan.user.R;
import tsou.uxuan.user.config.ServTypeEnum;
import tsou.uxuan.user.util.DisplayUtil;

public class ServerListServerTypeAdapter extends BaseRecyclerAdapter<ServTypeEnum,YXBaseViewHolder> {
    public ServerListServerTypeAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, ServTypeEnum item) {
        helper.setImageResource(R.id.serverType_img,item.getImgSrc());
        helper.setText(R.id.serverType_tv,item.getTypeStr());
        // Every item after the first gets a 5dp left gap before its icon. The first is set back to
        // 0 explicitly because holders are reused and may still carry the 5dp margin. The icon's
        // layout params must be MarginLayoutParams for the cast to succeed.
        if (helper.getLayoutPosition()!=0){
            ((ViewGroup.MarginLayoutParams) helper.getView(R.id.serverType_img).getLayoutParams()).leftMargin= DisplayUtil.dip2px(mContext,5);
        }else {
            ((ViewGroup.MarginLayoutParams) helper.getView(R.id.serverType_img).getLayoutParams()).leftMargin= DisplayUtil.dip2px(mContext,0);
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
