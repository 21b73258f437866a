/*
 * Routes URLs from page script to native activities, using a route table fetched from the server
 * and kept in the shared static jsJumpMap. getJsJumpMap must finish before gotoNativePage runs,
 * because gotoNativePage reads the map without a null check; a null map throws, is caught, and is
 * reported to the page as failure. Each table entry maps a URL path to an "android" entry that
 * holds an activity class name and a map from query-parameter names to intent extra keys.
 */
package tsou.uxuan.user.common.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import java.util.Map;
import java.util.Set;

import okhttp3.Request;

import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.common.jshandler.JsCallbackData;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class JsRouterUtils {
    /**
     * Gson parses the table into nested Maps. The field stays null until the first successful
     * response, so a call made after a failed request sends the request again.
     */
    public static Map jsJumpMap;

    public static void getJsJumpMap(final IJumpMapListener listener) {
        // Once the table is loaded it is never fetched again, and the listener is not called on
        // this path.
        if (jsJumpMap != null) {
            return;
        } else {
            OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/consumer/other/v3.8.0/getAppBusinessByVersion",
                    new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                        @Override
                        public void onError(int httpCode, Request request) {

                        }

                        @Override
                        public void onResponse(BaseJSONObject response) {
                            // The route table arrives as a JSON string inside the jsonResult
                            // field, so it is parsed a second time here.
                            jsJumpMap = new Gson().fromJson(response.optString("jsonResult"), Map.class);
                            L.i("js交互文档版本号 = " + response.optString("appVersion"));
                            if (listener != null) listener.onSuccess();
                        }
                    });
        }
    }

    public interface IJumpMapListener {
        void onSuccess();
    }


    public static void gotoNativePage(Activity mContext, String url, CallBackFunction function) {
        Uri uri = Uri.parse(url);
        try {
            L.i("js交互 页面跳转 url= " + url);
            Intent intent = new Intent();
            if (jsJumpMap.containsKey(uri.getPath())) {
                Map routerMap = (Map) jsJumpMap.get(uri.getPath());
                if (routerMap != null && routerMap.containsKey("android")) {
                    Map androidMap = (Map) routerMap.get("android");
                    String activityName = null;
                    Map paramsMap = null;
                    if (androidMap != null && androidMap.containsKey("name")) {
                        activityName = (String) androidMap.get("name");
                    }
                    if (androidMap != null && androidMap.containsKey("params")) {
                        paramsMap = (Map) androidMap.get("params");
                    }
                    // Only query parameters listed in params are copied, each under its mapped
                    // extra name; e.g. ?id=7 with params {id: shopId} puts the extra shopId="7".
                    // Unlisted parameters are dropped, and all values stay strings.
                    Set<String> set = uri.getQueryParameterNames();
                    if (set != null && set.size() > 0) {
                        for (String key : set) {
                            if (paramsMap != null && paramsMap.containsKey(key)) {
                                intent.putExtra((String) paramsMap.get(key), uri.getQueryParameter(key));
                            }
                        }
                    }
                    // When there is no activity name, or no android entry, the function is never
                    // called back at all.
                    if (!TextUtils.isEmpty(activityName)) {
                        // Class.forName throws for an unknown class name, which lands in the catch
                        // and reports failure.
                        intent.setClass(mContext, Class.forName(activityName));
                        mContext.startActivity(intent);
                        function.onCallBack(JsCallbackData.newSuccess());
                    }
                }
            } else {
                function.onCallBack(JsCallbackData.newFail());
            }
        } catch (Exception e) {
            e.printStackTrace();
            function.onCallBack(JsCallbackData.newFail());
        }

    }
}
