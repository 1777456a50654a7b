package text.diff;

import static org.junit.Assert.assertArrayEquals;

import java.util.Collections;

import org.junit.Test;

public class DifferTest {
    /** An ignored character on one side only is skipped on that side: 2 for a, 1 for b. */
    @Test
    public void anIgnoredCharacterOnOneSideIsTakenFromThatSide() {
        assertArrayEquals(new int[]{0, 2, 0}, Differ.diff("x,y".toCharArray(), "xy".toCharArray(), Collections.singleton(',')));
        assertArrayEquals(new int[]{0, 1, 0}, Differ.diff("xy".toCharArray(), "x,y".toCharArray(), Collections.singleton(',')));
    }
}
