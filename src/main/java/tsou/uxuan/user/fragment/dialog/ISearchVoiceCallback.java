package tsou.uxuan.user.fragment.dialog;

import android.os.Parcelable;

/**
 * 语音转换的结果
 */
public interface ISearchVoiceCallback extends Parcelable {
    /**
     * @param result 文本。
     */
    void onVoiceResult(String result);
}
