/* Stand-in for the maker's speech library (com.zhongjiang.youxuan.speechlib.SpeechRecognizerOperation, a
   Kotlin class: its Builder sits in its Companion). There is no recognizer here: startListening answers
   onLackRecordAudioPermissions without the RECORD_AUDIO permission, else onListeningError(ERROR_INIT). */
package com.zhongjiang.youxuan.speechlib;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class SpeechRecognizerOperation {

    public static final Companion Companion = new Companion();

    private final ISpeechRecognizerCallback mCallback;

    private SpeechRecognizerOperation(ISpeechRecognizerCallback callback) {
        mCallback = callback;
    }

    public static final class Companion {

        private Companion() {
        }

        public static final class Builder {
            private ISpeechRecognizerCallback callback;
            private long timeOutTime;
            private long endOutTime;

            public Builder(Context context) {
            }

            public Builder timeOutTime(long timeOutTime) {
                this.timeOutTime = timeOutTime;
                return this;
            }

            public Builder endOutTime(long endOutTime) {
                this.endOutTime = endOutTime;
                return this;
            }

            public Builder callBack(ISpeechRecognizerCallback callback) {
                this.callback = callback;
                return this;
            }

            public SpeechRecognizerOperation build() {
                return new SpeechRecognizerOperation(callback);
            }
        }
    }

    public void startListening(Context context) {
        if (mCallback == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            mCallback.onLackRecordAudioPermissions();
        } else {
            mCallback.onListeningError(MSpeechError.ERROR_INIT, "no speech recognizer");
        }
    }

    public void stopListening() {
    }

    public void cancelListening() {
    }
}
