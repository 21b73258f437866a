/*
 * Configures a WebView for the app's pages. It turns off caching and zoom, picks a default zoom
 * from screen density, appends an app tag and version to the user agent, enables JavaScript,
 * storage and geolocation, registers the native bridge as appNative and hands downloads to other
 * apps. Settings that may be missing on some Android versions are applied through the invoke
 * helpers. Those helpers look up methods by name on the runtime class and then log or ignore any
 * failure instead of throwing.
 */
package tsou.uxuan.user.common.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.util.AppVersionUtil;

public class WebViewSettingUtils {

	public static void setWebViewSetting(final Activity mActivity,
			WebView webView, IWebJavaScriptInterface interfaceAppNative) {
		webView.getSettings()
				.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置缓存
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.requestFocusFromTouch();
		// 缩放操作
		webView.getSettings().setSupportZoom(false); // 支持缩放，默认为true。是下面那个的前提。
		webView.getSettings().setBuiltInZoomControls(false); // 设置内置的缩放控件。若为false，则该WebView不可缩放
		// 重新排版
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

		String userAgent = webView.getSettings().getUserAgentString();
		// 适配不同分辨率
		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int density = dm.densityDpi;
		// Density mapping: 240, XHIGH and TV use FAR, 160 uses MEDIUM, 120 uses CLOSE, and any
		// other value uses MEDIUM. For example, a 480 dpi screen falls through to MEDIUM.
		if (density == 240) {
			webView.getSettings().setDefaultZoom(ZoomDensity.FAR);
		} else if (density == 160) {
			webView.getSettings().setDefaultZoom(ZoomDensity.MEDIUM);
		} else if (density == 120) {
			webView.getSettings().setDefaultZoom(ZoomDensity.CLOSE);
		} else if (density == DisplayMetrics.DENSITY_XHIGH) {
			webView.getSettings().setDefaultZoom(ZoomDensity.FAR);
		} else if (density == DisplayMetrics.DENSITY_TV) {
			webView.getSettings().setDefaultZoom(ZoomDensity.FAR);
		} else {
			webView.getSettings().setDefaultZoom(ZoomDensity.MEDIUM);
		}
		webView.getSettings().setBlockNetworkImage(false); // 设置是否开启图片加载功能，true为不开启
		L.i("User Agent:" + userAgent);
		// The suffix is appended to the stock agent string, so the original content is kept.
		webView.getSettings().setUserAgentString(
				userAgent + "/YouXuan_user/" + AppVersionUtil.getVersionName());
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setUseWideViewPort(true);
		// If a setter is missing at runtime, the exception is printed and configuration continues
		// with the next setting.
		invokeVoidMethod(webView.getSettings(), "setLoadWithOverviewMode", true);
		invokeVoidMethod(webView.getSettings(), "setDisplayZoomControls", false);
		
		invokeVoidMethod(webView.getSettings(), "setPluginsEnabled", true);

		invokeVoidMethod(webView.getSettings(), "setJavaScriptEnabled", true);
		// The database, geolocation and app cache paths all share the app's internal files
		// directory.
		String path = mActivity.getFilesDir().getAbsolutePath();
		invokeVoidMethod(webView.getSettings(), "setDatabaseEnabled", true);
		invokeMethod(webView.getSettings(), "setDatabasePath", new Class[]{String.class}, new Object[]{path});
		invokeVoidMethod(webView.getSettings(), "setDomStorageEnabled", true);
		invokeVoidMethod(webView.getSettings(), "setGeolocationEnabled", true);
		invokeMethod(webView.getSettings(), "setGeolocationDatabasePath", new Class[]{String.class}, new Object[]{path});
		invokeVoidMethod(webView.getSettings(), "setAppCacheEnabled", true);
		invokeMethod(webView.getSettings(), "setAppCachePath", new Class[]{String.class}, new Object[]{path});
		// setMixedContentMode exists only from API 21 on, so it is called directly behind this
		// version check rather than by reflection.
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			webView.getSettings().setMixedContentMode(
					android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		// Exposes every @JavascriptInterface method of interfaceAppNative to page script as
		// window.appNative.
		webView.addJavascriptInterface(interfaceAppNative, "appNative");

		// The WebView does not download the file itself; the URL is opened with ACTION_VIEW, and
		// an exception such as no matching app is ignored.
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(final String downloadUrl,
					String userAgent, String contentDisposition,
					String mimetype, long contentLength) {
				Uri uri = Uri.parse(downloadUrl);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				try {
					mActivity.startActivity(intent);
				} catch (Exception e) {
				}
			}
		});

	}
	
	
	/**
	 * getMethod finds only public methods, including inherited ones, whose single parameter is
	 * exactly primitive boolean.
	 */
	public static void invokeVoidMethod(Object receiveObj, String methodName,boolean value) {
		try {
			Class<?> receiveCls = receiveObj.getClass();
			Method method = receiveCls.getMethod(methodName, boolean.class);
			method.invoke(receiveObj, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Failures are dropped without logging. A null receiveObj throws NullPointerException, which
	 * this catch does not cover.
	 */
	public static void invokeVoidMethod(Object receiveObj, String methodName) {
		try {	
			Class<?> receiveCls = receiveObj.getClass();
			Method method;
			method = receiveCls.getMethod(methodName);
			method.invoke(receiveObj);
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | SecurityException | NoSuchMethodException e) {
			
		}
	}
	/**
	 * Returns the invoked method's result, or null on any failure; a void method also returns
	 * null, so null alone does not show that the call failed.
	 */
	public static Object invokeMethod(Object receiveObj, String methodName,Class<?>[] paramsClzz, Object[] params) {
		try {
			
			Class<?> receiveCls = receiveObj.getClass();
			Method method = receiveCls.getMethod(methodName, paramsClzz);
			return method.invoke(receiveObj, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
}
