/*
 * Drives one MediaPlayer held in a static field and shared by every caller, with the saved pause
 * position, current URL and listener also static. playAudio and playLocalAudio_UsingDescriptor
 * both release any existing player before building a new one. pausePlayer stores the position that
 * restartPlayer seeks back to, and stopPlayer resets it to zero. Events from a URL player go to
 * the MyPlayListener given to playAudio, and pausing notifies the last such listener.
 */
package tsou.uxuan.user.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

public class MediaUtils {
    private static MediaPlayer mediaPlayer;
    /**
     * Milliseconds saved by pausePlayer; reset to 0 by stopPlayer and by killMediaPlayer.
     */
    public static int playbackPosition =0;
    public static String mPlayUrl;
    static   MyPlayListener mMyPlayListener;
    /**
     * Prepares synchronously, blocking until the source is ready, and does not start playback;
     * call startPlayer or restartPlayer next. Errors from setDataSource or prepare propagate after
     * the old player is already released and mPlayUrl updated.
     */
    public static void playAudio(String url, final MyPlayListener  mPlayListener) throws Exception {
        killMediaPlayer();
        mPlayUrl = url;
        mMyPlayListener = mPlayListener;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(url);
        mediaPlayer.prepare();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mPlayListener.onCompletion(mp);
            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPlayListener.onPrepared(mp);
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
              // Returning false leaves the error unhandled, so MediaPlayer then calls the
              // completion listener; the listener's own onError is never called here.
              return false;
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                mPlayListener.onBufferingUpdate(mp,percent);
            }
        });

    }
public static  String getPlayUrl(){
    return mPlayUrl;
}
    /**
     * stop can throw in some player states; the finally block still releases the player and clears
     * the static state.
     */
    private static void killMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mediaPlayer.release();
                mediaPlayer = null;
                playbackPosition = 0;
            }
        }
    }

    /**
     * MediaPlayer.create returns an already prepared player, so start can follow directly.
     */
    private void playLocalAudio(Context context, int playId) throws Exception {
        mediaPlayer = MediaPlayer.create(context, playId);
        mediaPlayer.start();
    }

    /**
     * Unlike playAudio, this starts playback immediately and sets no listener or URL, so
     * getPlayUrl keeps the last network URL. A null descriptor returns without touching the
     * current player.
     */
    public static void playLocalAudio_UsingDescriptor(Context context, int playId) throws Exception {
        AssetFileDescriptor afd = context.getResources().openRawResourceFd(playId);
        if (afd == null) {
            return;
        }
        if (mediaPlayer != null) {
            killMediaPlayer();
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }

        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        // Closed right after setDataSource, which keeps its own reference to the descriptor.
        afd.close();

        mediaPlayer.prepare();
        mediaPlayer.start();
    }
    public static void stopPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            playbackPosition=0;
            try {
                // A stopped player must be prepared again before restartPlayer can seek and start it.
                mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public static void startPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }
    /**
     * Acts only when not already playing; it seeks to playbackPosition, which is 0 after
     * stopPlayer, so a stopped track restarts from the beginning.
     */
    public static void restartPlayer() {
        if (mediaPlayer != null) {
            if(!mediaPlayer.isPlaying()){
                mediaPlayer.seekTo(playbackPosition);
                mediaPlayer.start();
            }

        }
    }
    public static void pausePlayer() {
        if (mediaPlayer != null) {
            if(mediaPlayer.isPlaying()){
                // The position is captured before pausing so restartPlayer can resume from it.
                playbackPosition =mediaPlayer.getCurrentPosition();
                mediaPlayer.pause();
                if (mMyPlayListener != null) {
                    mMyPlayListener.onPuase();
                }

            }
        }
    }
    public static boolean isPlaying() {
        if (mediaPlayer != null) {
            return   mediaPlayer.isPlaying();
        }
        return  false;
    }
    /**
     * True only after a pause at a nonzero position; stop and release reset it.
     */
    public static boolean isRestart() {

            return   playbackPosition>0;

    }

    public interface MyPlayListener {
        public void onCompletion(MediaPlayer mp) ;

        public void onPrepared(MediaPlayer mp) ;

        public boolean  onError(MediaPlayer mp, int what, int extra) ;

        public void onBufferingUpdate(MediaPlayer mp, int percent) ;
        public void onPuase() ;
    }
}
