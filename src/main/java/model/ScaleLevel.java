package model;

/**
 * One zoom level of the record timeline: how many seconds the viewport shows, the seconds between
 * its long and its short ticks, and the heights the timeline takes at this level.
 */
public class ScaleLevel {
    private final int visibleSeconds;
    private final int majorTickSeconds;
    private final int minorTickSeconds;
    private int height;
    private int minHeight;
    private int maxHeight;

    public ScaleLevel(int visibleSeconds, int majorTickSeconds, int minorTickSeconds) {
        this.visibleSeconds = visibleSeconds;
        this.majorTickSeconds = majorTickSeconds;
        this.minorTickSeconds = minorTickSeconds;
    }

    public int getVisibleSeconds() {
        return visibleSeconds;
    }

    public int getMajorTickSeconds() {
        return majorTickSeconds;
    }

    public int getMinorTickSeconds() {
        return minorTickSeconds;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
