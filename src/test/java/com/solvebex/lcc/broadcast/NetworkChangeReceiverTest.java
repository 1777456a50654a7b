/*
 * Fills the "landingCall_Command" preferences with two cached call entries and makes the shadowed
 * ConnectivityManager report no active network. It then delivers a connectivity broadcast straight
 * to a NetworkChangeReceiver that holds a hidden bar, and checks that the bar shows and that both
 * keys are gone.
 */
package com.solvebex.lcc.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Losing the network shows the no-network bar and forgets the cached floor calls. */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    @Test
    public void noNetworkShowsTheBarAndClearsCachedCalls() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences calls = app.getSharedPreferences("landingCall_Command", Context.MODE_PRIVATE);
        // commit() writes at once, so both keys exist before the receiver runs, and the contains
        // checks below prove the receiver removed them.
        calls.edit().putString("landingCall", "3").putString("CallcallTo", "5").commit();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the no-connection case.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LinearLayout bar = new LinearLayout(app);
        // The bar starts hidden, so the VISIBLE check can only pass if the receiver changed it.
        bar.setVisibility(View.GONE);

        new NetworkChangeReceiver(bar).onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        assertEquals(View.VISIBLE, bar.getVisibility());
        assertFalse(calls.contains("landingCall"));
        assertFalse(calls.contains("CallcallTo"));
    }
}
