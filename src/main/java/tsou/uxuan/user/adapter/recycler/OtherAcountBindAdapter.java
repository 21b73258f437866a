/*
 * Renders one row per linked third-party account. It picks icon, status text and name from the
 * item's three_type code (0, 1 or 2) and its bound flag, and sets the divider so the last row
 * differs from the rest.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.OtherAcountBindBean;

public class OtherAcountBindAdapter extends BaseRecyclerAdapter<OtherAcountBindBean, YXBaseViewHolder> {

    public OtherAcountBindAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.yx_item_otheraccountbind);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, OtherAcountBindBean item) {
        // A type other than 0, 1 or 2 sets nothing here, so a reused row keeps the icon and texts
        // of the item it showed before.
        switch (item.getThree_type()){
            case 0://QQ
                if (item.isBind()) {
                    helper.setImageResource(R.id.img_icon, R.mipmap.img_qq_share);
                    helper.setText(R.id.tv_status,"已绑定");
                }else{
                    helper.setImageResource(R.id.img_icon, R.mipmap.img_unbind_qq);
                    helper.setText(R.id.tv_status,"未绑定");
                }
                helper.setText(R.id.tv_name,"QQ");
                break;
            case 1://WX
                // Type 1 uses the same icon in both states and shows the bound nickname as its
                // status, while types 0 and 2 switch icons and use fixed labels.
                if (item.isBind()) {
                    helper.setImageResource(R.id.img_icon, R.mipmap.img_bind_wx);
                    helper.setText(R.id.tv_status,item.getThreeNickName());
                }else{
                    helper.setImageResource(R.id.img_icon, R.mipmap.img_bind_wx);
                    helper.setText(R.id.tv_status,"立即绑定");
                }
                helper.setText(R.id.tv_name,"微信绑定");
                break;
            case 2://wb
                if (item.isBind()) {
                    helper.setImageResource(R.id.img_icon, R.mipmap.img_sinaweibo_share);
                    helper.setText(R.id.tv_status,"已绑定");
                }else{
                    helper.setImageResource(R.id.img_icon, R.mipmap.img_unbind_sina);
                    helper.setText(R.id.tv_status,"未绑定");
                }
                helper.setText(R.id.tv_name,"微博");
                break;
        }

        // The position is checked against getItemCount() at bind time, and both branches set the
        // flag so a reused row never keeps a stale divider state.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            helper.setGone(R.id.otherAccountBind_view_line,false);
        }else{
            helper.setGone(R.id.otherAccountBind_view_line,true);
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
