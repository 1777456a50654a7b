// Stand-in for iFlytek MSC (com.iflytek.cloud.RecognizerResult). See SpeechUtility.
package com.iflytek.cloud;

/** One chunk of a dictation result, as the engine's JSON. */
public class RecognizerResult {
    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
