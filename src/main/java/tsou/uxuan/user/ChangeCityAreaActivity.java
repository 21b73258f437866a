/*
 * Shows a city picker whose list is fetched from the server, sorted by pinyin and navigated with a
 * letter side bar, in one of two modes set by a boolean intent extra. In partner-application mode
 * the title replaces the search box, there is no header row, and a tapped city goes back to the
 * caller through setResult. Otherwise a header row shows the current city and a three-column grid
 * of its areas, which a Baidu GPS fix can re-resolve, and each choice is broadcast as an event
 * with id 2 before the screen closes. Every resume reloads the full city list, and a keyword
 * search replaces it with server-side results.
 */
package tsou.uxuan.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.adapter.recycler.HomeCityAreaAdapter;
import tsou.uxuan.user.baidu.BaiDuLocationService;
import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.baidu.LocationCallBackListener;
import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.CheckGpsToAreaBean;
import tsou.uxuan.user.bean.SelectCityArrayListBean;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.EventBusUtil;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.sortlist.CharacterParser;
import tsou.uxuan.user.sortlist.PinyinComparator;
import tsou.uxuan.user.sortlist.SideBar;
import tsou.uxuan.user.sortlist.SortAdapter;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YxDrawableUtils;

/** 城市选择页面Activity */

public class ChangeCityAreaActivity extends TsouActivity implements View.OnClickListener
{
	private ListView sortListView;
	private SideBar sideBar;
	private RoundTextView dialog;
	private SortAdapter adapter;
	private CharacterParser characterParser;
	private PinyinComparator pinyinComparator;
	/**
	 * Label in the header row; its tag holds the CheckGpsToAreaBean whose city code and name the
	 * header click handlers read.
	 */
	private TextView location_city;
	/**
	 * Last fully loaded and sorted city list; each successful fetch replaces the reference rather
	 * than mutating it, and filterData filters from it.
	 */
	private List<SelectCityArrayListBean> SourceDateList = new ArrayList<>();
	private boolean mIsApplyPartnerCity; //是否是申请合伙人城市界面选择
	private HomeCityAreaAdapter homeCityAreaAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before initView, because initView uses it to choose between title and search box
		// and to decide whether to add the header row.
		mIsApplyPartnerCity =  getIntent().getBooleanExtra("BOOLEAN",false);
		setContentView(R.layout.activity_change_city_area);
		initView();
	}

	/**
	 * Filters locally: empty text keeps the whole list; otherwise a city matches when its name
	 * contains the text or the string characterParser.getSelling returns for the name starts with
	 * it.
	 */
	private void filterData(String filterStr)
	{
		List<SelectCityArrayListBean> filterDateList = new ArrayList<>();

		if (TextUtils.isEmpty(filterStr)) {
			// The source list itself is used here, not a copy, so the sort below reorders
			// SourceDateList in place.
			filterDateList = SourceDateList;
		} else {
			filterDateList.clear();
			for (SelectCityArrayListBean bean : SourceDateList) {
				String name = bean.getCityName();
				if (name.indexOf(filterStr.toString()) != -1
						|| characterParser.getSelling(name).startsWith(filterStr.toString())) {
					filterDateList.add(bean);
				}
			}
		}
		if(filterDateList==null){
			return;
		}

		// 根据a-z进行排序
		try {
			Collections.sort(filterDateList, pinyinComparator);
		}catch (Exception e){

		}
		adapter.resetList(filterDateList);
	}

	/** 关键字data */
	private void getSearchDataList(String areaName) {

		showProgress();
		// Keyword search against the same endpoint as AdapterRefresh, with an areaName parameter;
		// the empty keyword sent when the search box is cleared reloads the full list.
		OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/other/sign/selectSysCityList",
				new OkHttpClientManager.ResultCallback<BaseJSONArray>() {
					@Override
					public void onError(int httpStatusCode, Request request) {
						hideProgress();
						adapter.emptyList();
					}

					@Override
					public void onResponse(BaseJSONArray jsonArray) {
						hideProgress();

						List<SelectCityArrayListBean> lsit = SelectCityArrayListBean.fillList(jsonArray);

						// An empty result clears the visible list but leaves SourceDateList
						// holding the previous cities, unlike AdapterRefresh, which also accepts
						// an empty list.
						if(lsit != null && lsit.size() > 0) {
							SourceDateList = lsit;
							// 根据a-z进行排序源数据
							Collections.sort(SourceDateList, pinyinComparator);
							adapter.resetList(SourceDateList);
						}else {
							adapter.emptyList();
						}
					}
				}, new OkHttpClientManager.Param("areaName", areaName));
	}

	private void initView() {
		mMainTitleView.setVisibility(View.GONE);
		mMainSearchRelativeLayout.setVisibility(View.VISIBLE);
		mMainSearchEditText.setHint(R.string.please_input_city_key);

		// Partner mode hides the search box, so that mode has no keyword search.
		if(mIsApplyPartnerCity){
			mMainTitleView.setVisibility(View.VISIBLE);
			mMainSearchRelativeLayout.setVisibility(View.GONE);
			mMainTitleView.setText("意向城市");
		}

		
		// Both are created before onResume triggers the first fetch, whose callback sorts with
		// pinyinComparator.
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();

		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (RoundTextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialog);

		// The listener reads adapter and sortListView, which are assigned further down; it runs
		// only on later touches, after initView has finished.
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = adapter.getPositionForSection(s.charAt(0));
				// Without a header, adapter and list positions match; with the header at list row
				// 0, a section starting at adapter position 5 is list row 6, and -1 means the
				// letter has no cities, so nothing scrolls.
				if(mIsApplyPartnerCity){//申请合伙人城市
					sortListView.setSelection(position);
				}else{//首页选择城市
					if(s.equals("当前")){
						sortListView.setSelection(0);
					}else{
						if (position != -1) {
							sortListView.setSelection(position + 1);//去掉头的
						}
					}
				}

			}
		});

		sortListView = (ListView) findViewById(R.id.country_lvcountry);
		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				VdsAgent.onItemClick(this, adapterView, view, position, id);
				try {
					if(!mIsApplyPartnerCity){
						// Converts a list row to an adapter index past the header, so list row 1
						// becomes adapter item 0.
						position = position - 1;
					}
					SelectCityArrayListBean cityArrayListBean = (SelectCityArrayListBean) adapter.getItem(position);
					if(cityArrayListBean!=null){
						// Hands the chosen city back under the extras citycode and cityname with
						// RESULT_OK.
						if(mIsApplyPartnerCity){//申请合伙人页面的返回数据
							Intent intent = new Intent();
							intent.putExtra("citycode",cityArrayListBean.getCityCode());
							intent.putExtra("cityname",cityArrayListBean.getCityName());
							setResult(RESULT_OK, intent);
							finish();
						}else{
							OnSelectAreaBea(cityArrayListBean.getCityCode(), cityArrayListBean.getCityName());
						}
					}
				}catch (Exception e){}
			}
		});

		adapter = new SortAdapter(this);

		mMainSearchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only a change that leaves the box empty fetches anything; non-empty text waits
				// for the search action below.
				if(android.text.TextUtils.isEmpty(mMainSearchEditText.getText().toString())){
					getSearchDataList("");
				}
			}
		});

		mMainSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				// Fires on the IME search action or on the key-up of Enter; returning true
				// consumes every editor action, including those that are ignored.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					if(!android.text.TextUtils.isEmpty(v.getText().toString())){
						getSearchDataList(v.getText().toString());
					}
				}
				return true;
			}
		});

		// The header is added before setAdapter, an order ListView required before API 19.
		if(!mIsApplyPartnerCity){
			//设置"当前城市"头部Item
			sortListView.addHeaderView(getListHeaderView());
		}
		sortListView.setAdapter(adapter);
		sortListView.setDivider(null);
	}

	/**
	 * Compares the picked code with the stored home area code, so a code equal to it just closes
	 * the screen. Otherwise it sends an event with id 2 whose city code and area code are both the
	 * picked code.
	 */
	public void OnSelectAreaBea(String areacode, String areaName) {
		//如果不是当前的区域code 就发送事件
		if (!TextUtils.equals(areacode, Utils.getHomeAreaCode())) {
			SelectCityArrayListBean bean = new SelectCityArrayListBean();
			bean.setCityCode(areacode);
			bean.setCityName(areaName);
			bean.setAreaCode(areacode);
			Event<SelectCityArrayListBean> event = new Event<>(2, bean);
			EventBusUtil.sendEvent(event);
		}
		finish();
	}

	private void startGPS() {
		showProgress();
		// Success is decided by BaiDuUtils.isIsHasSuccessLocation rather than the callback
		// argument. On success, CheckGps takes over and hides the progress view when its request
		// ends.
		BaiDuLocationService.getInstance().start(this, new LocationCallBackListener() {
			@Override
			public void onLocationCallback(Boolean isSuccess) {
				if (BaiDuUtils.isIsHasSuccessLocation()) {
					CheckGps(String.valueOf(BaiDuUtils.getLatitude()), String.valueOf(BaiDuUtils.getLongitude()));
				} else {
					hideProgress();
				}
			}
		});
		
	}

	/**
	 * Resolves coordinates to a city on the server and, on a non-null result, stores it as the
	 * header label's tag and text. It then reloads the area grid for that city, so later header
	 * taps use the GPS city.
	 */
	public void CheckGps(final String lat, final String lng) {
		Map<String, String> maps = new HashMap<>();
		maps.put("lat", lat);
		maps.put("lng", lng);
		OkHttpClientManager.getInstance(this).postAsyn("app/other/sign/getCurrentAddressCity", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
			@Override
			public void onError(int httpStatusCode, Request request) {
				hideProgress();
			}

			@Override
			public void onResponse(BaseJSONObject jSONObject) {
				hideProgress();
				CheckGpsToAreaBean areaBea = CheckGpsToAreaBean.fill(jSONObject);
				if(areaBea != null){
					String cityName = areaBea.getCityName();
					location_city.setTag(areaBea);
					location_city.setText(cityName);
					getAreaList(areaBea.getCityCode());
				}

			}
		}, maps);
	}

	/**
	 * Loads the full city list without parameters; a null result or an error leaves the current
	 * list showing.
	 */
	public void AdapterRefresh() {
		showProgress();
		OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/other/sign/selectSysCityList",
				new OkHttpClientManager.ResultCallback<BaseJSONArray>() {
					@Override
					public void onError(int httpStatusCode, Request request) {
						hideProgress();
					}

					@Override
					public void onResponse(BaseJSONArray jSONArray) {
						hideProgress();
						List<SelectCityArrayListBean> lsit = SelectCityArrayListBean.fillList(jSONArray);
						if(lsit != null) {
							SourceDateList = lsit;
							// 根据a-z进行排序源数据
							Collections.sort(SourceDateList, pinyinComparator);
							adapter.resetList(SourceDateList);
						}
					}
				});
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		switch (view.getId()) {
			case R.id.includeMainTitle_Tv_back:
				finish();
				setResult(RESULT_CANCELED);
				break;
			default:
				break;
		}
	}



	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning to this screen replaces any keyword results with the
		// full list.
		AdapterRefresh();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * 填充ListView内容是设置ListView显示的高度
	 * 
	 * @param listView
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds one divider between each pair of items, so three 40-pixel items with a 1-pixel
		// divider give 120 + 2 = 122.
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	/**
	 * 用于ListView头部的布局，这里主要显示”当前城市“及其区域
	 * @return
	 */
	public View getListHeaderView(){
		// Builds the header from the sort-list item layout. The label's tag is seeded from the
		// stored home city and area, so tapping it works before any GPS fix.
		View convertView = View.inflate(mContext, R.layout.view_layout_sortlist, null);
		TextView tvCatalog = (TextView) convertView.findViewById(R.id.catalog);
		tvCatalog.setText("当前城市");
		location_city = (TextView) convertView.findViewById(R.id.title);
		location_city.setText(Utils.getHomeCityName());

		CheckGpsToAreaBean areaBea1 = new CheckGpsToAreaBean();
		areaBea1.setCityCode(Utils.getHomeCityCode());
		areaBea1.setCityName(Utils.getHomeCityName());
		areaBea1.setAreaCode(Utils.getHomeAreaCode());
		areaBea1.setAreaName(Utils.getHomeAreaName());
		location_city.setTag(areaBea1);

		RecyclerView recyclerView = (RecyclerView) convertView.findViewById(R.id.item_sortlist_recyclerView);
		//1 创建layoutManger
		GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
		//定义为网格状，每行三个
		recyclerView.setVisibility(View.VISIBLE);
		//2 设置layoutManger
		recyclerView.setLayoutManager(layoutManager);
		//RecyclerView的每个Item的间隔
		recyclerView.addItemDecoration(YxDrawableUtils.getRecyclerViewGridOffsetsDivider(12));
		//3 创建Adapter
		homeCityAreaAdapter = new HomeCityAreaAdapter(recyclerView, R.layout.item_signle_roundtextview);
		//4 recyclerView设置数据
		getAreaList(Utils.getHomeCityCode());
		// 点击切换区域
		homeCityAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				SelectCityArrayListBean item = (SelectCityArrayListBean) homeCityAreaAdapter.getItem(position);
				// Only areas flagged open can be chosen; the rest only show a toast.
				if (item != null && item.getIsOpen()) {

					//发送EventBus
					SelectCityArrayListBean bean = new SelectCityArrayListBean();
					// The city comes from the label's tag, either the stored home city or the last
					// GPS result, and the area code comes from the grid item's city-code field.
					// Unlike OnSelectAreaBea, this sends the event even when the area is
					// unchanged.
					CheckGpsToAreaBean tag = (CheckGpsToAreaBean) location_city.getTag();
					bean.setCityName(tag.getCityName());
					bean.setCityCode(tag.getCityCode());

					bean.setAreaCode(item.getCityCode());

					Event<SelectCityArrayListBean> event = new Event<>(2, bean);
					EventBusUtil.sendEvent(event);
					finish();
				} else {
					showToast("该区暂未开通");
				}
			}
		});

		//GPS定位刷新
		convertView.findViewById(R.id.item_sortlist_location_load).setVisibility(View.VISIBLE);
		convertView.findViewById(R.id.item_sortlist_location_load).setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				startGPS();
			}
		});

		location_city.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				CheckGpsToAreaBean areaBea = (CheckGpsToAreaBean) view.getTag();
				if(areaBea != null){
					OnSelectAreaBea(areaBea.getCityCode(), areaBea.getCityName());
				}else{
					showToast("定位城市匹配错误");
				}
			}
		});

		return convertView;
	}

	/**
	 * Fetches a city's areas from the same endpoint as the city list, passing cityCode. Errors are
	 * ignored, so the grid keeps its previous data.
	 */
	public void getAreaList(String cityCode) {
		OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/other/sign/selectSysCityList",
				new OkHttpClientManager.ResultCallback<BaseJSONArray>() {
					@Override
					public void onError(int httpStatusCode, Request request) {

					}

					@Override
					public void onResponse(BaseJSONArray jSONArray) {
						List<SelectCityArrayListBean> lsit = SelectCityArrayListBean.fillList(jSONArray);
						// homeCityAreaAdapter is created only with the header row, so without the
						// header it stays null and the response is dropped.
						if (homeCityAreaAdapter != null) {
							homeCityAreaAdapter.setNewData(lsit);
						}
					}
				}, new OkHttpClientManager.Param("cityCode", cityCode));
	}

}
