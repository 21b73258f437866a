/*
 * Shows the user's invite code, the number of friends invited and a list of those friends. It lets
 * the user share an invite link to WeChat, WeChat Moments, QQ, Qzone and Sina Weibo, or show the
 * link as a QR code that can be saved. One request to app/user/2.0/getMyInviteCode fills
 * everything: bindResponseData stores the code in the shared code field, writes it and the count
 * into the header views, and hands the userList array to the base list binding. Every share action
 * reads code, and while it is empty a click only shows an error toast and reloads.
 */
package tsou.uxuan.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.WriterException;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.MyInviteListAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.bean.UserInfo;
import tsou.uxuan.user.config.NetworkConstant;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.UIResize;
import tsou.uxuan.user.util.UmengShareUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXFileUtils;
import tsou.uxuan.user.util.dialog.BottomSheetDialogUtils;
import tsou.uxuan.user.widget.LoadingSwitcherView;

/**
 * 我的邀请界面
 */

public class MineInviteActivity extends BaseSmartLayoutRefreshActivity<UserInfo> {

	/**
	 * Set by ButterKnife.bind in onCreate; getRecyclerView and getSmartRefreshLayoutView hand
	 * these fields to the base class.
	 */
	@BindView(R.id.baseRecyclerViewPull_recycler)
	RecyclerView baseRecyclerViewPullRecycler;
	@BindView(R.id.baseRecyclerViewpull_smartRefreshLayout)
	SmartRefreshLayout baseRecyclerViewpullSmartRefreshLayout;
	/**
	 * Header views are assigned only in getListHeaderView, and bindResponseData writes to
	 * tv_inviteCount and tv_invite_code, so the header must be built before a response is bound.
	 */
	private TextView tv_inviteCount;
	private Button bt_sina_weibo;
	private RelativeLayout rl_invite_code;
	private TextView tv_invite_code;
	private Button bt_longclick_copy;
	private Button bt_wx, bt_wx_circle, bt_qq, bt_qq_zone, bt_qrcode;
	/**
	 * Kept so the close icon inside the QR view can dismiss the dialog that shows it.
	 */
	private Dialog mShareDialog;
	/**
	 * Invite code from the last response; it starts empty, and every share button treats empty as
	 * not loaded yet.
	 */
	private String code = "";
	/**
	 * Last generated QR image; the save button does nothing while this is null.
	 */
	private Bitmap qrcodeBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_smartrefresh_recycler);
		ButterKnife.bind(this);
		// Runs after ButterKnife.bind, so the fields returned by getRecyclerView and
		// getSmartRefreshLayoutView are already set.
		initThisView();
	}

	@Override
	protected void rightViewClickTwo() {
		super.rightViewClickTwo();
		// Opens the invite rules page from the H5 host in the web view screen.
		IntentUtils.gotoWebViewShowDetailActivityIsDefault(mActivity, "邀请规则", NetworkConstant.sPortWebH5Serve() + "app/guizhe.html");
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		int id = view.getId();
		// Built before the switch so every case shares one link; with code AB12 the link ends in
		// index.html#/share/main?code=AB12. It is built even when code is empty, which is why each
		// share case checks code first.
		String webUrl = NetworkConstant.sPortWebH5Serve() + "index.html#/share/main?code=" + code;
		switch (id) {
			case R.id.bt_wx: {
				// With no code yet, the user gets a toast, a progress indicator and a fresh
				// request instead of a link with an empty code; the same guard repeats in every
				// share case below.
				if (TextUtils.isEmpty(code)) {
					showToast(getString(R.string.invite_code_erroe));
					showProgress();
					onRefresh();
					return;
				}
				UmengShareUtils.shareUserInviteMedia(UmengShareUtils.AppShareTypeEnum.SHARE_TYPE_MINE_INVITE, mActivity,
						SHARE_MEDIA.WEIXIN, webUrl);
				break;
			}
			case R.id.bt_wx_circle: {
				if (TextUtils.isEmpty(code)) {
					showToast(getString(R.string.invite_code_erroe));
					showProgress();
					onRefresh();
					return;
				}
				UmengShareUtils.shareUserInviteMedia(UmengShareUtils.AppShareTypeEnum.SHARE_TYPE_MINE_INVITE, mActivity,
						SHARE_MEDIA.WEIXIN_CIRCLE, webUrl);
				break;
			}
			case R.id.bt_QQ: {
				if (TextUtils.isEmpty(code)) {
					showToast(getString(R.string.invite_code_erroe));
					showProgress();
					onRefresh();
					return;
				}
				UmengShareUtils.shareUserInviteMedia(UmengShareUtils.AppShareTypeEnum.SHARE_TYPE_MINE_INVITE, mActivity,
						SHARE_MEDIA.QQ, webUrl);
				break;
			}
			case R.id.bt_QQ_zone: {
				if (TextUtils.isEmpty(code)) {
					showToast(getString(R.string.invite_code_erroe));
					showProgress();
					onRefresh();
					return;
				}
				UmengShareUtils.shareUserInviteMedia(UmengShareUtils.AppShareTypeEnum.SHARE_TYPE_MINE_INVITE, mActivity,
						SHARE_MEDIA.QZONE, webUrl);
				break;
			}
			case R.id.bt_QRcode: {
				if (TextUtils.isEmpty(code)) {
					showToast(getString(R.string.invite_code_erroe));
					showProgress();
					onRefresh();
					return;
				}
				int PANIC_BUYING_SHARE = (int) (550);
				// The dialog content, including the QR bitmap, is built before the sheet appears;
				// 550 is passed unchanged to showViewSheet.
				mShareDialog = BottomSheetDialogUtils.showViewSheet(mActivity, Gravity.CENTER, CreateShareQrcodeView(webUrl),
						PANIC_BUYING_SHARE, null);
				break;
			}
			case R.id.bt_sina_weibo: {
				if (TextUtils.isEmpty(code)) {
					showToast(getString(R.string.invite_code_erroe));
					showProgress();
					onRefresh();
					return;
				}
				UmengShareUtils.shareUserInviteMedia(UmengShareUtils.AppShareTypeEnum.SHARE_TYPE_MINE_INVITE, mActivity,
						SHARE_MEDIA.SINA, webUrl);
				break;
			}
			case R.id.save_pictures: {
				// Nothing can be saved until SetQrcode has produced a bitmap.
				if (qrcodeBitmap == null) {
					return;
				}
				// The file name is the user name plus a fixed suffix.
				YXFileUtils.saveBitmap(mContext, qrcodeBitmap, Utils.getUserName() + "_YOU选邀请码");
				break;
			}
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result to UMShareAPI so the share SDK can complete shares that come back
		// through onActivityResult.
		UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 构造二维码分享视图
	 *
	 * @param webUrl 邀请链接
	 */
	private View CreateShareQrcodeView(String webUrl) {
		View shareQrcodeItemView = View.inflate(mContext, R.layout.view_layout_shareqrcode, null);
		ImageView img_QrcodeImg = (ImageView) shareQrcodeItemView.findViewById(R.id.img_qrcode);
		LoadingSwitcherView loadingSwitcherView = (LoadingSwitcherView) shareQrcodeItemView.findViewById(R.id.xloading_view);
		ImageView img_top_delete = (ImageView) shareQrcodeItemView.findViewById(R.id.img_top_delete);
		Button save_pictures = (Button) shareQrcodeItemView.findViewById(R.id.save_pictures);
		// The save button uses the activity's own onClick, which handles R.id.save_pictures.
		save_pictures.setOnClickListener(this);
		UIResize.setLinearResizeUI(loadingSwitcherView, 450, 400);
		UIResize.setFrameResizeUI(img_QrcodeImg, 430, 380);
		// Generates the bitmap synchronously; null fills the bitmap parameter, which SetQrcode
		// does not read.
		SetQrcode(loadingSwitcherView, img_QrcodeImg, null, webUrl);
		img_top_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				// mShareDialog is assigned only after this view has been built, so it is checked
				// before dismissing.
				if (mShareDialog != null) {
					mShareDialog.dismiss();
				}
			}
		});
		return shareQrcodeItemView;
	}

	/**
	 * 设置二维码
	 *
	 * @param loadingSwitcherView 加载圈
	 * @param img_QrcodeImg       二维码
	 * @param bitmap              未使用
	 * @param wap_share           链接
	 */
	public void SetQrcode(LoadingSwitcherView loadingSwitcherView, ImageView img_QrcodeImg, Bitmap bitmap,
	                      String wap_share) {
		try {
			// Encodes the link as a QR bitmap and keeps it in qrcodeBitmap for the save button.
			qrcodeBitmap = Utils.Create2DCode(wap_share);
			img_QrcodeImg.setImageBitmap(qrcodeBitmap);
			loadingSwitcherView.loadSuccess();
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	public void initThisView() {
		// The title and the right-side rules action are set before super.initView().
		mMainTitleView.setText("邀请有奖");
		mMainRightView2.setVisibility(View.VISIBLE);
		mMainRightView2.setText("邀请规则");
		super.initView();
		// getListHeaderView creates the header views and their listeners, and this is the only
		// call to it.
		mListHelper.getRecyclerAdapter().addHeaderView(getListHeaderView());
		// Passing true keeps the header shown together with the empty view, so the code and share
		// buttons remain when userList is empty.
		mListHelper.getRecyclerAdapter().setHeaderAndEmpty(true);
	}

	@Override
	protected RecyclerView getRecyclerView() {
		return baseRecyclerViewPullRecycler;
	}

	@Override
	protected BaseRecyclerAdapter<UserInfo, YXBaseViewHolder> getRecyclerAdapter() {
		return new MyInviteListAdapter(baseRecyclerViewPullRecycler, R.layout.item_myinvite_persion);
	}

	@Override
	protected SmartRefreshLayout getSmartRefreshLayoutView() {
		return baseRecyclerViewpullSmartRefreshLayout;
	}

	@Override
	protected String getListRequestUrl() {
		// This one endpoint returns the invite code, the invited count and the invited user list.
		return "app/user/2.0/getMyInviteCode";
	}

	@Override
	protected List<UserInfo> resolverListData(BaseJSONArray jsonArray) {
		return UserInfo.fillList(jsonArray);
	}

	/**
	 * No extra request parameters are needed.
	 */
	@Override
	protected void bindListRequestParams(Map params, int mPage) {
	}

	@Override
	protected void bindResponseData(BaseJSONObject baseJsonObject) {
		// Overwrites the shared code field, which every share button and the copy action read.
		code = baseJsonObject.optBaseJSONObject("userInfo").optString("user_code");
		String userCount = baseJsonObject.optString("userCount");
		tv_invite_code.setText(code);
		// userCount is shown exactly as received.
		tv_inviteCount.setText("已邀请好友" + userCount + "人");
		// The invited users come from the userList array of the same response.
		bindResponseDataBase("userList", baseJsonObject);
	}

	@Override
	protected boolean getEnableLoadMore() {
		// Load more and pull to refresh are both off; the list reloads only through onRefresh, for
		// example when a share is tried without a code.
		return false;
	}

	@Override
	protected boolean getEnableRefresh() {
		return false;
	}

	public View getListHeaderView() {
		View view = View.inflate(mActivity, R.layout.layout_invitelistheader, null);
		bt_wx = (Button) view.findViewById(R.id.bt_wx);
		bt_wx_circle = (Button) view.findViewById(R.id.bt_wx_circle);
		bt_qq = (Button) view.findViewById(R.id.bt_QQ);
		bt_qq_zone = (Button) view.findViewById(R.id.bt_QQ_zone);
		bt_qrcode = (Button) view.findViewById(R.id.bt_QRcode);
		tv_inviteCount = (TextView) view.findViewById(R.id.tv_invite_count);
		rl_invite_code = (RelativeLayout) view.findViewById(R.id.rl_invite_code);
		tv_invite_code = (TextView) view.findViewById(R.id.tv_invite_code);
		bt_longclick_copy = (Button) view.findViewById(R.id.bt_longclick_copy);
		bt_sina_weibo = (Button) view.findViewById(R.id.bt_sina_weibo);

		bt_wx.setOnClickListener(MineInviteActivity.this);
		bt_wx_circle.setOnClickListener(MineInviteActivity.this);
		bt_qq.setOnClickListener(MineInviteActivity.this);
		bt_qq_zone.setOnClickListener(MineInviteActivity.this);
		bt_qrcode.setOnClickListener(MineInviteActivity.this);
		bt_sina_weibo.setOnClickListener(MineInviteActivity.this);
		((View) rl_invite_code.getParent()).getLayoutParams().width = (int) (700 * StaticConstant.scaleRate_W);
		UIResize.setLinearResizeUI(rl_invite_code, 650, 325);
		UIResize.setRelativeResizeUI(bt_longclick_copy, 650, 217);
		ViewGroup.MarginLayoutParams inv = (ViewGroup.MarginLayoutParams) tv_invite_code.getLayoutParams();
		// The margins place the code text inside the resized card, using the same scale factor.
		inv.leftMargin = (int) (75 * StaticConstant.scaleRate_W);
		inv.topMargin = (int) (113 * StaticConstant.scaleRate_W);

		// Copying happens only on a long press, and only once a code has loaded; returning false
		// leaves the long press unconsumed.
		bt_longclick_copy.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				if (!TextUtils.isEmpty(code)) {
					Utils.copy(code, mActivity, "邀请码已复制到剪切板");
				}
				return false;
			}
		});
		return view;
	}
}
