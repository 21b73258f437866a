/* Stand-in for the maker's speech library (com.zhongjiang.youxuan.speechlib.ISpeechRecognizerCallback):
   hears a recognition. */
package com.zhongjiang.youxuan.speechlib;

public interface ISpeechRecognizerCallback {

    void onListeningStart();

    void onListeningVolumeChanged(int volume);

    void onListeningFinish();

    void onListeningResult(String result);

    void onListeningError(MSpeechError error, String message);

    void onLackRecordAudioPermissions();
}
