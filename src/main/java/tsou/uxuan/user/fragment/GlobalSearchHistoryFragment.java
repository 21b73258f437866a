/*
 * Shows the search start screen with two word clouds: the user's saved search words and hot
 * searches fetched for the home area. onActivityCreated builds both adapters and their click
 * listeners, fills the local cloud from the local database and starts the hot search request. A
 * tap on either cloud hands the word to the host GlobalSearchActivity to run the search. The host
 * can call saveAndRefreshLocalKeys to store a new word and redraw the local cloud. Each cloud's
 * enclosing layout is hidden while it has no words.
 */
package tsou.uxuan.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import okhttp3.Request;

import tsou.uxuan.user.GlobalSearchActivity;
import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.autoflow.GlobalSearchRoundTextViewFlowAdapter;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.SearchKeyCache;
import tsou.uxuan.user.database.ApplicationRealmHelper;
import tsou.uxuan.user.fragment.base.BaseFragment;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.KeyBoardUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.widget.AutoFlowLayout;

public class GlobalSearchHistoryFragment extends BaseFragment {


    /**
     * These views are filled by the binding class and set to null on unbind; the async callback
     * checks one of them for that reason.
     */
    @BindView(R.id.globalSearchHistory_autoFlowLayout_hot)
    AutoFlowLayout globalSearchHistoryAutoFlowLayoutHot;
    @BindView(R.id.globalSearchHistory_img_deleteLocal)
    ImageView globalSearchHistoryImgDeleteLocal;
    @BindView(R.id.globalSearchHistory_autoFlowLayout_local)
    AutoFlowLayout globalSearchHistoryAutoFlowLayoutLocal;
    @BindView(R.id.globalSearchHistory_ll_local)
    LinearLayout globalSearchHistoryLlLocal;
    @BindView(R.id.globalSearchHistory_ll_hot)
    LinearLayout globalSearchHistoryLlHot;

    @Override
    protected boolean isSwipeBackFragment() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_globalsearch_history;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The adapters must exist before the saveAndRefreshLocalKeys call at the end of this
        // method, which uses the local one.
        super.onActivityCreated(savedInstanceState);
        //设置本地adapter
        mLocalGlobalSearchRoundTextViewFlowAdapter = new GlobalSearchRoundTextViewFlowAdapter(globalSearchHistoryAutoFlowLayoutLocal);
        globalSearchHistoryAutoFlowLayoutLocal.setOnItemClickListener(new AutoFlowLayout.OnAutoFlowItemClickListener() {
            @Override
            public void onFlowItemClick(int position, View view) {
                // Casting assumes the host is a GlobalSearchActivity; any other host fails here
                // with a ClassCastException.
                SearchKeyCache item = (SearchKeyCache) mLocalGlobalSearchRoundTextViewFlowAdapter.getItem(position);
                ((GlobalSearchActivity) _mActivity).startSearch(item.getContent());
            }
        });

        //设置热门adapter
        mHotGlobalSearchRoundTextViewFlowAdapter = new GlobalSearchRoundTextViewFlowAdapter(globalSearchHistoryAutoFlowLayoutHot);
        globalSearchHistoryAutoFlowLayoutHot.setOnItemClickListener(new AutoFlowLayout.OnAutoFlowItemClickListener() {
            @Override
            public void onFlowItemClick(int position, View view) {
                SearchKeyCache item = (SearchKeyCache) mHotGlobalSearchRoundTextViewFlowAdapter.getItem(position);
                ((GlobalSearchActivity) _mActivity).startSearch(item.getContent());
            }
        });

