/*
 * Holds what a page asks to share: title, text, link, image and the target platforms, parsed from
 * the JSON a bridge handler receives. fill copies only the keys present in the object and turns
 * numeric platform codes into Umeng SHARE_MEDIA values. getShareTypeToArray then returns the
 * platforms as an array, or null when there are none.
 */
package tsou.uxuan.user.common.jshandler;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class ShareParams {

    private String shareTitle;
    private String shareText;
    private String shareLinkUrl;
    private String shareImageUrl;
    /**
     * Target platforms in the order the page listed them; stays null until fill sees a shareType
     * key.
     */
    private ArrayList<SHARE_MEDIA> shareType;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        this.shareLinkUrl = shareLinkUrl;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public ArrayList<SHARE_MEDIA> getShareType() {
        return shareType;
    }

    /**
     * Copies the list into a new array of equal length and returns null for both a missing and an
     * empty list, so callers need only one check.
     */
    public SHARE_MEDIA[] getShareTypeToArray() {
        if (shareType == null || shareType.size() == 0) {
            return null;
        }
        SHARE_MEDIA[] shareMedias = new SHARE_MEDIA[shareType.size()];
        for (int i = 0; i < shareType.size(); i++) {
            shareMedias[i] = shareType.get(i);
        }
        return shareMedias;
    }

    public void setShareType(ArrayList<SHARE_MEDIA> shareType) {
        this.shareType = shareType;
    }

    /**
     * Returns null for a null object; an absent key leaves its field null rather than empty.
     */
    public static ShareParams fill(BaseJSONObject baseJSONObject) {
        if (baseJSONObject == null) {
            return null;
        }
        ShareParams shareParams = new ShareParams();
        if(baseJSONObject.has("shareTitle")){
            shareParams.setShareTitle(baseJSONObject.optString("shareTitle"));
        }

        if(baseJSONObject.has("shareText")){
            shareParams.setShareText(baseJSONObject.optString("shareText"));
        }

        if(baseJSONObject.has("shareLinkUrl")){
            shareParams.setShareLinkUrl(baseJSONObject.optString("shareLinkUrl"));
        }

        if(baseJSONObject.has("shareImageUrl")){
            shareParams.setShareImageUrl(baseJSONObject.optString("shareImageUrl"));
        }

        if(baseJSONObject.has("shareType")){
            // The list is created whenever the key exists, so an empty or non-array value still
            // yields an empty list, not null.
            if (shareParams.getShareType() == null) {
                shareParams.setShareType(new ArrayList<SHARE_MEDIA>());
            }
            BaseJSONArray shareTypeArray = baseJSONObject.optBaseJSONArray("shareType");
            if(shareTypeArray != null && shareTypeArray.length() > 0){
                for(int i = 0; i < shareTypeArray.length(); i ++){
                    int shareType = shareTypeArray.getInt(i);
                    // Codes map 0 WEIXIN, 1 WEIXIN_CIRCLE, 2 QQ, 3 QZONE, 4 SINA; other values are
                    // skipped, so [1, 4, 9] yields WEIXIN_CIRCLE then SINA, and repeated codes are
                    // added again.
                    switch (shareType) {
                        case 0:
                            shareParams.getShareType().add(SHARE_MEDIA.WEIXIN);
                            break;
                        case 1:
                            shareParams.getShareType().add(SHARE_MEDIA.WEIXIN_CIRCLE);
                            break;
                        case 2:
                            shareParams.getShareType().add(SHARE_MEDIA.QQ);
                            break;
                        case 3:
                            shareParams.getShareType().add(SHARE_MEDIA.QZONE);
                            break;
                        case 4:
                            shareParams.getShareType().add(SHARE_MEDIA.SINA);
                            break;
                        default:
                            break;
                    }

                }
            }
        }
        return shareParams;
    }
}
