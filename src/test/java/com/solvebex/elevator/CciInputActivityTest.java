/*
 * Checks that the manual CCI entry screen returns what was typed. The test starts CciInputActivity
 * with a "from" extra, types an id with spaces around it and presses confirm. It then expects the
 * screen to finish with RESULT_OK, the trimmed id under "codedContent" and the caller's "from"
 * value copied into the result.
 */
package com.solvebex.elevator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manual CCI entry: the CCI id typed on the input screen goes back to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CciInputActivityTest {

    @Test
    public void aTypedCodeIsReturnedTrimmedWithTheCallersExtras() {
        // The "from" extra stands for whatever the caller passed in; the last assertion expects
        // the same value back in the result intent.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CciInputActivity.class).putExtra("from", "main");
        CciInputActivity screen = Robolectric.buildActivity(CciInputActivity.class, start).setup().get();

        ((EditText) screen.findViewById(R.id.s_number)).setText(" 31000003 ");
        screen.findViewById(R.id.confirm).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // The id was typed as " 31000003 " with surrounding spaces, so matching "31000003" proves
        // the screen trims before returning.
        assertEquals("31000003", result.getStringExtra("codedContent"));
        assertEquals("main", result.getStringExtra("from"));
    }
}
