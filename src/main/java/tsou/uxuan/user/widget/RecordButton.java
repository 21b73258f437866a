/*
 * A press-and-hold voice recorder: touch down opens an indicator dialog and starts MediaRecorder
 * writing to the path from setSavePath, dragging past the X/Y thresholds flags a cancel, and
 * lifting finishes or discards the clip. While recording, a 60-second CountDownTimer redraws the
 * dialog each second and finishes the recording itself at zero. A background thread polls the
 * amplitude every 200 ms and posts a level to a Handler that swaps the mic image. The recorder
 * field is shared between the UI thread and that poller under the instance lock, and the dialog
 * views are static so the static handler can reach them. setSavePath must be called before any
 * touch, and the listener should be set before recording starts.
 */
package tsou.uxuan.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.File;

import tsou.uxuan.user.R;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.util.ToastShow;
import tsou.uxuan.user.util.Utils;

public class RecordButton extends RelativeLayout {

    /**
     * In milliseconds; also passed to MediaRecorder as its maximum duration.
     */
    private final static int MAX_INTERVAL_TIME = 60000; // 录音时间最长
    private final static int MIN_INTERVAL_TIME = 2000;// 录音时间最短


    private Dialog recordIndicator;
    private Handler volumeHandler;
    /**
     * Static so the static ShowVolumeHandler can reach them; rebound each time a dialog is built,
     * so every instance shares the most recently built dialog's views.
     */
    private static TextView textView;
    private static TextView tv_cancel_time;
    private static ImageView imageView;


    /**
     * Indexed by the 0–3 loudness level the poller sends as msg.what.
     */
    private static int[] res = {R.mipmap.mic_2, R.mipmap.mic_3, R.mipmap.mic_4, R.mipmap.mic_5};
    private String mFileName = null;
    private MediaRecorder recorder;
    private ObtainDecibelThread thread;

    private CountDownTimer mCountDownTimer;

    private boolean isCancel;
    private boolean mIsStartRecording;
    /**
     * Pixel distances from the touch-down point beyond which the gesture counts as cancelled; both
     * start at 0, so unless set, any movement marks a cancel.
     */
    private int mTouchEvent_X;
    private int mTouchEvent_Y;
    private int mAudioLength;
    /**
     * startTime is taken just before recorder.start() and endTime just before recorder.stop();
     * their difference is the clip length finishRecord judges.
     */
    private long startTime, endTime;
    private OnFinishedRecordListener finishedListener;

    //录音状态  1    正在录音
//            2     取消录音
//            3   倒计时
//            4   太长
//            5   太短
    public int viewStatus = 1;


