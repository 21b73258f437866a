/*
 * Test page whose buttons exercise the JavaScript-bridge router. Each tapped button's tag is a
 * route key given to the router, which opens the matching native page and returns a result string
 * that is logged. One button instead opens a fixed web page without going through the router. When
 * the router's jump table is not loaded yet, it is fetched first and the navigation runs in the
 * success callback.
 */
package tsou.uxuan.user.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.CallBackFunction;

import tsou.uxuan.user.R;
import tsou.uxuan.user.common.web.JsRouterUtils;
import tsou.uxuan.user.fragment.base.BaseFragment;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.util.IntentUtils;

public class TestJsJumpFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_testjsjump;
    }

    @OnClick({R.id.testJump_home, R.id.testJump_server, R.id.testJump_tradeAll, R.id.testJump_shop,
            R.id.testJump_dxOrderDetail, R.id.testJump_brand, R.id.testJump_tradeDetail, 2131363442, R.id.testJump_web})
    public void onTestClick(View view) {
        // The web button is handled before any tag lookup and returns early.
        if (view.getId() == R.id.testJump_web) {
            IntentUtils.gotoWebViewShowDetailActivityUnCheckLogin(getActivity(),"网页跳转","http://testwap.example/map");
            return;
        }
        // The tag must be a String; any other type throws ClassCastException here. It is final so
        // the anonymous callbacks below can read it.
        final String tag = (String) view.getTag();
        if (JsRouterUtils.jsJumpMap == null) {
            //跳转表未加载时先获取
            JsRouterUtils.getJsJumpMap(new JsRouterUtils.IJumpMapListener() {
                @Override
                public void onSuccess() {
                    // Navigation waits until the table has loaded; if the load never reports
                    // success, nothing opens.
                    JsRouterUtils.gotoNativePage(getActivity(), tag, new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            L.i(data);
                        }
                    });
                }
            });
        } else {
            JsRouterUtils.gotoNativePage(getActivity(), tag, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    L.i(data);
                }
            });
        }
    }

    //处理返回键
    @Override
    public boolean onBackPressedSupport() {
        // Back pops this fragment and reports the press as handled.
        pop();
        return true;
    }

    //=============binding===============
    @BindView(R.id.testJump_home)
    Button testJumpHome;
    @BindView(R.id.testJump_server)
    Button testJumpServer;
    @BindView(R.id.testJump_tradeAll)
    Button testJumpTradeAll;
    @BindView(R.id.testJump_tradeDetail)
    Button testJumpTradeDetail;
    @BindView(R.id.testJump_dxOrderDetail)
    Button testJumpDxOrderDetail;
    @BindView(R.id.testJump_brand)
    Button testJumpBrand;
    @BindView(R.id.testJump_shop)
    Button testJumpShop;
}
