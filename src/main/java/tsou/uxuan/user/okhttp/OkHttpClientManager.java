/*
 * Wraps OkHttp for form POST requests whose results are delivered on the Android main thread. A
 * call flows from the public postAsyn overloads through _postAsyn, which builds a signed form
 * request carrying timestamp and nonce fields, then through deliveryResult, which checks
 * connectivity, enqueues the call and picks how to parse the body from the callback's declared
 * type argument. Success and failure both reach the caller through main-looper Handler posts, and
 * some failures also raise toasts. Transport failures are counted in preferences, and past a
 * threshold the stored base URLs rotate to the next configured host row. One shared instance is
 * created lazily through getInstance.
 */
package tsou.uxuan.user.okhttp;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import tsou.uxuan.user.R;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.config.NetworkConstant;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.EventBusUtil;
import tsou.uxuan.user.exception.EmoJiException;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.sign.util.SignUtil;
import tsou.uxuan.user.util.ToastShow;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXPreference;

/**
 * 进行网络请求的封装
 * 基于OKHttp3
 */
public class OkHttpClientManager {
    /**
     * 表情错误
     */
    public static final int REQUEST_ERROR_EMOJI = 1;
    public static final int REQUEST_ERROR_NO_NET = 2;
    public static final int REQUEST_ERROR_REPEAT_COMMIT = 3;
    /**
     * 别的http错误
     */
    public static final int REQUEST_ERROR_OMFAILURE = 4;
    /**
     * 解析异常
     */
    public static final int REQUEST_ERROR_GSON = 5;
    /**
     * 未授权
     */
    public static final int REQUEST_ERROR_401 = 6;
    /**
     * Lazily created singleton; the constructor runs once, so the Context from the first
     * getInstance call is the only one ever stored.
     */
    private static OkHttpClientManager mInstance;
    private static OkHttpClient mOkHttpClient;
    /**
     * Handler on the main looper; every result and error callback is posted through it, so callers
     * can touch UI from onResponse and onError.
     */
    private Handler mDelivery;
    private Gson mGson;
    private Context mContext;

