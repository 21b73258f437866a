/*
 * Shows the user's collections as two swipeable pages, one per fragment, with a tab strip bound to
 * the pager. onCreate logs the launching intent, inflates the layout, and then initView wires the
 * fragments, adapter and tabs. mContext and mMainTitleView come from the base activity.
 */
package tsou.uxuan.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

import tsou.uxuan.user.adapter.MineFragmentViewPagerAdapter;
import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.fragment.CollectServerFragment;
import tsou.uxuan.user.fragment.CollectShopFragment;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.view.MainMenuTabLayout;

/**
 * 我的收藏
 */
public class MineCollectActivity extends TsouActivity implements View.OnClickListener {
    private MainMenuTabLayout myCollect_MenuTabLayout;
    private ViewPager View_pager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent()!=null){
            L.i("页面intent  = "+getIntent().toString());
        }
        setContentView(R.layout.activity_mycollect);
        initView();
    }
    public void initView(){
        myCollect_MenuTabLayout=(MainMenuTabLayout)findViewById(R.id.myCollect_MenuTabLayout);
        View_pager=(ViewPager)findViewById(R.id.View_pager);
        // Page order follows list order: index 0 is CollectServerFragment and index 1 is
        // CollectShopFragment.
        ArrayList<Fragment> list=new ArrayList<>();
        list.add(new CollectServerFragment());
        list.add(new CollectShopFragment());
        MineFragmentViewPagerAdapter adapter = new MineFragmentViewPagerAdapter(getSupportFragmentManager(),list,mContext);
        View_pager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate either one.
        View_pager.setOffscreenPageLimit(2);
        myCollect_MenuTabLayout.setViewPager(View_pager);
        mMainTitleView.setText(R.string.collection_title);
    }

    /**
     * Only reports the click to the GrowingIO agent; nothing else is done with it here.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }
}
