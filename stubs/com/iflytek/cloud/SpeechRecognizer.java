// Stand-in for iFlytek MSC (com.iflytek.cloud.SpeechRecognizer). See SpeechUtility.
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The dictation engine. It has no microphone here: what is said during a session is handed to
 * hear() (by a test or the start program), which reports it as the engine does, the text as one
 * final result, or the "no speech" error for silence.
 */
public class SpeechRecognizer {
    /** Error code of a session in which nothing was said. */
    public static final int ERROR_NO_SPEECH = 10118;
    /** Error code of createRecognizer before SpeechUtility.createUtility. */
    public static final int ERROR_NOT_INITIALIZED = 21001;
    private static SpeechRecognizer recognizer;
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private RecognizerListener listener;

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        if (SpeechUtility.getUtility() == null) {
            initListener.onInit(ERROR_NOT_INITIALIZED);
            return null;
        }
        recognizer = new SpeechRecognizer();
        initListener.onInit(0);
        return recognizer;
    }

    public static SpeechRecognizer getRecognizer() {
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startListening(RecognizerListener listener) {
        Log.i("SpeechRecognizer", "startListening " + parameters);
        this.listener = listener;
        return 0;
    }

    public boolean isListening() {
        return listener != null;
    }

    public void cancel() {
        listener = null;
    }

    public boolean destroy() {
        listener = null;
        if (recognizer == this) recognizer = null;
        return true;
    }

    /**
     * What the user says in the running session; ends the session. Returns false when no session
     * is listening.
     */
    public static boolean hear(String text) {
        SpeechRecognizer current = recognizer;
        if (current == null || current.listener == null) return false;
        RecognizerListener l = current.listener;
        current.listener = null;
        l.onBeginOfSpeech();
        l.onEndOfSpeech();
        if (text.trim().isEmpty()) {
            l.onError(new SpeechError(ERROR_NO_SPEECH, "No speech was heard"));
        } else {
            l.onResult(new RecognizerResult(dictation(text)), true);
        }
        return true;
    }

    /** The engine's dictation JSON: sentence number, last flag, one word holding the text. */
    private static String dictation(String text) {
        JsonObject word = new JsonObject();
        word.addProperty("sc", 0);
        word.addProperty("w", text);
        JsonArray cw = new JsonArray();
        cw.add(word);
        JsonObject sentence = new JsonObject();
        sentence.addProperty("bg", 0);
        sentence.add("cw", cw);
        JsonArray ws = new JsonArray();
        ws.add(sentence);
        JsonObject result = new JsonObject();
        result.addProperty("sn", 1);
        result.addProperty("ls", true);
        result.addProperty("pgs", "apd");
        result.add("ws", ws);
        return result.toString();
    }
}
