/*
 * Carries one speech recognition response, mapped by Gson from short JSON keys into readable field
 * names. It nests Sentence and then Span arrays for the recognized words. Setters return this, so
 * a result can be built in one chained expression. Results sort by index and spans sort by score,
 * both in ascending order.
 */
package com.solvebex.lcc.bean;

import com.google.gson.annotations.SerializedName;

public class SpeechRecognizeResult implements Comparable<SpeechRecognizeResult> {

    /**
     * These constants are the possible values of autoFixType, as listed in its field comment.
     */
    public static final String AUTO_FIX_TYPE_APPEND = "apd";
    public static final String AUTO_FIX_TYPE_REPLACE = "rpl";
    @SerializedName("sn")
    private int responseIndex;

    /**
     * This field has no SerializedName. Gson fills fields directly and does not call setters, so
     * parsing sn leaves index at 0 unless the JSON also has an "index" key.
     */
    private int index;

    @SerializedName("ls")
    private boolean last;

    @SerializedName("bg")
    private int begin;

    @SerializedName("ed")
    private int end;

    /**
     * apd：append
     * rpl：replace
     */
    @SerializedName("pgs")
    private String autoFixType;

    /**
     * Stores the replace range exactly as received; no length or order checks are made on it.
     */
    @SerializedName("rg")
    private int[] autoFixReplaceRange;

    @SerializedName("ws")
    private Sentence[] result;

    public Sentence[] getResult() {
        return result;
    }

    public boolean isLast() {
        return last;
    }

    public int getBegin() {
        return begin;
    }

    public int getEnd() {
        return end;
    }

    public String getAutoFixType() {
        return autoFixType;
    }

    public int[] getAutoFixReplaceRange() {
        return autoFixReplaceRange;
    }

    public int getResponseIndex() {
        return responseIndex;
    }

    public SpeechRecognizeResult setResult(Sentence[] result) {
        this.result = result;
        return this;
    }

    public SpeechRecognizeResult setLast(boolean last) {
        this.last = last;
        return this;
    }

    public SpeechRecognizeResult setBegin(int begin) {
        this.begin = begin;
        return this;
    }

    public SpeechRecognizeResult setEnd(int end) {
        this.end = end;
        return this;
    }

    public SpeechRecognizeResult setAutoFixType(String autoFixType) {
        this.autoFixType = autoFixType;
        return this;
    }

    public SpeechRecognizeResult setAutoFixReplaceRange(int[] autoFixReplaceRange) {
        this.autoFixReplaceRange = autoFixReplaceRange;
        return this;
    }

    public SpeechRecognizeResult setResponseIndex(int responseIndex) {
        this.responseIndex = responseIndex;

        // Copies the response number into index so that sorting follows response order. A later
        // setIndex call can still override it.
        this.index = responseIndex;

        return this;
    }

    @Override
    public int compareTo(SpeechRecognizeResult o) {
        // Sorts ascending by subtracting the indexes; for example, index 3 against index 5 gives
        // -2, so 3 comes first.
        return getIndex() - o.getIndex();
    }

    public int getIndex() {
        return index;
    }

    public SpeechRecognizeResult setIndex(int index) {
        this.index = index;
        return this;
    }

    /**
     * One entry of the ws array. It keeps its own begin offset and the candidate spans from the cw
     * key.
     */
    public static class Sentence {

        @SerializedName("bg")
        private int begin;

        @SerializedName("cw")
        private Span[] spans;

        public int getBegin() {
            return begin;
        }

        public Span[] getSpans() {
            return spans;
        }

        public Sentence setBegin(int begin) {
            this.begin = begin;
            return this;
        }

        public Sentence setSpans(Span[] spans) {
            this.spans = spans;
            return this;
        }
    }

    public static class Span implements Comparable<Span> {

        @SerializedName("sc")
        private int score;

        @SerializedName("w")
        private String content;

        public int getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }

        public Span setContent(String content) {
            this.content = content;
            return this;
        }

        public Span setScore(int score) {
            this.score = score;
            return this;
        }

        @Override
        public int compareTo(Span o) {
            // Ascending by score, so after sorting the highest-scoring span is last; for example,
            // scores 40 and 90 compare as -50.
            return getScore() - o.getScore();
        }
    }
}
