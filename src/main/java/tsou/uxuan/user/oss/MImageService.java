/*
 * Uploads local files to OSS with a client that is rebuilt whenever the endpoint preference
 * changes, and reports the result on the main thread. Each upload gets a random object key under
 * its module's folder. The public address is built with the same endpoint the client used, and the
 * SDK's worker-thread callbacks are reposted through a main-looper Handler to
 * IUIDisplayerCallback. getOss and the key and address helpers are all called from asyncPut, which
 * is the single path for both public methods.
 */
package tsou.uxuan.user.oss;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.net.URI;
import java.util.UUID;

import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.util.Utils;

/**
 * 阿里云 OSS 文件上传。endpoint 取自设置项 PREFS_KEY_OSS_ENDPOINT，没有设置时用杭州节点；
 * 上传结果在主线程回调给 IUIDisplayerCallback。
 */
public class MImageService {

    /**
     * OSS endpoint 的设置项
     */
    public static final String PREFS_KEY_OSS_ENDPOINT = "OSS_ENDPOINT";

    /**
     * Used when the endpoint preference is not set. A trailing slash on either value is stripped
     * in getOss.
     */
    private static final String DEFAULT_ENDPOINT = "http://oss-cn-hangzhou.aliyuncs.com";

    // 公共空间
    private static final String BUCKET_PUBLIC = "uxuan-user";
    // 个人私有空间
    private static final String BUCKET_PRIVATE = "uxuan-user-private";

    private static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    /**
     * 上传文件所属模块，决定文件在空间里的目录
     */
    public enum ModuleType {
        /**
         * Each constant's dir becomes the first path segment of the object key, such as
         * "head/...".
         */
        HEAD("head"),
        COMMUNITY("community"),
        FEEDBACK("feedback"),
        ORDER("order"),
        WEB("web");

        private String dir;

        ModuleType(String dir) {
            this.dir = dir;
        }

        public String getDir() {
            return dir;
        }
    }

    /**
     * The lazily created single instance; getInstance is synchronized so only one is ever made.
     */
    private static MImageService mInstance;

    private OSS mOss;
    private String mEndpoint;
    /**
     * Main-looper Handler used to move SDK callbacks onto the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private MImageService() {
    }

    public static synchronized MImageService getInstance() {
        if (mInstance == null) {
            mInstance = new MImageService();
        }
        return mInstance;
    }

    /**
     * 上传到公共空间
     *
     * @param filePath   本地文件路径
     * @param fileType   0 图片，1 语音
     * @param moduleType 所属模块
     */
    public OSSAsyncTask asyncPutFile(String filePath, int fileType, ModuleType moduleType, IUIDisplayerCallback callback) {
        // Uses the public bucket, and fileType decides the default extension.
        return asyncPut(BUCKET_PUBLIC, filePath, fileType, moduleType, callback);
    }

    /**
     * 上传图片（网页调用）
     *
     * @param isBucket true 个人私有空间，false 公共空间
     */
    public OSSAsyncTask asyncPutPicture(boolean isBucket, String filePath, ModuleType moduleType, IUIDisplayerCallback callback) {
        // Always treats the file as a picture (fileType 0), so a path without an extension gets
        // ".jpg".
        return asyncPut(isBucket ? BUCKET_PRIVATE : BUCKET_PUBLIC, filePath, 0, moduleType, callback);
    }

    private OSSAsyncTask asyncPut(final String bucketName, String filePath, int fileType, ModuleType moduleType, final IUIDisplayerCallback callback) {
        final OSS oss = getOss();
        final String objectKey = getObjectKey(filePath, fileType, moduleType);
        // Copied right after getOss so the address built in onSuccess uses the endpoint of this
        // client, even if the preference changes during the upload.
        final String endpoint = mEndpoint;
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, filePath);
        // The SDK calls back on its own thread, so both branches post to mHandler before touching
        // the callback.
        return oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                final String url = getObjectUrl(endpoint, bucketName, objectKey);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.uploadComplete(url);
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Starts empty, so a failure with neither exception reports "".
                String msg = "";
                if (clientException != null) {
                    msg = clientException.getMessage();
                } else if (serviceException != null) {
                    // A server-side failure reports only its error code.
                    msg = serviceException.getErrorCode();
                }
                L.i("OSS 上传失败 " + msg);
                final String errorMsg = msg;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.uploadFail(errorMsg);
                        }
                    }
                });
            }
        });
    }

    /**
     * endpoint 设置改变后重新创建客户端
     */
    private synchronized OSS getOss() {
        // Read on every upload, so a preference change takes effect on the next upload without a
        // restart.
        String endpoint = Utils.getPreferenceData(PREFS_KEY_OSS_ENDPOINT, DEFAULT_ENDPOINT);
        if (endpoint.endsWith("/")) {
            endpoint = endpoint.substring(0, endpoint.length() - 1);
        }
        // Builds a client only on first use or when the normalized endpoint differs from the one
        // the current client uses.
        if (mOss == null || !TextUtils.equals(endpoint, mEndpoint)) {
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            // 15 second connect and read timeouts with up to two retries, and HTTP DNS turned off.
            conf.setMaxErrorRetry(2);
            conf.setHttpDnsEnable(false);
            // IP 地址的 endpoint：SDK 拿这个值作 Host 头，没有设置就无法上传
            if (isIp(URI.create(endpoint).getHost())) {
                conf.setIpWithHeader(URI.create(endpoint).getRawAuthority());
            }
            mOss = new OSSClient(TsouApplication.getInstance(), endpoint,
                    new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET), conf);
            // Stored only after the client is built, so mEndpoint always matches mOss.
            mEndpoint = endpoint;
        }
        return mOss;
    }

    /**
     * 模块目录/随机文件名.原扩展名，图片没有扩展名时用 .jpg
     */
    private String getObjectKey(String filePath, int fileType, ModuleType moduleType) {
        String suffix = "";
        // Only a dot after the last slash counts. In "/a.dir/file" the dot belongs to a folder, so
        // there is no extension.
        int dot = filePath.lastIndexOf('.');
        if (dot > filePath.lastIndexOf('/')) {
            // The extension keeps its dot and is lowercased. For example, "/x/photo.PNG" gives
            // ".png".
            suffix = filePath.substring(dot).toLowerCase();
        } else if (fileType == 0) {
            suffix = ".jpg";
        }
        // The random UUID with its dashes removed gives 32 hex characters. For example, "order/" +
        // 32 chars + ".jpg".
        return moduleType.getDir() + "/" + UUID.randomUUID().toString().replace("-", "") + suffix;
    }

    /**
     * 与 SDK 上传时的地址规则一致：OSS 域名用 bucket 二级域名，IP 地址和自定义域名直接跟文件名
     */
    private String getObjectUrl(String endpoint, String bucketName, String objectKey) {
        URI uri = URI.create(endpoint);
        String host = uri.getHost();
        if (OSSUtils.isOssOriginHost(host)) {
            return uri.getScheme() + "://" + bucketName + "." + uri.getRawAuthority() + "/" + objectKey;
        }
        if (isIp(host)) {
            // SDK 对 IP 地址不把 bucket 放进路径，只在 endpoint 后面再加一个 "/"
            return endpoint + "//" + objectKey;
        }
        // For a custom domain, the key follows the endpoint directly with no bucket in the
        // address.
        return endpoint + "/" + objectKey;
    }

    private static boolean isIp(String host) {
        // Any exception from the SDK check counts as "not an IP", and a null host is never an IP.
        try {
            return host != null && OSSUtils.isValidateIP(host);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
