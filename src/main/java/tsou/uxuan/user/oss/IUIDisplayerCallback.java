/*
 * Receives the outcome of an upload on the main thread. Callers override only the case they need,
 * and the other case still logs its result.
 */
package tsou.uxuan.user.oss;

import tsou.uxuan.user.okhttp.L;

/**
 * 上传结果回调，MImageService 在主线程调用。子类按需重写，默认只打印日志。
 */
public class IUIDisplayerCallback {

    /**
     * 上传成功
     *
     * @param url 文件的访问地址
     */
    public void uploadComplete(String url) {
        // The default action only logs the returned address.
        L.i("上传成功 url = " + url);
    }

    /**
     * 上传失败
     *
     * @param msg 失败原因
     */
    public void uploadFail(String msg) {
        // The default action only logs the failure text, which may be empty when no cause was
        // reported.
        L.i("上传失败 msg = " + msg);
    }
}