        // Passing null skips saving, so only the stored words are loaded.
        saveAndRefreshLocalKeys(null);//刷新本地，但不保存
        requestHotKeys();//去刷新热门搜索
    }

    /**
     * Saves a non-empty word (for example "tea" is stored first, then the whole list is read back)
     * and redraws the local cloud; null or "" only redraws. It relies on the adapter built in
     * onActivityCreated, so it cannot run before that.
     */
    public void saveAndRefreshLocalKeys(String searchKey) {
        if (!TextUtils.isEmpty(searchKey)) {//当保存
            ApplicationRealmHelper.getInstance().saveSearchKey(new SearchKeyCache(searchKey));
        }
        //仅刷新本地软件
        List<SearchKeyCache> searchKeyCacheList = ApplicationRealmHelper.getInstance().queryAllSearchKeys();
        mLocalGlobalSearchRoundTextViewFlowAdapter.resetList(searchKeyCacheList);
        //当为空的时候隐藏本地记录
        if (searchKeyCacheList == null || searchKeyCacheList.isEmpty()) {
            globalSearchHistoryLlLocal.setVisibility(View.GONE);
        } else {
            globalSearchHistoryLlLocal.setVisibility(View.VISIBLE);
        }


    }

    //热门adapter
    private GlobalSearchRoundTextViewFlowAdapter mHotGlobalSearchRoundTextViewFlowAdapter;
    //本地adapter
    private GlobalSearchRoundTextViewFlowAdapter mLocalGlobalSearchRoundTextViewFlowAdapter;

    //请求热门搜索
    private void requestHotKeys() {
        // Without a home area code no request is made, and the hot block keeps whatever visibility
        // the layout gives it.
        if (TextUtils.isEmpty(Utils.getHomeAreaCode())) {
            return;
        }
        // At most fifteen words are asked for, sent as the string "15" with the area code.
        OkHttpClientManager.Param[] paramArr = {
                new OkHttpClientManager.Param("areaCode", Utils.getHomeAreaCode()),
                new OkHttpClientManager.Param("pageSize","15")
        };
        OkHttpClientManager
                .getInstance(TsouApplication.getInstance())
                .postAsyn(
                        "app/elasticsearch/v3.7.0/getSearchRecommend",
                        new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                            @Override
                            public void onResponse(BaseJSONObject resultObj) {
                                // The response can arrive after the view is gone; the binding then
                                // leaves globalSearchHistoryLlHot null, so the callback stops
                                // before touching any view.
                                if (isDetached() || globalSearchHistoryLlHot == null) {//排除没有调用onDestoryView的场景，如：_pop
                                    return;
                                }
                                //解析：
                                List<SearchKeyCache> hotKeysList = SearchKeyCache.fillList(resultObj.optBaseJSONArray("words"));
                                // The adapter is filled first, because the emptiness check below
                                // reads from it.
                                mHotGlobalSearchRoundTextViewFlowAdapter.resetList(hotKeysList);//先给控件加东西，然后再给控件显示

                                if (mHotGlobalSearchRoundTextViewFlowAdapter.isEmpty()) {
                                    globalSearchHistoryLlHot.setVisibility(View.GONE);
                                } else {
                                    globalSearchHistoryLlHot.setVisibility(View.VISIBLE);
                                }
                            }

                            // Errors are ignored, so the hot block stays as it was.
                            @Override
                            public void onError(int errorType, Request request) {

                            }
                        },
                        paramArr

                );
    }

    /**
     * Wired up by the binding class for the delete icon and the root layout.
     */
    @OnClick({R.id.globalSearchHistory_img_deleteLocal, R.id.globalSearchHistory_ll_root})
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.globalSearchHistory_img_deleteLocal://删除本地
                // Only storage is cleared and the block hidden; the local adapter keeps its old
                // words until the next saveAndRefreshLocalKeys.
                ApplicationRealmHelper.getInstance().clearSearchKeys();
                globalSearchHistoryLlLocal.setVisibility(View.GONE);
                break;
            case R.id.globalSearchHistory_ll_root:
                // Tapping empty space on the root layout hides the soft keyboard.
                KeyBoardUtils.closeKeybord(globalSearchHistoryLlHot, _mActivity );//当点击ll布局的时候，关闭键盘
                break;
        }
    }
}
