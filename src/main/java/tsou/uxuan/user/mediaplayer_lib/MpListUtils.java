/*
 * Keeps one shared MediaPlayerUtils for the whole process and makes sure only one player plays at
 * a time: starting a player through here first pauses whichever one was playing before.
 */
package tsou.uxuan.user.mediaplayer_lib;

/**
 * 全局共用一个播放器：同一时间只播放一段音频
 */
public class MpListUtils {

    /**
     * Created lazily by the synchronized getInstance, so there is one instance per process.
     */
    private static MpListUtils sInstance;

    private MediaPlayerUtils mMediaPlayerUtils;
    /**
     * 正在播放的播放器
     */
    private MediaPlayerUtils mCurrentPlayer;

    private MpListUtils() {
        // The shared player returned to callers, so all audio items reuse the same MediaPlayer.
        mMediaPlayerUtils = new MediaPlayerUtils();
    }

    public static synchronized MpListUtils getInstance() {
        if (sInstance == null) {
            sInstance = new MpListUtils();
        }
        return sInstance;
    }

    public MediaPlayerUtils getMediaPlayerUtils() {
        return mMediaPlayerUtils;
    }

    /**
     * 开始播放，先暂停正在播放的另一个
     */
    public void start(MediaPlayerUtils mediaPlayer) {
        // Pauses the previous player only when it differs from the new one. Starting the same
        // player again just calls start on it.
        if (mCurrentPlayer != null && mCurrentPlayer != mediaPlayer) {
            mCurrentPlayer.pause();
        }
        mCurrentPlayer = mediaPlayer;
        mediaPlayer.start();
    }

    /**
     * @param progress 毫秒
     */
    public void seekTo(MediaPlayerUtils mediaPlayer, int progress) {
        // Passes the seek straight to that player. It is ignored until the player is prepared.
        mediaPlayer.seekTo(progress);
    }
}