    private OkHttpClientManager(Context context) {
        this.mContext = context;
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder
                .proxySelector(
                        new ProxySelector() {
                            @Override
                            public List<Proxy> select(URI uri) {
                                return Collections.singletonList(Proxy.NO_PROXY);
                            }

                            @Override
                            public void connectFailed(URI uri,
                                                      SocketAddress sa, IOException ioe) {
                            }
                        });
        // Connecting may take up to 10 seconds, while reading and writing may each wait up to 30
        // seconds before the call fails through onFailure.
        okHttpClientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);
        mOkHttpClient = okHttpClientBuilder.build();
        mDelivery = new Handler(Looper.getMainLooper());
        mGson = new Gson();
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static OkHttpClientManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (OkHttpClientManager.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpClientManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * These overloads pass isOK as true, which makes buildPostRequest reject any value that still
     * contains emoji after encoding.
     */
    public void postAsyn(final String url, final ResultCallback callback, Param... params) {
        _postAsyn(url, true, callback, params);
    }

    public void postAsyn(final String url, final ResultCallback callback,
                         Map<String, String> maps) {
        _postAsyn(url, true, callback, map2Params(maps));
    }

    /**
     * With isOK false, values are still emoji-encoded, but a value that keeps emoji is sent
     * instead of aborting the request.
     */
    public void postAsyn(final String url, boolean isOK, final ResultCallback callback,
                         Map<String, String> maps) {
        _postAsyn(url, isOK, callback, map2Params(maps));
    }

    /**
     * A null map yields an empty array. String.valueOf turns a null key or value into the text
     * "null" rather than leaving it null, and array order follows the map's iteration order.
     */
    private Param[] map2Params(Map<String, String> params) {
        int index = 0;
        if (params == null) {
            return new Param[0];
        }
        Param[] result = new Param[params.size()];

        for (Map.Entry<String, String> entry : params.entrySet()) {
            result[index] = new Param(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            index++;
        }
        return result;
    }

    /**
     * If buildPostRequest throws EmoJiException, nothing is sent; a toast and
     * onError(REQUEST_ERROR_EMOJI, null) are posted instead, and only when a callback exists.
     */
    private void _postAsyn(final String url, boolean isOK,
                           final ResultCallback callback, Param... params) {
        Request request;
        try {
            request = buildPostRequest(url, isOK, params);
        } catch (EmoJiException e) {
            mDelivery.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        String mEmoji = mContext.getString(R.string.erroeEmoji_tips);
                        ToastShow.getInstance().show(mEmoji);
                        callback.onError(REQUEST_ERROR_EMOJI, null);
                    }
                }
            });
            return;
        }
        deliveryResult(callback, request);
    }

    /**
     * With no connection, the request is never enqueued and the caller gets REQUEST_ERROR_NO_NET
     * together with its toast.
     */
    private void deliveryResult(final ResultCallback callback, final Request request) {
        if (Utils.isConnect(mContext)) {
            mOkHttpClient.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    L.i("接口返回错误 onFailure");
                    sendFailedStringCallback(REQUEST_ERROR_OMFAILURE, "", call.request(),
                            callback);
                    onNetWorErrorSwitchHost();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    String str = "";
                    try {
                        // The body can only be read once, so it is read here into a trimmed string
                        // before any branching.
                        str = response.body().string().trim();
                        L.i("请求 = " + call.request().url() + "-----返回----" + str);
                        //解析错误
                        if (callback == null) {
                            sendFailedStringCallback(
                                    REQUEST_ERROR_GSON, "", response.request(), callback);
                            return;
                        }
                        // Any status other than 200 passes the numeric code as the toast text; a
                        // 500 reply, for example, toasts "500" and then calls
                        // onError(REQUEST_ERROR_OMFAILURE).
                        if (response.code() != 200) {
                            sendFailedStringCallback(REQUEST_ERROR_OMFAILURE,
                                    String.valueOf(response.code()), response.request(),
                                    callback);
                            return;
                        }
                        // Only a body that begins with an object brace is parsed; an array, HTML
                        // or empty body reports REQUEST_ERROR_GSON.
                        if (str.startsWith("{")) {
                            BaseJSONObject jsonObject = new BaseJSONObject(str);
                            if (jsonObject.has("status")) {
                                int status = jsonObject.optInt("status", 0);
                                // A status of 401 in the JSON body posts event 19 with the
                                // server's showMessage, or a default text, and fails with
                                // REQUEST_ERROR_401 before any type dispatch.
                                if (status == 401) {
                                    String msg = jsonObject.optString("showMessage", "该账号已在其它地方登录");
                                    EventBusUtil.sendEvent(new Event(19, msg));
                                    sendFailedStringCallback(REQUEST_ERROR_401, "", response.request(), callback);
                                    return;
                                }
                                // The callback's type argument chooses the result. String receives
                                // the raw body whatever its status; BaseJSONObject and
                                // BaseJSONArray receive the "data" member only when status is 1,
                                // otherwise showMessage becomes the failure toast.
                                if (getSuperclassTypeParameter(callback.getClass()) == String.class) {
                                    sendSuccessResultCallback(request,
                                            str, callback);

                                } else if (getSuperclassTypeParameter(callback.getClass())
                                        == BaseJSONObject.class) {
                                    BaseJSONObject jsonData = jsonObject.optBaseJSONObject("data");
                                    String showMessage = jsonObject.optString("showMessage");
                                    if (status == 1) {
                                        sendSuccessResultCallback(request,
                                                jsonData, callback);
                                    } else {
                                        sendFailedStringCallback(REQUEST_ERROR_OMFAILURE, showMessage, request,
                                                callback);
                                    }
                                } else if (getSuperclassTypeParameter(callback.getClass()) == BaseJSONArray.class) {
                                    BaseJSONArray jsonArray = jsonObject.optBaseJSONArray("data");
                                    String showMessage = jsonObject.optString("showMessage");
                                    if (status == 1) {
                                        sendSuccessResultCallback(request,
                                                jsonArray, callback);
                                    } else {
                                        sendFailedStringCallback(REQUEST_ERROR_OMFAILURE, showMessage, request,
                                                callback);
                                    }
                                } else {
                                    // Any other type is filled by Gson from the whole body, not
                                    // just "data", and the status value is not checked on this
                                    // path.
                                    Object o = mGson.fromJson(str, getSuperclassTypeParameter(callback.getClass()));
                                    sendSuccessResultCallback(request,
                                            o, callback);

                                }
                            }
                        } else {
                            sendFailedStringCallback(
                                    REQUEST_ERROR_GSON, "", response.request(), callback);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        sendFailedStringCallback(
                                REQUEST_ERROR_GSON, "", response.request(), callback);
                    }

                }
            });
        } else {
            sendFailedStringCallback(REQUEST_ERROR_NO_NET, "", request, callback);
        }

    }

    /**
     * The failure counter lives in preferences, so it persists across launches. Starting from 0,
     * failures one through ten raise it to 10, and the eleventh resets it to 0 and rotates the
     * host.
     */
    public void onNetWorErrorSwitchHost() {
        int netWorkErrorNumber = Utils.getPreferenceData("network_error_number", 0);
        L.i("接口错误次数：" + netWorkErrorNumber);
        if (netWorkErrorNumber >= 10) {
            Utils.savePreferenceData("network_error_number", 0);
            // Finds the row whose first column equals the current base URL and stores the next
            // row's three URLs, wrapping from the last row to row 0. If no row matches, the
            // counter is still reset but no URL changes.
            for (int i = 0; i < NetworkConstant.BASE_URL_RELESE.length; i++) {
                if (TextUtils.equals(NetworkConstant.sPortServe(), NetworkConstant.BASE_URL_RELESE[i][0])) {
                    int changeIndex = i + 1;
                    if (changeIndex >= NetworkConstant.BASE_URL_RELESE.length) {
                        changeIndex = 0;
                    }
                    Utils.savePreferenceData(YXPreference.Key_BASE_URL, NetworkConstant.BASE_URL_RELESE[changeIndex][0]);
                    Utils.savePreferenceData(YXPreference.Key_BASE_WAP_H5_URL, NetworkConstant.BASE_URL_RELESE[changeIndex][1]);
                    Utils.savePreferenceData(YXPreference.Key_BASE_H5_URL, NetworkConstant.BASE_URL_RELESE[changeIndex][2]);
                    return;
                }
            }
        } else {
            Utils.savePreferenceData("network_error_number", ++netWorkErrorNumber);
        }
    }

    /**
     * Runs on the main thread. REQUEST_ERROR_NO_NET always toasts the fixed no-network text,
     * REQUEST_ERROR_OMFAILURE toasts showToast only when it is non-empty, other codes show no
     * toast, and onError follows when a callback exists.
     */
    private void sendFailedStringCallback(final int status, final String showToast,
                                          final Request request, final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (status == REQUEST_ERROR_NO_NET) {
                    String mTips = TsouApplication.getInstance().getResources()
                            .getString(R.string.waiting_no_net);
                    ToastShow.getInstance().showToast(mTips, true);
                }
                if (status == REQUEST_ERROR_OMFAILURE) {
                    if (!TextUtils.isEmpty(showToast)) {
                        ToastShow.getInstance().showToast(showToast, true);
                    }
                }

                if (callback != null) {
                    callback.onError(status, request);
                }
            }

        });
    }

    /**
     * Posts onResponse on the main thread; the object's runtime type must match the callback's
     * type argument, because it is passed through unchecked.
     */
    private void sendSuccessResultCallback(final Request request,
                                           final Object object,
                                           final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResponse(object);
                }
            }
        });
    }

    private Request buildPostRequest(String url, boolean isOk, Param[] params_) throws EmoJiException {
        Param[] params = params_;
        // Null params or null entries are skipped, and a null key or value is sent as an empty
        // string.
        if (params == null) {
            params = new Param[0];
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Param param : params) {
            if (param != null) {
                L.i(param.key + "---" + param.value);
                String key = param.key == null ? "" : param.key;
                String value = param.value == null ? "" : param.value;
                value = Utils.encodeEmojiStr(value);
                // The emoji check runs on the encoded value, so only emoji that encodeEmojiStr
                // leaves in place can abort the request.
                if (Utils.containsEmoji(value) && isOk) {
                    throw new EmoJiException(this.mContext.getString(R.string.erroeEmoji_tips));
                }
                builder.add(key, value);
            }
        }
        Random r = new Random();
        String time = String.valueOf(Calendar.getInstance().getTime().getTime());
        // nextInt(899999) yields 0 to 899998, so the nonce is always six digits, from 100000 to
        // 999998; the timestamp is milliseconds since the epoch.
        String code = String.valueOf(r.nextInt(899999) + 100000);
        builder.add("_v", Utils.getHttpRequestVfield());
        builder.add("timestamp", time);
        builder.add("nonce", code);
        FormBody formBody = builder.build();
        // Every form field, including _v, timestamp and nonce, goes into the signature map. A
        // repeated key keeps only its last value there, although the form body sends each
        // occurrence.
        Map<String, String> signMap = new HashMap<>();
        for (int i = 0; i < formBody.size(); i++) {
            signMap.put(formBody.name(i), formBody.value(i));
        }
        // Relative paths are prefixed with the current base URL; the "http" prefix test also
        // matches "https".
        if (url == null || !url.toLowerCase().startsWith("http")) {
            url = NetworkConstant.sPortServe() + url;
        }
        L.i("post : " + url);
        Uri temUri = Uri.parse(url);
        L.i("path : " + temUri.getPath());
        // headers() from SignUtil comes first because it replaces any headers set before it; the
        // ticket is then sent under two header names, and User-Agent is replaced rather than added
        // twice.
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .headers(SignUtil.encryption("POST", signMap, temUri.getPath()))
                .addHeader("c-user-ticket",
                        Utils.getTicket() == null ? "" : Utils.getTicket()).
                        addHeader("ticket",
                                Utils.getTicket() == null ? "" : Utils.getTicket()).
                        removeHeader("User-Agent").addHeader("User-Agent", Utils.getNetUserAgent())
                .build();
        return request;
    }

    /**
     * 通过反射来获取Type
     */
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        // Reads only the first interface the callback class implements, so the callback must
        // implement ResultCallback with a concrete type argument, as in new
        // ResultCallback<String>(){}. A raw implementation throws "Missing type parameter.", and a
        // class with no interfaces fails on the array index.
        Type type = subclass.getGenericInterfaces()[0];
        if (type instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) type;
        // Canonicalizing leaves a plain class unchanged, which is why the dispatch in onResponse
        // can compare the result against String.class with ==.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    /**
     * 获得签名
     *
     * @return 签名串
     */
    public static String getSign(Map<String, String> param, String secret)
            throws NoSuchAlgorithmException {

        // 所有参数按照参数名排序
        if (param == null) {
            param = new HashMap<>();
        }
        // Each non-empty value becomes a "key=value&" entry; empty values and any existing
        // "signature" entry are left out of the signed string.
        ArrayList<String> dicKey = new ArrayList<>();
        for (Map.Entry<String, String> entry : param.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())
                    && !"signature".equals(entry.getKey())) {
                dicKey.add(entry.getKey() + "=" + entry.getValue() + "&");
            }
        }
        int size = dicKey.size();
        // Whole entries are sorted, not bare keys, so '=' takes part in the order. "a1=x&" sorts
        // before "a=y&" because '1' is below '=', the reverse of sorting the keys "a" and "a1"
        // alone.
        Collections.sort(dicKey);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            builder.append(dicKey.get(i));
        }
        // The secret is appended last as "key=secret". With param {b=2, a=1}, the hashed text is
        // "a=1&b=2&key=secret".
        builder.append("key=" + secret);

        // 字符串做成
        String s = builder.toString();

        // SHA1计算
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        // getBytes uses the platform default charset, so non-ASCII values hash according to that
        // encoding.
        sha1.update(s.getBytes());
        byte[] digestBytes = sha1.digest();

        // 字符转换
        StringBuffer sb = new StringBuffer();
        // Each byte is masked to 0 to 255 and written as lowercase hex, with a leading zero below
        // 16, so the 20-byte SHA-1 digest always becomes 40 characters.
        for (int i = 0; i < digestBytes.length; i++) {
            String s1 = Integer.toHexString(digestBytes[i] & 0xff);
            if (s1.length() < 2) {
                sb.append(0);
            }
            sb.append(s1);
        }
        L.i("加密字符串 sign： " + sb.toString());
        return sb.toString();
    }

    /**
     * 网络请求回调
     */
    public interface ResultCallback<T> {


        /**
         * The request is null when the failure came from the emoji check, because no request was
         * built.
         */
        void onError(int errorNo, Request request);

        /**
         * T must be String, BaseJSONObject, BaseJSONArray or a Gson-mappable type, as chosen by
         * the dispatch in deliveryResult.
         */
        void onResponse(T response);
    }

    /**
     * Fields are package-private so buildPostRequest can read them directly; null fields are sent
     * as empty strings.
     */
    public static class Param {
        String key;
        String value;

        public Param() {
        }

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

}
