/*
 * Carries the options a page sends when asking the app to pick and upload images: a maximum count,
 * the storage space, size and source type lists, and whether to show upload progress. fill reads
 * these from the bridge JSON. It turns the integer flags into booleans, so later code only sees
 * true or false.
 */
package tsou.uxuan.user.common.jshandler;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class UploadImgParams {

    private int count;
    /**
     * True means the private space; fill sets it only when the incoming bucket value is 2.
     */
    private boolean bucket;
    private String[] sizeType;
    private String[] sourceType;
    private boolean isShowProgressTips;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isBucket() {
        return bucket;
    }

    public void setBucket(boolean bucket) {
        this.bucket = bucket;
    }

    public String[] getSizeType() {
        return sizeType;
    }

    public void setSizeType(String[] sizeType) {
        this.sizeType = sizeType;
    }

    public String[] getSourceType() {
        return sourceType;
    }

    public void setSourceType(String[] sourceType) {
        this.sourceType = sourceType;
    }

    public boolean isShowProgressTips() {
        return isShowProgressTips;
    }

    public void setShowProgressTips(boolean showProgressTips) {
        isShowProgressTips = showProgressTips;
    }

//    count   最大数量
//    bucket  1.公共空间/2.个人私有空间
//    sizeType    尺寸类型数组
//    sourceType  来源类型数组
//    isShowProgressTips  上传图片时，是否显示进度提示，1：是，其它：不是

    public static UploadImgParams fill(BaseJSONObject baseJSONObject) {

        // The argument must not be null, since its keys are read without a check; absent keys keep
        // the defaults 0, false and null.
        UploadImgParams uploadImgParams = new UploadImgParams();
        if (baseJSONObject.has("count")) {
            uploadImgParams.setCount(baseJSONObject.optInt("count"));
        }

        if (baseJSONObject.has("bucket")) {
            // Only 2 counts as private, so bucket 1 or any other number gives false.
            uploadImgParams.setBucket(baseJSONObject.optInt("bucket") == 2);
        }

        if (baseJSONObject.has("isShowProgressTips")) {
            // Only 1 turns tips on; 0 or 2 both give false.
            uploadImgParams.setShowProgressTips(baseJSONObject.optInt("isShowProgressTips") == 1);
        }

        if (baseJSONObject.has("sizeType")) {
            BaseJSONArray sizeTypeObj = baseJSONObject.optBaseJSONArray("sizeType");

            // A present key always yields an array, empty when the value is not a non-empty array,
            // so null here means only that the key was absent.
            String[] sizeTypes = new String[0];

            if (sizeTypeObj != null && sizeTypeObj.length() > 0) {
                sizeTypes = new String[sizeTypeObj.length()];
                for (int i = 0; i < sizeTypeObj.length(); i++) {
                    sizeTypes[i] = sizeTypeObj.optString(i);
                }
            }

            uploadImgParams.setSizeType(sizeTypes);

        }

        if (baseJSONObject.has("sourceType")) {
            BaseJSONArray sourceTypeObj = baseJSONObject.optBaseJSONArray("sourceType");
            String[] sourceTypes = new String[0];

            if (sourceTypeObj != null && sourceTypeObj.length() > 0) {
                sourceTypes = new String[sourceTypeObj.length()];
                for (int i = 0; i < sourceTypeObj.length(); i++) {
                    sourceTypes[i] = sourceTypeObj.optString(i);
                }
            }

            uploadImgParams.setSourceType(sourceTypes);

        }

        return uploadImgParams;
    }
}
