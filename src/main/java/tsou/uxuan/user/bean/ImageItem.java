/*
 * Describes one slot in an image grid. The no-arg constructor leaves the status at 0, while the
 * URL and TAG constructors start at 1, and TAG stays 0 for ordinary images.
 */
package tsou.uxuan.user.bean;

/**
 * 可编辑图片列表中的一项：本地路径、上传后的源地址和上传状态.
 * TAG 为 2 时是末尾的"添加图片"按钮项.
 */
public class ImageItem {

    // 本地图片路径
    private String imagePath;
    // 上传成功后的源地址
    private String sourceUrl;
    /**
     * 上传状态 0上传中，1成功，2失败，3待上传
     */
    private int upLoadStatus;
    /**
     * Set only by the int constructor and has no setter, so ordinary images keep 0.
     */
    private int TAG;

    /**
     * upLoadStatus stays 0 here, so a caller adding a local image should set both the path and the
     * status it actually wants.
     */
    public ImageItem() {
    }

    /**
     * 已有的网络图片.
     */
    public ImageItem(String sourceUrl) {
        // No imagePath is set, so code choosing between a local and a remote image has to check
        // sourceUrl for these items.
        this.sourceUrl = sourceUrl;
        this.upLoadStatus = 1;
    }

    /**
     * 按钮项（TAG 2），状态记为 1 不显示上传进度.
     */
    public ImageItem(int TAG) {
        this.TAG = TAG;
        this.upLoadStatus = 1;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public int getUpLoadStatus() {
        return upLoadStatus;
    }

    public void setUpLoadStatus(int upLoadStatus) {
        this.upLoadStatus = upLoadStatus;
    }

    public int getTAG() {
        return TAG;
    }
}
