/*
 * Base for the app's fragments. It inflates the subclass layout, wrapped for swipe-back unless
 * disabled, binds views with ButterKnife, and looks up an optional shared title bar and loading
 * switcher by id. It then calls initData and initView, in that order. It registers with
 * LoginListenerManager in onCreate, and with EventBus when isRegisterEventBus says so, and undoes
 * both in onDestroy. Title clicks, EventBus events, login callbacks and loading-state requests are
 * funnelled into empty or default hooks that subclasses override.
 */
package tsou.uxuan.user.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Map;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tsou.uxuan.user.R;
import tsou.uxuan.user.common.LoginListenerManager;
import tsou.uxuan.user.common.OnUserStatusListener;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.EventBusUtil;
import tsou.uxuan.user.event.IEventCode;
import tsou.uxuan.user.okhttp.IYXFieldConstants;
import tsou.uxuan.user.okhttp.IYXuanFieldConstants;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.ToastShow;
import tsou.uxuan.user.util.dialog.CustomDialog;
import tsou.uxuan.user.view.MessageCountView;
import tsou.uxuan.user.widget.LoadingSwitcherView;

public abstract class BaseFragment extends SwipeBackFragment implements View.OnClickListener, IEventCode
        , IYXuanFieldConstants, IYXFieldConstants, LoadingSwitcherView.OnLoadListener, OnUserStatusListener {
	protected ToastShow mToastShow;
	protected Map mNetRequestParams = new WeakHashMap();
	protected RelativeLayout fragmentMainTitle;
	protected RelativeLayout fragmentMainTitleRlSearch;
	protected TextView fragmentMainTitleLeftFinish;
	protected MessageCountView fragmentMainTvMessageCountRightRight;
	protected View fragmentMainViewBottomLine;
	protected int mPage = 1;
	protected View mRootView;
	protected EditText fragmentMainTitleSeachEdit;
	protected ImageView fragmentMainTitleImageVoice;
	private Unbinder unbinder;
	protected LoadingSwitcherView fragmentContentLoadingSwitcherView;
	protected TextView fragmentMaintTvLeft;
	protected TextView fragmentMaintTvCenter;
	protected TextView fragmentMaintTvRight;
	/**
	 * Bound to the looper of the thread that constructs the fragment.
	 */
	protected Handler mHandler = new Handler();


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isRegisterEventBus must return the same value here and in onDestroy, or registration and
		// unregistration get out of step.
		if (isRegisterEventBus()) {
			EventBusUtil.register(this);
		}
		// Paired with remove in onDestroy so login callbacks stop once the fragment is destroyed.
		LoginListenerManager.getInstance().add(this);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// mRootView keeps the inflated layout itself; when swipe-back is on, the view handed to
		// the framework is the wrapper from attachToSwipeBack, not mRootView.
		mRootView = inflater.inflate(getLayoutId(), container, false);
		if (isSwipeBackFragment()) {
			return attachToSwipeBack(mRootView);
		}
		return mRootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A binding failure is only logged, leaving unbinder null; onDestroy checks for that
		// before unbinding.
		try {
			unbinder = ButterKnife.bind(this, view);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		// Title views are looked up before initData and initView, so both hooks can use them; each
		// is null if the layout lacks that id.
		getTopView(view);
		initData();
		initView();
	}


	@LayoutRes
	protected abstract int getLayoutId();

	protected boolean isRegisterEventBus() {
		return false;
	}

	/**
	 * 是否可滑动返回
	 */
	protected boolean isSwipeBackFragment() {
		return true;
	}

	protected void initView() {}

	protected void initData() {}


	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so a subclass that turns swipe-back off must do so after this call.
		setSwipeBackEnable(true);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// showToast relies on this helper, so it only works once the fragment has been attached.
		mToastShow = ToastShow.getInstance();
	}

	/**
	 * Each lookup may return null because a layout includes only some of these ids, so listeners
	 * are attached only to views that exist. Clicks on them reach onClick, and the loading
	 * switcher's reload reaches onLoad.
	 */
	public void getTopView(View view) {
		try {
			fragmentMaintTvLeft = (TextView) view.findViewById(R.id.includeMainTitle_Tv_back);
			fragmentMaintTvCenter = (TextView) view.findViewById(R.id.includeMainTitle_Tv_title);
			fragmentMainTitleLeftFinish = (TextView) view.findViewById(R.id.includeMainTitle_Tv_leftFinish);
			fragmentMainViewBottomLine = view.findViewById(R.id.includeMainTitle_view_bottomLine);
			fragmentMainTitleSeachEdit = (EditText) view.findViewById(R.id.mainhome_seach);
			fragmentMainTitleImageVoice = (ImageView) view.findViewById(R.id.img_seacher_voice);
			fragmentMainTitleRlSearch = (RelativeLayout) view.findViewById(R.id.rl_mainhome_search);
			fragmentMaintTvRight = (TextView) view.findViewById(R.id.includeMainTitle_Tv_rightRight);
			fragmentMainTitle = (RelativeLayout) view.findViewById(R.id.includeLayout_main_title);
			fragmentMainTvMessageCountRightRight = (MessageCountView) view.findViewById(R.id.includeMainTitle_messageCount_rightRight);
			fragmentContentLoadingSwitcherView = (LoadingSwitcherView) view.findViewById(R.id.fragmentContent_loadingSwitcherView);
			if (fragmentMainTitleSeachEdit != null) {
				fragmentMainTitleSeachEdit.setOnClickListener(this);
			}
			if (fragmentMaintTvLeft != null) {
				fragmentMaintTvLeft.setOnClickListener(this);
			}
			if (fragmentMaintTvRight != null) {
				fragmentMaintTvRight.setOnClickListener(this);
			}
			if (fragmentContentLoadingSwitcherView != null) {
				fragmentContentLoadingSwitcherView.setOnLoadListener(this);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(isRegisterEventBus()){
			L.i("fragment onDestroy eventBus unregister");
			EventBusUtil.unregister(this);
		}
		// Hides any progress dialog left from startProgressDialog so it does not outlive the
		// fragment.
		stopProgressDialog();
		if (unbinder != null) {
			unbinder.unbind();
		}
		LoginListenerManager.getInstance().remove(this);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// Routes by view id: the back and right title views go to overridable hooks, and the
		// search field opens the global search screen. Other ids fall through without action here.
		switch (v.getId()) {
			case R.id.includeMainTitle_Tv_back:
				onFragmentMainTvLeftClick();
				break;
			case R.id.includeMainTitle_Tv_rightRight:
				onFragmentMainTvRightClick();
				break;
			case R.id.mainhome_seach:
				IntentUtils.gotoGlobalSearchActivity(_mActivity, false);
				break;
			default:
				break;
		}
	}

	protected void onFragmentMainTvRightClick() {}

	/**
	 * By default the back title acts like the back key, so a subclass overriding
	 * onBackPressedSupport changes both.
	 */
	protected void onFragmentMainTvLeftClick() {
		onBackPressedSupport();
	}

	public void showToast(String message) {
		mToastShow.show(message);
	}

	/**
	 * Finishes the whole host activity, not just this fragment; does nothing when detached.
	 */
	protected void finish() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			activity.finish();
		}
	}

	protected void netWorkRequest() {}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventBusCome(Event eventCenter) {
		// Delivered on the main thread only while registered, which needs isRegisterEventBus to
		// return true; null events are dropped before receiveEvent.
		if (eventCenter != null)
			receiveEvent(eventCenter);
	}

	//sticky 事件接受方法
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onStickyEventBusCome(Event eventCenter) {
		// Sticky events posted before registration are delivered here as soon as onCreate
		// registers the fragment.
		if (eventCenter != null)
			receiveStickyEvent(eventCenter);
	}

	protected void receiveStickyEvent(Event event) {}

	protected void receiveEvent(Event event) {}

	public void startProgressDialog() {
		CustomDialog.showProgress(_mActivity);
	}

	public void stopProgressDialog() {
		CustomDialog.hideProgress();
	}


	/**
	 * Keeps the button in step with the given fields. After any field's text changes, every field
	 * is rechecked and the button is enabled only when none is empty. For example, with one field
	 * holding text and another empty, team is false, so the button gets the gray background and
	 * stops taking clicks. The state is first set on a text change, not when this method is
	 * called.
	 */
	public void bindEditTextView(final View button, final EditText... editTexts) {
		for (EditText editText : editTexts) {
			editText.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {}

				@Override
				public void afterTextChanged(Editable s) {
					boolean team = true;
					for (EditText sEditText : editTexts) {
						if (TextUtils.isEmpty(sEditText.getText().toString())) {
							team = false;
						}
					}
					buttonStatu(button, team);
				}
			});
		}
	}

	protected void buttonStatu(View button, boolean team) {
		// Clickability and background change together: red for enabled, gray for disabled.
		button.setClickable(team);
		if (team) {
			button.setBackgroundResource(R.drawable.red_btn_states);
		} else {
			button.setBackgroundResource(R.drawable.gray_btn_states);
		}
	}

	/**
	 * Layout加载监听《自动加载》
	 */
	@Override
	public void onLoad() {
		// A load request from the switcher only puts it into the loading state; fetching data is
		// left to subclasses.
		showLoading(2);
	}

	protected void onRefresh() {}

	/**
	 * 展示设置页面状态
	 *
	 * @param state 0:失败，1：成功，2：加载中
	 */
	protected void showLoading(int state) {
		// Fragments whose layout has no loading switcher ignore every state; values other than 0,
		// 1 and 2 do nothing.
		if (fragmentContentLoadingSwitcherView == null) {
			return;
		}
		switch (state) {
			case 0:
				fragmentContentLoadingSwitcherView.loadFailed();
				break;
			case 1:
				fragmentContentLoadingSwitcherView.loadSuccess();
				break;
			case 2:
				fragmentContentLoadingSwitcherView.showLoading();
				break;
			default:
				break;
		}
	}

	/**
	 * 用户登录成功后回调
	 */
	@Override
	public void onUserLoginSuccess() {
		L.i("onUserLoginSuccess----------className = " + getClass().getSimpleName() + "----isAdded()=" + isAdded());
		// Only fragments still added to an activity refetch after login; netWorkRequest does
		// nothing unless overridden.
		if (isAdded()) {
			netWorkRequest();
		}
	}

	@Override
	public void onUserLogOut() {
		L.i("onUserLogOut----------className = " + getClass().getSimpleName() + "----isAdded()=" + isAdded());
	}
}