    public RecordButton(Context context) {
        super(context);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setSavePath(String path) {
        mFileName = path;
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        finishedListener = listener;
    }


    public int getmTouchEvent_Y() {
        return mTouchEvent_Y;
    }

    public void setmTouchEvent_Y(int mTouchEvent_Y) {
        this.mTouchEvent_Y = mTouchEvent_Y;
    }

    public int getmTouchEvent_X() {
        return mTouchEvent_X;
    }

    public void setmTouchEvent_X(int mTouchEvent_X) {
        this.mTouchEvent_X = mTouchEvent_X;
    }

    private void init() {

        volumeHandler = new ShowVolumeHandler();
    }

    private float startX;
    private float startY;
    private float endX;
    private float endY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Without an output path every touch is rejected, and returning false leaves the gesture
        // unconsumed.
        if (mFileName == null) {
            ToastShow.getInstance().show("SD卡不可用，无法录音");
            return false;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                Log.i("test", "开始录音  startx = " + startX + "---starty = " + startY);

                // A second ACTION_DOWN while the dialog is showing does not start another
                // recording.
                if (recordIndicator == null || !recordIndicator.isShowing()) {
                    initDialogAndStartRecord();

                }
                break;

            case MotionEvent.ACTION_MOVE:
                endX = ev.getX();
                endY = ev.getY();
                // Re-evaluated on every move, so sliding back inside the thresholds clears the
                // cancel flag before release.
                if ((Math.abs(endX - startX) > getmTouchEvent_X()) || Math.abs(endY - startY) > getmTouchEvent_Y()) {
                    isCancel = true;
                } else {
                    isCancel = false;
                }
                break;

            case MotionEvent.ACTION_UP:
                Log.i("test", "录音结束  isCancel = " + isCancel);
                // mIsStartRecording is already false if starting failed or the timer or a
                // dismissal stopped the recorder, so a late ACTION_UP does nothing.
                if (mIsStartRecording) {
                    finishRecord(false);
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                Log.i("test", "cancel");
                if (mIsStartRecording) {
                    cancelRecord();
                }
                break;
        }
        // Consuming every event keeps the gesture with this view so later MOVE and UP events
        // arrive here.
        return true;
    }

    /**
     * Status codes follow the comment on viewStatus; time is shown only in state 3 as the seconds
     * remaining.
     */
    public void setViewStatus(int status, int time) {
        L.i("setViewStatus --- status" + status);
        viewStatus = status;
        Drawable drawable_cancel = getResources().getDrawable(R.drawable.yx_cancel_audio_bg);
        tv_cancel_time.setVisibility(GONE);
        switch (status) {
            case 1:
                imageView.setVisibility(VISIBLE);
                textView.setText("手指上滑,取消发送");
                textView.setBackgroundDrawable(null);
                break;

            case 2:
                imageView.setImageResource(R.mipmap.mic_cancel);
                imageView.setVisibility(VISIBLE);
                textView.setText("松开手指,取消发送");
                textView.setBackgroundDrawable(drawable_cancel);
                break;

            case 3:
                imageView.setVisibility(GONE);
                textView.setText("手指上滑,取消发送");
                textView.setBackgroundDrawable(null);
                tv_cancel_time.setVisibility(VISIBLE);
                tv_cancel_time.setText(String.valueOf(time));
                break;

            case 4:
                imageView.setImageResource(R.mipmap.mic_error);
                imageView.setVisibility(VISIBLE);
                textView.setText("说话时间超长");
                textView.setBackgroundDrawable(null);
                // States 4 and 5 keep the message visible for one second before dismissing, which
                // runs onDismiss; stopRecording finds recorder and thread already null by then.
                textView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        recordIndicator.dismiss();

                    }
                }, 1000);
                break;
            case 5:
                imageView.setImageResource(R.mipmap.mic_error);
                imageView.setVisibility(VISIBLE);
                textView.setText("说话时间太短");
                textView.setBackgroundDrawable(null);
                textView.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        recordIndicator.dismiss();
                    }
                }, 1000);
                break;

        }
    }

    /**
     * A fresh dialog and view set are inflated on every press; the dialog is shown only if
     * startRecording actually got the recorder running.
     */
    private void initDialogAndStartRecord() {

        recordIndicator = new Dialog(getContext(), R.style.like_toast_dialog_style);
        View view = View.inflate(getContext(), R.layout.dialog_recordbutton_record, null);
        imageView = (ImageView) view.findViewById(R.id.img_record);
        textView = (TextView) view.findViewById(R.id.tv_record);
        tv_cancel_time = (TextView) view.findViewById(R.id.tv_cancel_time);
        imageView.setImageResource(R.mipmap.mic_2);
        recordIndicator.setContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        recordIndicator.setOnDismissListener(onDismiss);
        startRecording();
        if (mIsStartRecording) {
            setViewStatus(1, 0);
            recordIndicator.show();
            VdsAgent.showDialog(recordIndicator);
        }
    }

    /**
     * Any dismissal, including the delayed ones in setViewStatus, stops recording and resets the
     * cancel flag; stopping twice is harmless because stopRecording nulls what it releases.
     */
    private DialogInterface.OnDismissListener onDismiss = new DialogInterface.OnDismissListener() {
        public void onDismiss(DialogInterface dialog) {
            isCancel = false;
            stopRecording();
        }
    };

    /**
     * isOverTime is true only from the timer's onFinish, and it overrides a pending cancel so a
     * full-length clip is still delivered. endTime is set by the stopRecording call at the start.
     */
    private void finishRecord(boolean isOverTime) {
        stopRecording();
        if(mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        if (isCancel && !isOverTime) {
            cancelRecord();
        } else {
            long interval = endTime - startTime;
            // Example: a 1500 ms clip shows "too short", deletes the file and never calls the
            // listener.
            if (interval < MIN_INTERVAL_TIME) {
                setViewStatus(5, 0);
                File file = new File(mFileName);
                file.delete();
                return;
            } else if (interval > MAX_INTERVAL_TIME) {
                setViewStatus(4, 0);
            } else {
                recordIndicator.dismiss();
            }
            // Reported seconds round up with a floor of 3 and a ceiling of 60: 2500 ms gives 3,
            // 45200 ms gives 45 + 1 = 46, and 61000 ms gives 60.
            if (interval >= 60000) {
                mAudioLength = 60;

            } else if (interval <= 3000) {
                mAudioLength = 3;
            } else {
                mAudioLength = ((int) (interval / 1000) + 1);
            }

            if (finishedListener != null) {
                finishedListener.onFinishedRecord(mFileName, mAudioLength);
            }

        }
    }

    /**
     * Used both for a release past the thresholds and for ACTION_CANCEL; the partial file is
     * deleted and the listener is never called.
     */
    private void cancelRecord() {
        stopRecording();
        recordIndicator.dismiss();
        //---取消和意外的时候删除录音文件
        File file = new File(mFileName);
        file.delete();


        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * onFinishedRecord gets the saved file path and the rounded length in seconds;
     * onRequestAudioPermission is called instead of recording when the permission check in
     * startRecording fires.
     */
    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int secs);
        void onRequestAudioPermission();
    }

    private void startRecording() {
        L.i("startRecording");
        try {
            // When Utils.CheckPermissions returns true, recording is skipped and mIsStartRecording
            // stays false, so initDialogAndStartRecord never shows the dialog.
            if (Utils.CheckPermissions(getContext(), StaticConstant.AUDIO_PERMISSION)) {
              finishedListener.onRequestAudioPermission();
                mIsStartRecording = false;
                return;
            } else {
                //创建
                recorder = new MediaRecorder();
//       设置音频的来源
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
//        设置输出的格式
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
//        设置音频的编码
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setAudioSamplingRate(16000);
//        设置输出的路径
                recorder.setOutputFile(mFileName);
                // Same 60000 ms limit as the countdown timer below.
                float recordSecondsMax = MAX_INTERVAL_TIME ;
                recorder.setMaxDuration((int) recordSecondsMax);

//        准备
                recorder.prepare();
                startTime = System.currentTimeMillis();
//        开始录制
                recorder.start();
                mIsStartRecording = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            mIsStartRecording = false;
            return;
        }
        // 60 s countdown ticking once a second; the cancel flag takes priority, otherwise the last
        // 10 seconds switch to state 3. Example: 8500 ms left gives 8, so state 3 shows "8".
        mCountDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                L.i("timer millisUntilFinished --" + millisUntilFinished);
                if (isCancel) {
                    setViewStatus(2, (int) (millisUntilFinished / 1000));
                } else {

                    if ((millisUntilFinished / 1000) <= 10) {
                        setViewStatus(3, (int) (millisUntilFinished / 1000));
                    } else {
                        setViewStatus(1, (int) (millisUntilFinished / 1000));
                    }
                }
            }

            @Override
            public void onFinish() {
                Log.i("test", "倒计时结束结束录音");
                finishRecord(true);
            }
        }.start();

        // This listener only logs the current amplitude; it does not change any state.
        recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                Log.i("test", "MaxAmplitude : " + mr.getMaxAmplitude());

            }
        });
        // Started only after recorder.start() succeeded, so the poller never sees a recorder that
        // has not started.
        thread = new ObtainDecibelThread();
        thread.start();
    }

    /**
     * Synchronized on the same monitor the poller holds while reading, so the recorder cannot be
     * released in the middle of getMaxAmplitude.
     */
    private synchronized void stopRecording() {
        L.i("stopRecording");
        mIsStartRecording = false;
        if (thread != null) {
            thread.exit();
            thread = null;
        }
        if (recorder != null) {
            try {
                //先计算结束时间再stop
                endTime = System.currentTimeMillis();
                recorder.stop();
                recorder.release();//并释放资源
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // Nulled even when stop() threw, so later calls and the poller treat recording as
            // over.
            recorder = null;

        }
    }

    /**
     * msg.what carries the loudness level and arg1 the viewStatus sampled by the poller; only
     * status 1 shows the level image, so cancel and countdown states are not overwritten. The
     * no-argument Handler attaches to the Looper of the thread that constructs the view.
     */
    static class ShowVolumeHandler extends Handler {
        public void handleMessage(Message msg) {
            imageView.setVisibility(VISIBLE);
            L.i("message arg1" + " : " + msg.arg1 + "msg.what" + msg.what);
            switch (msg.arg1) {
                case 1:
                    imageView.setImageResource(res[msg.what]);
                    break;
                case 2:

                    imageView.setImageResource(R.mipmap.mic_cancel);
                    break;
                case 3:
                    imageView.setVisibility(GONE);
                    break;
                case 4:

                    imageView.setImageResource(R.mipmap.mic_error);
                    break;
                case 5:

                    imageView.setImageResource(R.mipmap.mic_error);
                    break;

            }

        }
    }

    /**
     * Same mapping as ShowVolumeHandler, but called directly; for status 1, num must be 0–3 to
     * index res.
     */
    public void setMicStatus(int status, int num) {
        switch (status) {
            case 1:
                imageView.setImageResource(res[num]);
                break;
            case 2:

                imageView.setImageResource(R.mipmap.mic_cancel);
                break;
            case 3:
                imageView.setVisibility(GONE);
                break;
            case 4:

                imageView.setImageResource(R.mipmap.mic_error);
                break;
            case 5:

                imageView.setImageResource(R.mipmap.mic_error);
                break;

        }
    }


    private class ObtainDecibelThread extends Thread {
        /**
         * Volatile so exit() from the UI thread is seen by the polling loop without locking.
         */
        private volatile boolean running = true;

        public void exit() {
            running = false;
        }

        public void run() {
            while (running) {
                try {
                    // An interrupt only ends the current sleep early; the loop keeps polling until
                    // exit() or the recorder is gone.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                int x;
                // Rechecks under the lock because stopRecording may have released the recorder
                // during the sleep.
                synchronized (RecordButton.this) {
                    if (recorder == null || !running) {
                        break;
                    }
                    x = recorder.getMaxAmplitude();
                }

                if (x != 0) {

                    // 振幅换算为分贝等级
                    int f = (int) (10 * Math.log(x) / Math.log(10));
                    // getMaxAmplitude returns 0 when nothing louder was captured, so 0 is skipped.
                    // The value is 10·log10(x): x = 100 gives 20 (level 0), x = 1000 gives 30
                    // (level 1), and x = 10000 gives 40 (level 3).
                    if (f < 26)
                        volumeHandler.sendMessage(volumeHandler.obtainMessage(0, viewStatus, 0));
                    else if (f < 32)
                        volumeHandler.sendMessage(volumeHandler.obtainMessage(1, viewStatus, 0));
                    else if (f < 38)
                        volumeHandler.sendMessage(volumeHandler.obtainMessage(2, viewStatus, 0));
                    else
                        volumeHandler.sendMessage(volumeHandler.obtainMessage(3, viewStatus, 0));

                }
            }
        }
    }

}
