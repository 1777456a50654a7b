/*
 * Holds settings for one BubbleSeekBar in package-visible fields and passes them to that bar in a
 * single call. The config is tied to its seek bar at construction. Callers chain the setters,
 * which each return this, and then call apply(), which hands the whole object to
 * seekBar.config(this).
 */
package com.solvebex.lcc.bubbleSeekBar;

public class BubbleConfig {

    private BubbleSeekBar seekBar;
    float minValue;
    float maxValue;
    float progressValue;
    boolean floatType;
    boolean seekByStep;
    int trackSize;
    boolean showSectionText;
    int sectionTextSize;
    boolean autoAdjustSectionMark;
    boolean showSectionMark;
    int sectionLineHeight;
    boolean showThumbText;
    int thumbRadius;
    int thumbTextSize;
    int trackHeight;
    int secondTrackHeight;
    int bubbleColor;
    int thumbTouchExpand;
    int sectionTextPosition;
    boolean showProgressInFloat;
    long animDuration;
    boolean rtl;
    boolean vertical;
    boolean autoSeek;
    boolean reverse;
    boolean touchToSeek;
    int bubbleSize;
    int sectionTotal;
    int trackColor;
    int secondTrackColor;
    int bubbleRadius;
    int thumbColor;
    int bubbleTextColor;
    long delayTime;

    BubbleConfig(BubbleSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    /**
     * The seek bar sees nothing until this runs; the setters only change this object.
     */
    public void apply() {
        seekBar.config(this);
    }

    public BubbleConfig setProgress(float progress) {
        this.progressValue = progress;
        return this;
    }

    public BubbleConfig setMax(float max) {
        this.maxValue = max;
        return this;
    }

    /**
     * Setting the minimum also resets progress to that minimum, so setProgress must come after
     * setMin or its value is overwritten.
     */
    public BubbleConfig setMin(float min) {
        this.minValue = min;
        this.progressValue = min;
        return this;
    }

    public BubbleConfig setSectionCount(int sectionCount) {
        this.sectionTotal = sectionCount;
        return this;
    }
}
