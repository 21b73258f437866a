/*
 * Shows one message list that merges notices from the app server with private RongIM
 * conversations. The base fragment fetches the server list, and bindList parses it into
 * mPlatformData. It then asks RongIM for private conversations asynchronously. Both the success
 * and the error callback end in bindPageData, which puts server items first and chat items after
 * them, then resets or appends the list. On each start, a top banner asks the user to enable
 * notifications unless they are already enabled or the banner was dismissed. Tapping an item opens
 * a chat or a notice page and clears the matching unread counters.
 */
package tsou.uxuan.user.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.MessageCenterAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.bean.MessageCenterListBean;
import tsou.uxuan.user.common.AppMessageCountEnum;
import tsou.uxuan.user.common.MessageCenterTypeEnum;
import tsou.uxuan.user.common.MessageCountOperationUtils;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.fragment.base.baseRecyclerViewFragment.BaseSmartRefreshLayoutFragment;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.rongim.RongYunContext;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YxDrawableUtils;

public class MessageCenterFragment extends BaseSmartRefreshLayoutFragment<MessageCenterListBean> {

    @BindView(R.id.basefragment_pulltorefresh_top_content)
    FrameLayout basefragmentPulltorefreshTopContent;
    @BindView(R.id.baseRecyclerViewPull_recycler)
    RecyclerView baseRecyclerViewPullRecycler;
    @BindView(R.id.baseRecyclerViewpull_smartRefreshLayout)
    SmartRefreshLayout baseRecyclerViewpullSmartRefreshLayout;

    // 接收到融云会话列表消息
    private List<MessageCenterListBean> mRongCloudData = new ArrayList<>();
    //接受自己 服务器消息数据
    private List<MessageCenterListBean> mPlatformData = new ArrayList<>();
    //当前页面数据（包含，融云，和app自己服务器消息数据）
    private List<MessageCenterListBean> mPageData = new ArrayList<>();

    public static MessageCenterFragment newInstance() {
        return new MessageCenterFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //容易云中断 重新连接
        if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
            // Reconnects with the token saved in preferences, and only when the current status is
            // DISCONNECTED.
            RongIM.connect(Utils.getPreferenceData("RongYunToken", ""), RongYunContext.getInstance().getConnectCallback());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        baseRecyclerViewPullRecycler.setBackgroundColor(ContextCompat.getColor(_mActivity, R.color.white));
        baseRecyclerViewPullRecycler.addItemDecoration(YxDrawableUtils.getRecyclerViewLineDividerOffsets(1.0F, R.color.line_bg, false, 67, 0));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked on every start, so the banner follows a permission change made in system
        // settings while the user was away.
        onCheckNotificationEnabled();
    }

