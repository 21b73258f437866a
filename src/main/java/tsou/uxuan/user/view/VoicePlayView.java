/*
 * Shows one voice clip as a tappable bubble that plays, pauses and reports its upload state. The
 * constructor reads whether a delete icon is shown. initView then inflates and binds the layout,
 * starts the view hidden, and registers this view for progress, buffering, completion, error and
 * state events on the MediaPlayerUtils obtained from MpListUtils. A clip arrives either as a path
 * through setPlayPath or as a SendVoiceBean. notifyUploadStatus turns the bean's upload status
 * into an overlay and, once the upload is done, into the player's data source. Player callbacks
 * drive the buffering overlay, the error overlay and the playing animation, and taps go to
 * onButterKnifeClick.
 */
package tsou.uxuan.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.SendVoiceBean;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.mediaplayer_lib.MediaPlayerUtils;
import tsou.uxuan.user.mediaplayer_lib.MpListUtils;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.VoicePlayingBgUtil;

/**
 * 发送语音或接收语音的View
 */

public class VoicePlayView extends RelativeLayout implements MediaPlayerUtils.OnPlayerProgressListener, MediaPlayerUtils.OnBufferingListener, MediaPlayerUtils.OnCompletionListener, MediaPlayerUtils.OnErrorListener, SeekBar.OnSeekBarChangeListener, MediaPlayerUtils.OnPlayerStateListener {
    @BindView(R.id.voiceplayview_img_delete)
    ImageView voiceplayviewImgDelete;
    @BindView(R.id.voiceplayview_img_play)
    ImageView voiceplayviewImgPlay;//播放音频符
    @BindView(R.id.voiceplayview_tv_length)
    TextView voiceplayviewTvLength;//音频时间
    @BindView(R.id.voiceplayview_ll_content)
    LinearLayout voiceplayviewLlContent;//主布局
    @BindView(R.id.voiceplayview_progress)
    ProgressBar voiceplayviewProgress;//进度
    @BindView(R.id.voiceplayview_tv_progressStatus)
    TextView voiceplayviewTvProgressStatus;//上传状态
    @BindView(R.id.voiceplayview_ll_progressStatus)
    LinearLayout voiceplayviewLlProgressStatus;//上传View
    @BindView(R.id.error)
    RoundRelativeLayout mError;//错误
    @BindView(R.id.percent)
    TextView mPercent;//加载百分比
    @BindView(R.id.buffer)
    RoundLinearLayout mBuffer;//加载
    /**
     * Assigned in initView and used by every playback call. Methods that touch it must not run
     * before the constructor finishes.
     */
    private MediaPlayerUtils mediaPlayer;//多媒体
    private MpListUtils mpListUtils;//多媒体
    /**
     * Read from the first styleable attribute with a default of false, and changed later by
     * setDelete.
     */
    private boolean isDelete;//是否显示删除按钮
    private VoicePlayingBgUtil mVoicePlayingBgUtil;
    /**
     * Source of the upload status. It stays null until setUpSendVoiceBean gets a bean, and a null
     * bean makes notifyUploadStatus do nothing.
     */
    private SendVoiceBean mSendVoiceBean;//音频消息Bean
    /**
     * Last path given to setPlayPath. It is empty right after initView.
     */
    private String playPath;//播放地址
    /**
     * Latest SeekBar position, cached so onStopTrackingTouch can seek to where the drag ended.
     */
    private int seekBarProgress;

    public String getPlayPath() {
        return playPath;
    }

    public VoicePlayView(Context context) {
        this(context, null);
    }

    public VoicePlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoicePlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // R.style.VoicePlayView_default supplies fallback values when neither the XML nor the
        // theme's defStyleAttr sets them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VoicePlayView, defStyle, R.style.VoicePlayView_default);
        try {
            isDelete = typedArray.getBoolean(0, false);
        } finally {
            typedArray.recycle();
        }

