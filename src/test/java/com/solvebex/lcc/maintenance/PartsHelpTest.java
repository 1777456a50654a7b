/*
 * Drives part lookups through PartsHelpActivity against the server data the tests inherit from
 * PartsServerTest. A scanned or typed part code and cloud id open a PartInfoDetailDialog, whose
 * detail button starts PartsInfoDetailActivity. Robolectric records started activities rather than
 * running them, so the tests open them from the recorded intents and answer the scan with
 * receiveResult. The last test adds a video to the catalog data before the screens load it, then
 * follows the player through the detail screen's lifecycle.
 */
package com.solvebex.lcc.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sdsmdg.harjot.vectormaster.VectorMasterView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.solvebex.elevator.CaptureActivity;
import com.solvebex.elevator.ElevatorListJobsTest;
import com.solvebex.elevator.R;
import com.solvebex.lcc.view.PartInfoDetailDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Look a part up by its code (and cloud id) and open its details. */
@RunWith(RobolectricTestRunner.class)
public class PartsHelpTest extends PartsServerTest {

    @Test
    public void aScannedPartShowsItsElevatorLifeAndPlaceInTheLift() {
        // The hub only serves to check that its help button starts PartsHelpActivity.
        MainPartsReplaceActivity hub = Robolectric.buildActivity(MainPartsReplaceActivity.class).setup().get();
        click(hub.findViewById(R.id.parts_help_button));
        PartsHelpActivity help = started(hub, PartsHelpActivity.class);
        // The label's QR code: part code / cloud id in two pieces / serial.
        click(help.findViewById(R.id.pair_help_scan));
        // The scan is requested from CaptureActivity for a result, which the test answers itself
        // on the next line.
        Intent scan = shadowOf(help).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The cloud id is rebuilt from the two middle pieces: "HW00" and "0001" give "HW000001",
        // as the field then shows.
        shadowOf(help).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "PN100001/HW00/0001/S42"));
        assertEquals("HW000001", ((EditText) help.findViewById(R.id.pair_help_id_edit)).getText().toString());
        click(help.findViewById(R.id.pair_help_search));
        PartInfoDetailDialog found = dialog(PartInfoDetailDialog.class);
        assertEquals("Car door drive", text(found, R.id.part_info_detail_dialog_part_name));
        assertEquals("100001", text(found, R.id.part_info_detail_dialog_ele_no));
        assertEquals("Tower A lift 1", text(found, R.id.part_info_detail_dialog_ele_name));

        click(found, R.id.part_info_detail_dialog_detail);
        PartsInfoDetailActivity detail = started(help, PartsInfoDetailActivity.class);
        assertEquals("PN100001", text(detail, R.id.tv_pdm_no));
        assertEquals("Electrical", text(detail, R.id.tv_part_type));
        assertEquals("Door 1", text(detail, R.id.tv_sub_part_tag));
        // 150000 remaining out of 850000 + 150000 = 1000000 matches the 15% shown below.
        assertEquals("850000 times", text(detail, R.id.tv_current_life));
        assertEquals("150000 times", text(detail, R.id.tv_remaining_part_life));
        assertEquals("15%", text(detail, R.id.tv_remaining_part_life_percent));
        assertEquals("Car top", text(detail, R.id.tv_component_location));
        assertEquals("Front", text(detail, R.id.tv_picture_name));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_no_video).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.layout_no_document).getVisibility());
        // The car top is drawn as it is; the rest of the lift fades.
        VectorMasterView lift = detail.findViewById(R.id.vector_elevator_model);
        // Alpha values are floats, so they are compared within 0.001; the car top keeps alpha 1
        // and the pit is drawn at 0.3.
        assertEquals(1f, lift.getGroupModelByName("car_top_box").getPathModels().get(0).getFillAlpha(), 0.001f);
        assertEquals(0.3f, lift.getGroupModelByName("pit").getPathModels().get(0).getFillAlpha(), 0.001f);
    }

    @Test
    public void anUnknownCloudIdFallsBackToThePartCodeAlone() {
        PartsHelpActivity help = Robolectric.buildActivity(PartsHelpActivity.class).setup().get();
        // HW999999 matches no piece, yet the lookup by PN100001 still finds the part; only the
        // elevator fields fall back.
        PartInfoDetailDialog found = search(help, "PN100001", "HW999999");
        assertEquals("Car door drive", text(found, R.id.part_info_detail_dialog_part_name));
        assertEquals("Not paired", text(found, R.id.part_info_detail_dialog_ele_no));
        assertEquals("No data", text(found, R.id.part_info_detail_dialog_ele_name));

        click(found, R.id.part_info_detail_dialog_detail);
        PartsInfoDetailActivity detail = started(help, PartsInfoDetailActivity.class);
        // With no piece, no current life is known, so the text says so and the life bar is hidden.
        assertEquals("Could not be read", text(detail, R.id.tv_current_life));
        assertEquals(View.GONE, detail.findViewById(R.id.pb_part_life).getVisibility());
        assertEquals("Not applicable", text(detail, R.id.tv_sub_part_tag));
    }

    @Test
    public void aCodeShorterThanSixCharactersIsNotLookedUp() {
        PartsHelpActivity help = Robolectric.buildActivity(PartsHelpActivity.class).setup().get();
        ((EditText) help.findViewById(R.id.pair_help_no_edit)).setText(" PN10 ");
        // " PN10 " is 6 characters with its spaces but 4 without, so the refusal shows the code is
        // trimmed before its length is checked.
        click(help.findViewById(R.id.pair_help_search));
        assertEquals("Enter a part code of at least 6 characters", ShadowToast.getTextOfLatestToast());
        // A refused code opens no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A part video pauses while the screen is away, plays again on return and is released when it closes. */
    @Test
    public void partVideoFollowsTheScreen() {
        // The entry goes into the first catalog part's English video list before the help screen
        // is built, so the detail screen lists it.
        JsonObject video = new JsonObject();
        video.addProperty("name", "Belt check");
        video.addProperty("url", "files/door-check.mp4");
        server.data.getAsJsonArray("partsCatalog").get(0).getAsJsonObject().getAsJsonObject("versionResources")
                .getAsJsonObject("videos").getAsJsonArray("englishList").add(video);
        PartsHelpActivity help = Robolectric.buildActivity(PartsHelpActivity.class).setup().get();
        click(search(help, "PN100001", "HW000001"), R.id.part_info_detail_dialog_detail);
        // Built through an ActivityController from the recorded intent, so the test can pause,
        // resume and destroy the screen.
        ActivityController<PartsInfoDetailActivity> detail = Robolectric.buildActivity(PartsInfoDetailActivity.class,
                shadowOf(help).getNextStartedActivity()).setup();
        // Tapping the first video row starts playback in the page's player.
        click(ElevatorListJobsTest.row(detail.get().findViewById(R.id.rv_videos), 0));
        StandardGSYVideoPlayer player = detail.get().findViewById(R.id.video_player);
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        detail.pause();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        detail.resume();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // Destroying the screen returns the player to its normal state.
        detail.pause().stop().destroy();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
    }

    /**
     * Fills in the part code and the cloud id, searches, and returns the dialog the search shows.
     */
    private static PartInfoDetailDialog search(PartsHelpActivity help, String code, String cloudId) {
        ((EditText) help.findViewById(R.id.pair_help_no_edit)).setText(code);
        ((EditText) help.findViewById(R.id.pair_help_id_edit)).setText(cloudId);
        click(help.findViewById(R.id.pair_help_search));
        return dialog(PartInfoDetailDialog.class);
    }
}
