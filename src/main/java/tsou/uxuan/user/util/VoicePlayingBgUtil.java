/*
 * Animates an ImageView whose drawable switches by image level. voicePlay posts one Runnable on
 * the supplied Handler, and that Runnable advances the level and reposts itself every FRAME_TIME
 * ms while isPlaying is set. stopPlay clears the flag, drops any queued frame and resets the level
 * to 0. The Runnable reads the same fields without locking.
 */
package tsou.uxuan.user.util;

import android.os.Handler;
import android.widget.ImageView;

/**
 * 语音播放时的动画：播放中按 1、2、3 循环切换图标的 level（图标为 level-list），停止后回到 0
 */
public class VoicePlayingBgUtil {

    private static final long FRAME_TIME = 300;
    private static final int FRAME_COUNT = 3;

    private final Handler mHandler;
    private ImageView mImageView;
    private int mLevel = 0;
    private boolean isPlaying;

    private final Runnable mFrameRunnable = new Runnable() {
        @Override
        public void run() {
            // This ends the repost chain once stopPlay has cleared the flag, or when no view is
            // set.
            if (!isPlaying || mImageView == null) {
                return;
            }
            // The level cycles 1, 2, 3, 1 and so on: from 0 it gives 1, and from 3 it gives 3 % 3
            // + 1 = 1.
            mLevel = mLevel % FRAME_COUNT + 1;
            mImageView.setImageLevel(mLevel);
            mHandler.postDelayed(this, FRAME_TIME);
        }
    };

    public VoicePlayingBgUtil(Handler handler) {
        this.mHandler = handler;
    }

    public void setImageView(ImageView imageView) {
        this.mImageView = imageView;
    }

    /**
     * 开始播放动画
     */
    public void voicePlay() {
        // Without this guard a second call would start a second chain and double the frame rate.
        if (isPlaying) {
            return;
        }
        isPlaying = true;
        mHandler.post(mFrameRunnable);
    }

    /**
     * 停止动画，图标复原
     */
    public void stopPlay() {
        isPlaying = false;
        // Removing the queued frame keeps it from setting a nonzero level after the reset below.
        mHandler.removeCallbacks(mFrameRunnable);
        mLevel = 0;
        if (mImageView != null) {
            mImageView.setImageLevel(0);
        }
    }
}