    @Override
    public void initView() {
        super.initView();
        fragmentMaintTvCenter.setText("我的消息");
        View topRemindView = View.inflate(_mActivity, R.layout.include_notification_status, null);
        RoundTextView openButton = topRemindView.findViewById(R.id.notificationStatus_roundTv_open);
        ImageView cancelBtn = topRemindView.findViewById(R.id.notificationStatus_img_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                basefragmentPulltorefreshTopContent.setVisibility(View.GONE);
                // Remembers the dismissal, so later checks in onCheckNotificationEnabled leave the
                // banner hidden.
                Utils.savePreferenceData("notiFicationStatus", true);
            }
        });
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                try {
                    Intent intent = new Intent();
                    // Sends the package and uid under both the Settings constant keys and the
                    // plain "app_package"/"app_uid" keys. If starting this screen throws, the
                    // catch falls back to the generic app details screen.
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, _mActivity.getPackageName());
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, _mActivity.getApplicationInfo().uid);

                    intent.putExtra("app_package", _mActivity.getPackageName());
                    intent.putExtra("app_uid", _mActivity.getApplicationInfo().uid);

                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", _mActivity.getPackageName(), null));
                    startActivity(intent);
                }


            }
        });
        basefragmentPulltorefreshTopContent.addView(topRemindView);
    }


    public void onCheckNotificationEnabled() {
        NotificationManagerCompat notification = NotificationManagerCompat.from(_mActivity);
        // The preference records a dismissal, so after negation isEnabled means the banner has not
        // been dismissed.
        boolean isEnabled = (boolean) Utils.getPreferenceData("notiFicationStatus", false);
        isEnabled = !isEnabled;
        // With notifications off and the banner not dismissed, it is shown. With notifications off
        // and the banner dismissed, its visibility is left unchanged.
        if (notification.areNotificationsEnabled()) {
            //如果可以通知关闭提示
            basefragmentPulltorefreshTopContent.setVisibility(View.GONE);
        } else {
            //如果不可以通知，显示提示
            if (isEnabled) {
                basefragmentPulltorefreshTopContent.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pulllist;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return this.baseRecyclerViewPullRecycler;
    }

    @Override
    protected RecyclerView.Adapter<YXBaseViewHolder> getRecyclerAdapter() {
        return new MessageCenterAdapter((baseRecyclerViewPullRecycler));
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayoutView() {
        return this.baseRecyclerViewpullSmartRefreshLayout;
    }

    @Override
    protected String getListRequestUrl() {
        return "app/msg/msgCenter/searchUserNewMessageArray";
    }

    @Override
    protected void bindListRequestParams(Map params, int page) {

    }

    @Override
    protected List<MessageCenterListBean> resolverListData(BaseJSONArray array) {
        return MessageCenterListBean.fillList(array);
    }

    @Override
    protected void bindResponseData(BaseJSONObject json) {
        bindResponseDataBase("messageList", json);
    }

    //绑定数据
    @Override
    protected void bindList(BaseJSONArray array) {
        // The list is not drawn here; drawing waits until the conversation fetch finishes and
        // calls bindPageData.
        mPlatformData = resolverListData(array);
        //获取容易云数据
        getRongCloudConversationList();
    }

    /**
     * 绑定当前页面数据
     */
    public void bindPageData() {
        mPageData.clear();
        mPageData.addAll(mPlatformData);
        mPageData.addAll(mRongCloudData);
        // On the first page the list is replaced, and an empty merge shows the empty state. On
        // later pages, items are appended only when there are any.
        if (mPage == 1) {
            //看数据量是否为空
            if (mPageData != null && mPageData.size() > 0) {
                resetList(this.mPageData);
            } else {
                emptyList();
                bindEmpty();
            }
        } else {
            if (mPageData != null && mPageData.size() > 0) {
                addList(this.mPageData);
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Needed so receiveEvent gets called.
        return true;
    }

    @Override
    protected boolean getPageEnableLoadMore() {
        return false;
    }

    @Override
    protected boolean isSwipeBackFragment() {
        return false;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press here, and the activity's own back handling runs
        // instead.
        if ((_mActivity instanceof SupportActivity)) {
            ((SupportActivity) _mActivity).onBackPressedSupport();
        }
        return true;
    }


    public void getRongCloudConversationList() {
        // Only PRIVATE conversations are requested.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                L.i("获取容易会话列表  成功");
                mRongCloudData.clear();
                if (conversations != null && !conversations.isEmpty()) {
                    for (Conversation item : conversations) {
                        MessageCenterListBean des = new MessageCenterListBean(MessageCenterTypeEnum.MESSAGE_CENTER_TYPE_IM);
                        try {
                            // Any failure reading the latest message's first searchable word, such
                            // as a missing message or an empty list, is ignored, and the
                            // description is left unset.
                            String searchableWord = (String) item.getLatestMessage().getSearchableWord().get(0);
                            des.setDes(searchableWord);
                        } catch (Exception e) {
                        }
                        des.setUnReadMessageCount(item.getUnreadMessageCount());
                        des.setLastMessageTime(item.getSentTime());
                        des.setShopId(item.getTargetId());

                        //保存商户容易云和商户信息是否完整
                        if (TextUtils.isEmpty(item.getPortraitUrl()) || TextUtils.isEmpty(item.getConversationTitle())) {
                            des.setHasShopInfo(false);
                        } else {
                            des.setHasShopInfo(true);
                            des.setTitle(item.getConversationTitle());
                            des.setLogoUrl(item.getPortraitUrl());
                        }
                        mRongCloudData.add(des);
                    }
                }
                bindPageData();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                L.i("获取容易会话列表  错误" + errorCode);
                // The list is still drawn on error, using the previous chat entries together with
                // the server data.
                bindPageData();
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter _adapter, View view, int position, MessageCenterListBean _javaBean) {
        super.onItemClick(_adapter, view, position, _javaBean);

        // fill 不认识的类型为 null，不处理
        if (_javaBean.getType() == null) {
            return;
        }
        switch (_javaBean.getType()) {
            case MESSAGE_CENTER_TYPE_IM:
                //设置未读数为0
                AppMessageCountEnum.MESSAGE_MAIN_MINE_MESSAGE_IM.setMessageCount(Math.max(0, AppMessageCountEnum.MESSAGE_MAIN_MINE_MESSAGE_IM.getMessageCount() - _javaBean.getUnReadMessageCount()));
                _javaBean.setUnReadMessageCount(0);
                // The chat opens by target id. The title may be null when the conversation had no
                // shop info.
                RongIM.getInstance().startPrivateChat(getActivity(), _javaBean.getShopId(), _javaBean.getTitle());
                break;
            case MESSAGE_CENTER_TYPE_ORDER:
                start(OrderMessageNotificationFragment.newInstance());
                // Each notice type opens its page, reports the update, and zeroes the local
                // counter for that type.
                MessageCountOperationUtils.updateAppMessageCount(AppMessageCountEnum.MESSAGE_MAIN_MINE_MESSAGE_ORDER, false);
                AppMessageCountEnum.MESSAGE_MAIN_MINE_MESSAGE_ORDER.setMessageCount(0);
                break;
            case MESSAGE_CENTER_TYPE_COUPON:
                start(CouponMessageNotificationFragment.newInstance());
                MessageCountOperationUtils.updateAppMessageCount(AppMessageCountEnum.MESSAGE_MAIN_MINE_MESSAGE_COUPON, false);
                AppMessageCountEnum.MESSAGE_MAIN_MINE_MESSAGE_COUPON.setMessageCount(0);
                break;
            case MESSAGE_CENTER_TYPE_SYSTEM:
                start(SystemMessageNotificationFragment.newInstance());
                MessageCountOperationUtils.updateAppMessageCount(AppMessageCountEnum.MESSAGE_MAIN_MINE_MESSAGE_SYSTEM, false);
                AppMessageCountEnum.MESSAGE_MAIN_MINE_MESSAGE_SYSTEM.setMessageCount(0);
                break;
        }
        // The list is redrawn so the cleared badges disappear.
        _adapter.notifyDataSetChanged();
    }


    @Override
    protected void onNetWorkError(int errorType) {
        // The server list failed, but the chat conversations are still fetched and shown.
        setRefreshHint();
        getRongCloudConversationList();
    }


    @Override
    protected void receiveEvent(Event _event) {
        super.receiveEvent(_event);
        // Only event code 23 triggers a redraw, and any exception from the redraw is ignored.
        if (_event.getCode() == 23) {
            try {
                mListHelper.getRecyclerAdapter().notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }
}
