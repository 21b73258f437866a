/*
 * Carries the data of one onActivityResult call to a fragment: the request code, result code,
 * returned Intent and crop output address. All are fixed at construction, since there are no
 * setters.
 */
package tsou.uxuan.user.event.data;

import android.content.Intent;
import android.net.Uri;

/**
 * Activity 的 onActivityResult 结果，以 EVENT_CODE_FRAGMENT_ACTIVITY_FOR_RESULT 发给 Fragment；
 * cropUri 为裁剪图片的输出地址.
 */
public class ActivityResultEvent {
    private int requestCode;
    private int resultCode;
    private Intent data;
    private Uri cropUri;

    public ActivityResultEvent(int requestCode, int resultCode, Intent data, Uri cropUri) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
        this.cropUri = cropUri;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * Returns the Intent exactly as it was passed in, with no copy made here.
     */
    public Intent getData() {
        return data;
    }

    public Uri getCropUri() {
        return cropUri;
    }
}
