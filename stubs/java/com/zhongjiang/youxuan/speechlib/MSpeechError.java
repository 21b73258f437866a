/* Stand-in for the maker's speech library (com.zhongjiang.youxuan.speechlib.MSpeechError): why listening
   failed. */
package com.zhongjiang.youxuan.speechlib;

public enum MSpeechError {
    ERROR_INIT,
    ERROR_NO_SPEECH
}
