/*
 * Binds bound bank-card beans into card rows. Each row shows a background color taken from the
 * bean, the bank logo, the card number text, and either the account type text or the bank name.
 * Extra space is added under the last card.
 */
package tsou.uxuan.user.adapter.recycler;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.flyco.roundview.RoundLinearLayout;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.MineBindingBankCardInfo;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.ImageLoaderUtil;

public class WithdrawalsAccountAdapter extends BaseRecyclerAdapter<MineBindingBankCardInfo, YXBaseViewHolder> {

    public WithdrawalsAccountAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, MineBindingBankCardInfo item) {
        RoundLinearLayout userinfo_layout = helper.getView(R.id.userinfo_layout);

        // Color.parseColor throws for a null or unparseable color string. The catch logs the error
        // and leaves the background color as it was.
        try {
            userinfo_layout.getDelegate().setBackgroundColor(Color.parseColor(item.getBankColor()));
        }catch (Exception e){
            e.printStackTrace();
        }
        helper.setYxImageUrl(R.id.iv_bank_icon, item.getBankLogo(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_USER_ICON);
        helper.setText(R.id.account_tv, item.getCartNumberPublic());
        // Account type 10 shows the account type text; any other type shows the bank name.
        helper.setText(R.id.bank_tv, item.getAccountType()==10?item.getAccountTypeStr():item.getBankName());
        // Only the last position gets a 10dp bottom margin, leaving a gap under the final card.
        if (helper.getLayoutPosition()==getItemCount()-1){
            ((ViewGroup.MarginLayoutParams)userinfo_layout.getLayoutParams()).bottomMargin=DisplayUtil.dip2px(mContext,10);
        }
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_no_card;
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_no_card;
    }
}
