/*
 * Declares the methods a web page can call on the app through the object that WebViewSettingUtils
 * registers as "appNative". Only methods marked @JavascriptInterface are reachable from page
 * script. The two String methods return data to the page, and the void methods start native
 * navigation, sharing or a mini-program launch.
 */
package tsou.uxuan.user.common.web;

import android.webkit.JavascriptInterface;

public interface IWebJavaScriptInterface {
	// 获取用户ID 和 登录票据信息
	@JavascriptInterface
	public String getUserTicketInfo();
	@JavascriptInterface
	public String getUserAreaCode();

	@JavascriptInterface
	public void getAppUserMessage();
	@JavascriptInterface
	public void gotoAppOrderDetail(int orderId,String orderNo);
	@JavascriptInterface
	public void gotoAppointment();
	@JavascriptInterface
	public void gotoShopMessage(String shopId);
	@JavascriptInterface
	public void gotoServiceMessage(String serviceId);
	@JavascriptInterface
	public void UxuanAppGotoIndustry(String industryId,String industryName,String industryUrl);
	@JavascriptInterface
	public void UxuanAppGotoMineInvite();
	@JavascriptInterface
	public void gotoAppMainHome(int index);
	// 显示分享服务方法：H5调用app分享
	@JavascriptInterface
	public void UxuanAppShare(String title,String content,String url,String iconUrl,String desc);
	
	@JavascriptInterface
	public void appHideShare(String title, String content, String url, String logo_url, String desc);
	
	@JavascriptInterface
	public void openWxMiniProgram(boolean isRelease,String user, String path);
}
