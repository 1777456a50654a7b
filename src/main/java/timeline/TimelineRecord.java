package timeline;

/**
 * A recording as the record timeline draws it: its span in seconds since 1970 and its colour.
 */
public interface TimelineRecord {
    long getStartTimeSeconds();

    long getEndTimeSeconds();

    int getRecordColor();
}
