/*
 * Lets the bridge web view load ordinary web pages while handing other URL schemes to installed
 * apps. It also copies each finished page's title into a TextView.
 */
package tsou.uxuan.user.common;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

import tsou.uxuan.user.okhttp.L;

/**
 * 网页的 WebViewClient：继承 JsBridge 的客户端，页面加载完成后注入桥并把网页标题显示到标题栏；
 * http/https 以外的链接（电话、微信、支付宝等）交给系统打开。
 */
public class WebViewCallClient extends BridgeWebViewClient {

    private TextView mTitleView;

    public WebViewCallClient(TextView titleView, BridgeWebView webView) {
        super(webView);
        this.mTitleView = titleView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Empty URLs and http or https addresses keep the bridge client's own handling.
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            L.i("无法打开链接 " + url);
        }
        // Returning true tells the WebView not to load the URL itself, whether or not an app was
        // found.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String title = view.getTitle();
        // 网页没有标题时 getTitle 返回的是地址，不显示
        if (mTitleView != null && !TextUtils.isEmpty(title) && (url == null || !url.contains(title))) {
            mTitleView.setText(title);
        }
    }
}
