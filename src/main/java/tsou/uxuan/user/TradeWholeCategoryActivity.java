/*
 * Shows a vertical category navigator next to a pager of category pages, and reloads both from the
 * server every time the screen resumes. onCreate creates an empty fragment list and hands it to
 * the pager adapter. initMagicindicator then ties the navigator adapter and the indicator to that
 * pager. onResume posts the home area code. On status 1 it refills the same list with one
 * WholeCategoryFragment per tree entry, gives the navigator the matching trade titles and
 * refreshes the pager adapter; on an error or any other status it calls showLoading(0).
 */
package tsou.uxuan.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import okhttp3.Request;

import tsou.uxuan.user.adapter.BaseCommonNavigatorAdapter;
import tsou.uxuan.user.adapter.MineFragmentViewPagerAdapter;
import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.HomeAllTradeAndPrjBean;
import tsou.uxuan.user.fragment.WholeCategoryFragment;
import tsou.uxuan.user.magicindicator.CommonNavigatorVertical;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.widget.HorizontalVerticalViewPager;

public class TradeWholeCategoryActivity extends TsouActivity {

    @BindView(R.id.whole_category_magicindicator)
    MagicIndicator wholeCategoryMagicindicator;
    @BindView(R.id.whole_category_horizontalverticalviewpager)
    HorizontalVerticalViewPager wholeCategoryHorizontalverticalviewpager;
    /**
     * Given to the pager adapter once in onCreate, then cleared and refilled in place on each load
     * and never reassigned.
     */
    private List<Fragment> mFragments;
    private MineFragmentViewPagerAdapter mYXViewPagerAdapter;
    /**
     * Holds the navigator titles; resetList swaps them in after each successful load.
     */
    private BaseCommonNavigatorAdapter mCommonNavigatorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView shows the loading state of loadStatus, so it is set first
        loadStatus = 2;
        setContentView(R.layout.activity_yxwhole_category);
        mMainTitleView.setText("全部分类");
        ButterKnife.bind(this);
        mFragments = new ArrayList<>();
        // The adapter is created only once, here; later loads change only its list and call
        // notifyDataSetChanged.
        mYXViewPagerAdapter = new MineFragmentViewPagerAdapter(getSupportFragmentManager(), mFragments, this);
        wholeCategoryHorizontalverticalviewpager.setAdapter(mYXViewPagerAdapter);
        initMagicindicator();
    }

    public void initMagicindicator() {
        CommonNavigatorVertical commonNavigator = new CommonNavigatorVertical(this);
        // Built on the same pager that ViewPagerHelper.bind links to the indicator below.
        mCommonNavigatorAdapter = new BaseCommonNavigatorAdapter(wholeCategoryHorizontalverticalviewpager);
        commonNavigator.setAdapter(mCommonNavigatorAdapter);
        wholeCategoryMagicindicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-selection events to the indicator, so the
        // highlighted title follows the current page.
        ViewPagerHelper.bind(wholeCategoryMagicindicator, wholeCategoryHorizontalverticalviewpager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs in onResume rather than onCreate, so the tree reloads whenever the screen comes
        // back. The area code is read at request time, so a changed home area is picked up on the
        // next resume.
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/qt/servproj/newtreeTradeServprojAndRecommend", new OkHttpClientManager.ResultCallback<HomeAllTradeAndPrjBean>() {
                    @Override
                    public void onError(int position, Request request) {
                        showLoading(0);
                    }

                    @Override
                    public void onResponse(HomeAllTradeAndPrjBean response) {
                        if (response.getStatus() == 1) {
                            showLoading(1);
                            List<HomeAllTradeAndPrjBean.Tree> list = response.getData().getTree();
                            // A raw list filled in the same loop as the fragments, so title i
                            // belongs to page i; a tree of 3 trades gives 3 titles and 3 pages, in
                            // tree order.
                            List titles = new ArrayList<>();
                            // rebuilt on every resume, so drop the pages of the previous load
                            mFragments.clear();
                            for (HomeAllTradeAndPrjBean.Tree c : list) {
                                titles.add(c.getTrade());
                                WholeCategoryFragment fragment = new WholeCategoryFragment();
                                Bundle bundle = new Bundle();
                                // Each page receives its whole tree node as a Serializable under
                                // the key "DATA".
                                bundle.putSerializable("DATA", c);
                                fragment.setArguments(bundle);
                                mFragments.add(fragment);
                            }
                            // The titles are reset before the pager is refreshed; any exception
                            // from either step is caught and ignored, and the screen keeps what it
                            // already shows.
                            try {
                                mCommonNavigatorAdapter.resetList(titles);
                                mYXViewPagerAdapter.notifyDataSetChanged();
                            } catch (Exception e) {

                            }
                        } else {
                            // A status other than 1 shows the server's message.
                            showLoading(0);
                            showToast(response.getShowMessage());
                        }
                    }
                }, new OkHttpClientManager.Param("areaCode", Utils.getHomeAreaCode()));
    }
}
