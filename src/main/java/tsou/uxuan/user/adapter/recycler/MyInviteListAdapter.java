/*
 * Binds invited-user rows with the name, the phone number passed through formatPhoneHideStr, and
 * the avatar. setEmptyView is overridden so the empty-state view is sized to its content.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.UserInfo;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.util.YXStringUtils;

public class MyInviteListAdapter extends BaseRecyclerAdapter<UserInfo, YXBaseViewHolder> {

    public MyInviteListAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, UserInfo item) {
        helper.setText(R.id.user_name,item.getName());
        helper.setText(R.id.user_mobile,YXStringUtils.formatPhoneHideStr(item.getPhone()));
        helper.setYxImageUrl(R.id.user_head,item.getHeadUrl(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_USER_ICON);
    }

    /**
     * After the base class stores the view, both the argument and the adapter's current empty view
     * get a WRAP_CONTENT height. The second check still applies when the argument is null but
     * getEmptyView returns a view.
     */
    @Override
    public void setEmptyView(View view) {
        super.setEmptyView(view);
        if (view!=null) {
            view.getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (getEmptyView()!=null) {
            getEmptyView().getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_no_invitation;
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_no_invitation;
    }
}
