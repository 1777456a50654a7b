// Stand-in for iFlytek MSC (com.iflytek.cloud.InitListener). See SpeechUtility.
package com.iflytek.cloud;

public interface InitListener {
    /** code 0: the engine is ready. */
    void onInit(int code);
}