        // Runs after isDelete is read, because initView uses it to choose the delete icon's
        // visibility.
        initView();
    }

    /**
     * Needs the bound views, so it can only be called once construction is done.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
        if (isDelete) {
            // Showing the icon pushes the content down by 10 dp, converted to pixels by
            // DisplayUtil.dip2px. Hiding the icon sets that margin back to 0.
            voiceplayviewImgDelete.setVisibility(VISIBLE);
            ((MarginLayoutParams) voiceplayviewLlContent.getLayoutParams()).topMargin = DisplayUtil.dip2px(getContext(), 10);
        } else {
            ((MarginLayoutParams) voiceplayviewLlContent.getLayoutParams()).topMargin = 0;
            voiceplayviewImgDelete.setVisibility(GONE);
        }
        invalidate();
    }

    public void setUpSendVoiceBean(SendVoiceBean sendVoiceBean) {
        mSendVoiceBean = sendVoiceBean;
        // A null bean is still stored, so later notifyUploadStatus calls do nothing. The view
        // keeps its current visibility and label.
        if (mSendVoiceBean == null) {
            return;
        }
        setVisibility(VISIBLE);
        if (voiceplayviewTvLength != null) {
            // The length is followed by two apostrophes as a seconds mark, so a length of 8 reads
            // 8''.
            voiceplayviewTvLength.setText(sendVoiceBean.getVoiceLength() + "''");
        }
    }

    public void setPlayPath(String path, String length) {
        this.playPath = path;
        // Null or empty paths hide the whole view and leave the player's data source unchanged.
        if (TextUtils.isEmpty(playPath)) {
            setVisibility(GONE);
            return;
        }
        // Hands the path to the player before the view is shown. The length string is shown as
        // given, so "12" becomes 12''.
        setData(path);
        setVisibility(VISIBLE);
        if (voiceplayviewTvLength != null) {
            voiceplayviewTvLength.setText(length + "''");
        }
    }

    public void notifyUploadStatus() {
        if (mSendVoiceBean == null) {
            return;
        }

        // Status values other than 0, 1 and 2 leave the view as it is.
        switch (mSendVoiceBean.getUpStatus()) {
            case 1://成功
            {
                voiceplayviewLlProgressStatus.setVisibility(GONE);
                // Only a finished upload gives the player a source, taken from the bean's source
                // url.
                setData(mSendVoiceBean.getSourceUrl());
            }
            break;

            case 0://进行中
            {
                // While the upload runs the overlay is not clickable, so taps on it cannot start a
                // retry.
                voiceplayviewLlProgressStatus.setClickable(false);
                voiceplayviewLlProgressStatus.setVisibility(VISIBLE);
                voiceplayviewTvProgressStatus.setText("上传中");
            }
            break;

            case 2://失败
            {
                // After a failure the overlay becomes clickable so a tap reaches onUpload. The
                // progress bar is hidden in this state.
                voiceplayviewLlProgressStatus.setClickable(true);
                voiceplayviewLlProgressStatus.setVisibility(VISIBLE);
                voiceplayviewProgress.setVisibility(GONE);
                voiceplayviewTvProgressStatus.setText("上传失败");
            }
            break;
        }
    }

    @OnClick({R.id.voiceplayview_img_delete, R.id.voiceplayview_ll_content, R.id.voiceplayview_ll_progressStatus})
    @Optional
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.voiceplayview_img_delete: {
                // Playback stops before the view hides itself and the listener is told.
                mediaPlayer.pause();
                setVisibility(GONE);
                if (onVoiceDeleteListener != null) {
                    onVoiceDeleteListener.onDelete();
                }
            }
            break;

            case R.id.voiceplayview_ll_content: {
                // Tapping the bubble toggles playback. It pauses while playing; otherwise
                // MpListUtils starts this player.
                if (mediaPlayer.isPlayer()) {
                    mediaPlayer.pause();
                } else {
                    mpListUtils.start(mediaPlayer);
                }
            }
            break;

            // A tap here is handled only while the overlay is visible and clickable.
            // notifyUploadStatus makes it clickable for status 2 and not for status 0.
            case R.id.voiceplayview_ll_progressStatus: {
                if (onVoiceDeleteListener != null) {
                    onVoiceDeleteListener.onUpload();
                }
            }
            break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is a third of the screen width minus 40 dp, forced as EXACTLY whatever the parent
        // asks. A 1080 px screen at 3x density gives (1080 - 120) / 3 = 320 px. The height spec is
        // passed on unchanged.
        int width = (StaticConstant.screenWidth - DisplayUtil.dip2px(getContext(), 40)) / 3;
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    /**
     * 点击删除监听
     */
    public interface onVoiceDeleteListener {
        /**
         * 删除语音
         */
        void onDelete();

        /**
         * 上传失败，重新上传
         */
        void onUpload();
    }

    /**
     * Receives delete and retry events. It may stay null, in which case both events are ignored.
     */
    private VoicePlayView.onVoiceDeleteListener onVoiceDeleteListener;

    public void setOnVoiceDeleteListener(VoicePlayView.onVoiceDeleteListener onImgDeleteListener) {
        this.onVoiceDeleteListener = onImgDeleteListener;
    }

    /**
     * Handler tied to the constructing thread's Looper. It only hands messages to default
     * handling, and is passed to VoicePlayingBgUtil.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private void initView() {
        mVoicePlayingBgUtil = new VoicePlayingBgUtil(mHandler);
        // Inflating with this as root attaches the merge layout's children to this view. Binding
        // then fills every @BindView field and connects the click handler.
        ButterKnife.bind(inflate(getContext(), R.layout.merge_voiceplayview, this));
        // When the icon is shown, the layout's own top margin is kept. When it is hidden, the
        // margin is set to 0.
        if (isDelete) {
            voiceplayviewImgDelete.setVisibility(VISIBLE);
        } else {
            ((MarginLayoutParams) voiceplayviewLlContent.getLayoutParams()).topMargin = 0;
            voiceplayviewImgDelete.setVisibility(GONE);
        }
        // The play icon becomes the image that VoicePlayingBgUtil animates from
        // onMediaPlayerState.
        mVoicePlayingBgUtil.setImageView(voiceplayviewImgPlay);

        // The view starts hidden. The empty path returns before setData, which matters because
        // mediaPlayer is not assigned yet at this point.
        setPlayPath("", "");

        mpListUtils = MpListUtils.getInstance();
        // The listeners registered below route player events back into this view.
        mediaPlayer = mpListUtils.getMediaPlayerUtils();
        mediaPlayer.setPlayerProgressListener(this);
        mediaPlayer.setBufferingListener(this);
        mediaPlayer.setCompletionListener(this);
        mediaPlayer.setErrorListener(this);
        mediaPlayer.setPlayerStateListener(this);
    }

    /**
     * The audio is routed through the music stream.
     */
    public void setData(String data) {
        mediaPlayer.setData(data, AudioManager.STREAM_MUSIC);
    }

    /**
     * Progress, duration and completion callbacks are received but change nothing in this view.
     */
    @Override
    public void onProgress(int position) {

    }

    @Override
    public void onDuration(int duration) {

    }

    /**
     * The buffer overlay appears when buffering starts and shows the percent (42 reads 42%). It is
     * hidden again when buffering completes.
     */
    @Override
    public void onBufferStart(MediaPlayer mediaPlayer) {
        mBuffer.setVisibility(VISIBLE);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        mPercent.setText(percent + "%");
    }

    @Override
    public void onBufferCompletion(MediaPlayer mediaPlayer) {
        mBuffer.setVisibility(GONE);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    /**
     * Prints a message to standard output and shows the error overlay. The what and extra codes
     * are not used.
     */
    @Override
    public void onError(MediaPlayer mediaPlayer, int what, int extra) {
        System.out.println("音频出错");
        mError.setVisibility(VISIBLE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        seekBarProgress = progress;
    }

    /**
     * Asks the player to resume on its own once the seek completes, then pauses it while the user
     * drags.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mediaPlayer.setSeekCompleterAutoPlay(true);
        mediaPlayer.pause();
    }

    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Reports the event to VdsAgent first, then seeks through MpListUtils to the position
        // cached in onProgressChanged.
        VdsAgent.onStopTrackingTouch(this, seekBar);
        mpListUtils.seekTo(mediaPlayer, seekBarProgress);
    }

    /**
     * The playing animation follows the player's state: it starts while playing and stops
     * otherwise.
     */
    @Override
    public void onMediaPlayerState(boolean isPlay) {
        if (isPlay) {
            mVoicePlayingBgUtil.voicePlay();
        } else {
            mVoicePlayingBgUtil.stopPlay();
        }
    }

    /**
     * The bubble becomes clickable only once the player reports that it is prepared.
     */
    @Override
    public void onPrepared() {
        voiceplayviewLlContent.setClickable(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pausing on detach stops playback for a view that has left the window.
        mediaPlayer.pause();
    }

    /*此方法转换时间显示的格式*/
    private String long2String(long time) {
        // Turns milliseconds into minutes and seconds, each padded to two digits.
        String minute, second;
        // Zero or negative times print 00:00.
        if (time <= 0) {
            return "00:00";
        } else {
            // min holds whole seconds here. For 75000 ms it is 75, so tempMin is 1 and tempSecond
            // is 15, printed as 01:15.
            int min = (int) time / 1000;
            int tempMin = min / 60;
            int tempSecond = min % 60;
            // Only values below 10 are padded, so 5000 ms prints 00:05 and 660000 ms prints 11:00.
            // Minutes from 100 up print three digits, as in 100:00.
            if (tempMin < 10) {
                if (tempSecond < 10) {
                    minute = "0" + tempMin;
                    second = "0" + tempSecond;
                    return minute + ":" + second;
                } else {
                    minute = "0" + tempMin;
                    return minute + ":" + tempSecond;
                }
            } else {
                if (tempSecond < 10) {
                    second = "0" + tempSecond;
                    return tempMin + ":" + second;
                } else {
                    return tempMin + ":" + tempSecond;
                }
            }
        }
    }
}
