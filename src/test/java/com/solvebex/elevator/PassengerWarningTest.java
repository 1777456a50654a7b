/*
 * Drives the passenger warning list and its detail screen under Robolectric against a
 * StandInServer that StandInApp.start gives each test. openList starts the list for
 * StandInApp.elevator, advances the main looper 300 ms and waits until two warnings are in the
 * adapter and attached as child views. openDetail clicks one of those children and builds the
 * detail activity from the Intent that click recorded. The tests check the detail's texts and
 * video player, and the list after the host stops answering.
 */
package com.solvebex.elevator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.server.StandInServer;
import com.solvebex.lcc.application.StandInApplication;

/**
 * The passenger warnings of the elevator, and one warning's detail with its video.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerWarningTest {
    /**
     * Kept so the video URL can be checked against server.url().
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A server from StandInApp per test, unlike LpmsPartsTest, which reuses the one held by
        // StandInApplication.
        server = StandInApp.start();
    }

    private PassengerWarningActivity openList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassengerWarningActivity.class)
                .putExtra("elevator", StandInApp.elevator());
        PassengerWarningActivity activity = Robolectric.buildActivity(PassengerWarningActivity.class, intent).setup().get();
        // The 300 ms idle lets delayed work posted at startup run before the polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Waiting on getChildCount as well means the rows are laid out, since openDetail clicks
        // child views by index.
        StandInApplication.waitOnMain(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        return activity;
    }

    private PassengerWarningDetailActivity openDetail(PassengerWarningActivity list, int row) {
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // row indexes laid-out child views, which match adapter positions while the list sits at
        // its top.
        recycler.getChildAt(row).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(PassengerWarningDetailActivity.class, next).setup().get();
    }

    @Test
    public void warningsListThenTheDetailPlaysTheWarningsVideo() {
        PassengerWarningActivity list = openList();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        assertEquals("Passenger trapped", ((TextView) recycler.getChildAt(0).findViewById(R.id.desc)).getText().toString());
        assertEquals("Light curtain blocked", ((TextView) recycler.getChildAt(1).findViewById(R.id.desc)).getText().toString());

        PassengerWarningDetailActivity detail = openDetail(list, 0);
        assertEquals("Passenger trapped", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Passenger trapped for 5 minutes", ((TextView) detail.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals("Tower A lift 1", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());
        assertEquals("3", ((TextView) detail.findViewById(R.id.tvFloor)).getText().toString());
        StandardGSYVideoPlayer player = detail.findViewById(R.id.videoPlayer);
        // The video URL is the server's base URL with files/w1.mp4 appended, and the player is
        // already playing when the detail opens.
        assertEquals(server.url() + "files/w1.mp4", player.getUrl());
        assertTrue(player.isInPlayingState());
    }

    @Test
    public void warningWithoutVideoHidesThePlayerAndASuccessMessageIsNotShown() {
        PassengerWarningDetailActivity detail = openDetail(openList(), 1);
        // The second warning has no message and no video: both cover layouts are gone and the
        // player holds no URL.
        assertEquals("", ((TextView) detail.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.coverLayout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.coverLayout2).getVisibility());
        assertNull(((StandardGSYVideoPlayer) detail.findViewById(R.id.videoPlayer)).getUrl());
    }

    @Test
    public void refreshAfterTheServerFailsEmptiesTheList() {
        PassengerWarningActivity list = openList();
        // the server cannot be reached any more
        app.util.AppSettings.getPrefs().edit().putString("api_host", "http://127.0.0.1:1/").commit();
        list.findViewById(R.id.btn_filter_refresh).performClick();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // the empty view is the list's one row once the warnings are gone
        StandInApplication.waitOnMain(() -> recycler.getAdapter().getItemCount() == 1
                && ((com.solvebex.lcc.adapter.CloudLogAdapter) recycler.getAdapter()).getData().isEmpty());
    }
}
