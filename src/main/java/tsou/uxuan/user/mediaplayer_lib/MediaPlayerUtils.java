/*
 * Wraps one MediaPlayer so callers never touch its state machine directly. setData resets the
 * player and prepares asynchronously. start called before preparation finishes is remembered and
 * replayed in onPrepared. While playing, a main-thread Handler posts the position every
 * PROGRESS_INTERVAL ms until playback pauses, completes or fails. The flags isPrepared,
 * isStartWhenPrepared and isSeekCompleterAutoPlay are shared between the public calls and the
 * player callbacks, which drive the listener interfaces.
 */
package tsou.uxuan.user.mediaplayer_lib;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 对 MediaPlayer 的封装：异步准备、播放/暂停、拖动，以及进度、缓冲、完成、出错、播放状态的回调
 */
public class MediaPlayerUtils implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener {

    private static final String TAG = "MediaPlayerUtils";
    /**
     * 播放进度回调间隔（毫秒）
     */
    private static final int PROGRESS_INTERVAL = 500;

    private MediaPlayer mMediaPlayer;
    /**
     * True only between onPrepared and the next setData or error. Every call that touches the
     * player checks it first.
     */
    private boolean isPrepared;
    /**
     * 未准备好就点了播放时，准备好后自动播放
     */
    private boolean isStartWhenPrepared;
    /**
     * 拖动完成后是否自动播放
     */
    private boolean isSeekCompleterAutoPlay;
    /**
     * Path of the current data source. It is set back to null on failure so the same path can be
     * loaded again.
     */
    private String mPath;

    private OnPlayerProgressListener mPlayerProgressListener;
    private OnBufferingListener mBufferingListener;
    private OnCompletionListener mCompletionListener;
    private OnErrorListener mErrorListener;
    private OnPlayerStateListener mPlayerStateListener;

    /**
     * Bound to the main looper, so progress callbacks always arrive on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself only while isPlayer is true, so the loop stops by itself once playback ends.
     */
    private Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlayer()) {
                if (mPlayerProgressListener != null) {
                    mPlayerProgressListener.onProgress(mMediaPlayer.getCurrentPosition());
                }
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public MediaPlayerUtils() {
        // Registers this object for every player callback. One instance serves all listeners.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnSeekCompleteListener(this);
    }

    /**
     * 设置播放地址并开始异步准备；同一地址不重复准备
     *
     * @param path       本地路径或网络地址
     * @param streamType 如 AudioManager.STREAM_MUSIC
     */
    public void setData(String path, int streamType) {
        // Null or the same path does nothing. This keeps a prepared source, and its position, when
        // the same item is set again.
        if (path == null || path.equals(mPath)) {
            return;
        }
        // Pauses first so the state listener is told playback stopped before the source changes.
        pause();
        mPath = path;
        isPrepared = false;
        // Drops a pending start from the previous source so the new one does not play by itself.
        isStartWhenPrepared = false;
        try {
            // reset returns the player to its idle state, which setDataSource requires.
            mMediaPlayer.reset();
            mMediaPlayer.setAudioStreamType(streamType);
            mMediaPlayer.setDataSource(path);
            // Preparation finishes later in onPrepared. Until then start only sets a flag and
            // seekTo is ignored.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "setData: " + path, e);
            // Clearing the path lets a retry with the same path pass the duplicate check.
            mPath = null;
        }
    }

    public boolean isPlayer() {
        return isPrepared && mMediaPlayer.isPlaying();
    }

    public void start() {
        // Not yet prepared: records the request, and onPrepared calls start again.
        if (!isPrepared) {
            isStartWhenPrepared = true;
            return;
        }
        mMediaPlayer.start();
        notifyState(true);
        // Removes any posted runnable first so repeated start calls never run two progress loops.
        mHandler.removeCallbacks(mProgressRunnable);
        mHandler.post(mProgressRunnable);
    }

    public void pause() {
        // Also cancels a start that is waiting for preparation.
        isStartWhenPrepared = false;
        if (isPlayer()) {
            mMediaPlayer.pause();
            notifyState(false);
        }
        mHandler.removeCallbacks(mProgressRunnable);
    }

    public void seekTo(int msec) {
        // Seeks before preparation are dropped, not queued.
        if (isPrepared) {
            mMediaPlayer.seekTo(msec);
        }
    }

    /**
     * One-shot flag: onSeekComplete clears it after it triggers playback.
     */
    public void setSeekCompleterAutoPlay(boolean seekCompleterAutoPlay) {
        isSeekCompleterAutoPlay = seekCompleterAutoPlay;
    }

    private void notifyState(boolean isPlay) {
        if (mPlayerStateListener != null) {
            mPlayerStateListener.onMediaPlayerState(isPlay);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Marks the player ready before notifying listeners, so they may call start or seekTo at
        // once.
        isPrepared = true;
        if (mPlayerProgressListener != null) {
            mPlayerProgressListener.onDuration(mp.getDuration());
        }
        if (mPlayerStateListener != null) {
            mPlayerStateListener.onPrepared();
        }
        // The flag is cleared before calling start; otherwise start would see it still set.
        if (isStartWhenPrepared) {
            isStartWhenPrepared = false;
            start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Stops progress updates and reports the stopped state to the state listener, then to the
        // completion listener.
        mHandler.removeCallbacks(mProgressRunnable);
        notifyState(false);
        if (mCompletionListener != null) {
            mCompletionListener.onCompletion(mp);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mHandler.removeCallbacks(mProgressRunnable);
        isPrepared = false;
        // Clearing isPrepared and mPath makes the next setData with the same path prepare from
        // scratch.
        mPath = null;
        notifyState(false);
        if (mErrorListener != null) {
            mErrorListener.onError(mp, what, extra);
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (mBufferingListener != null) {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                mBufferingListener.onBufferStart(mp);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                mBufferingListener.onBufferCompletion(mp);
            }
        }
        // Returns false so the info event counts as not consumed; only the buffering start and end
        // events are forwarded.
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mBufferingListener != null) {
            mBufferingListener.onBufferingUpdate(mp, percent);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // Starts only when requested through setSeekCompleterAutoPlay, and then only once.
        if (isSeekCompleterAutoPlay) {
            isSeekCompleterAutoPlay = false;
            start();
        }
    }

    public void setPlayerProgressListener(OnPlayerProgressListener playerProgressListener) {
        mPlayerProgressListener = playerProgressListener;
    }

    public void setBufferingListener(OnBufferingListener bufferingListener) {
        mBufferingListener = bufferingListener;
    }

    public void setCompletionListener(OnCompletionListener completionListener) {
        mCompletionListener = completionListener;
    }

    public void setErrorListener(OnErrorListener errorListener) {
        mErrorListener = errorListener;
    }

    public void setPlayerStateListener(OnPlayerStateListener playerStateListener) {
        mPlayerStateListener = playerStateListener;
    }

    /**
     * 播放进度（毫秒）
     */
    public interface OnPlayerProgressListener {
        void onProgress(int position);

        void onDuration(int duration);
    }

    /**
     * 网络缓冲
     */
    public interface OnBufferingListener {
        void onBufferStart(MediaPlayer mediaPlayer);

        void onBufferingUpdate(MediaPlayer mediaPlayer, int percent);

        void onBufferCompletion(MediaPlayer mediaPlayer);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mediaPlayer);
    }

    public interface OnErrorListener {
        void onError(MediaPlayer mediaPlayer, int what, int extra);
    }

    /**
     * 播放/暂停状态，以及准备完成
     */
    public interface OnPlayerStateListener {
        void onMediaPlayerState(boolean isPlay);

        void onPrepared();
    }
}
