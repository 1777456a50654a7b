/*
 * Twelve fixed progression levels, with ranks 0 to 10 and a capped flag. Uncapped even levels
 * advance to the next index, and capped levels stay put. precedes orders levels by rank and breaks
 * ties by cap.
 */
package app.flags;

/**
 * 等级
 */
public class Level {
    public final static Level LEVEL_0 = new Level(0, false);
    public final static Level LEVEL_1_CAPPED = new Level(1, true);
    public final static Level LEVEL_2 = new Level(2, false);
    public final static Level LEVEL_3_CAPPED = new Level(3, true);
    public final static Level LEVEL_4 = new Level(4, false);
    public final static Level LEVEL_5_CAPPED = new Level(5, true);
    public final static Level LEVEL_6 = new Level(6, false);
    public final static Level LEVEL_7_CAPPED = new Level(7, true);
    public final static Level LEVEL_8 = new Level(8, false);
    public final static Level LEVEL_9_CAPPED = new Level(9, true);
    public final static Level LEVEL_10 = new Level(10, false);
    public final static Level LEVEL_10_CAPPED = new Level(10, true);
    
    /**
     * For ranks 0 to 10 the index equals the rank, and index 11 is LEVEL_10_CAPPED; next relies on
     * this.
     */
    public final static Level[] LEVELS = {
            LEVEL_0, LEVEL_1_CAPPED, LEVEL_2, LEVEL_3_CAPPED,
            LEVEL_4, LEVEL_5_CAPPED, LEVEL_6, LEVEL_7_CAPPED,
            LEVEL_8, LEVEL_9_CAPPED, LEVEL_10, LEVEL_10_CAPPED
    };

    public final int rank;
    public final boolean capped;

    private Level(int aRank, boolean aCapped) {
        rank = aRank;
        capped = aCapped;
    }
    
    public boolean precedes(Level other) {
        int actual = rank;
        int expected = other.rank;
        // A tie in rank counts only when this level is uncapped or is LEVEL_9_CAPPED. So
        // LEVEL_10.precedes(LEVEL_10_CAPPED) is true, while LEVEL_10_CAPPED.precedes(LEVEL_10) is
        // false.
        return actual < expected || (!capped || LEVEL_9_CAPPED == this) && actual == expected;
    }

    public Level next() {
        // Uncapped levels have even ranks, so rank + 1 stays inside LEVELS. LEVEL_10 moves to
        // index 11, LEVEL_10_CAPPED.
        return capped ? this : LEVELS[rank + 1];
    }
    
}
