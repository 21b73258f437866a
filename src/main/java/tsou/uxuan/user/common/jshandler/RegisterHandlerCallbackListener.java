/*
 * Callbacks through which bridge handlers pass share and image-upload requests to their host.
 */
package tsou.uxuan.user.common.jshandler;

public interface RegisterHandlerCallbackListener {

    void onShareRequest(boolean isShow, ShareParams shareParams);

    void onUpLoadImg(UploadImgParams uploadImgParams);
}
