/*
 * Walks PartsReplaceActivity through its steps. An elevator is searched by number and confirmed,
 * parts are added through ReplaceSelectPartActivity, then the reason answers and comment are
 * submitted. The checks cover the title, toasts and dialogs on screen and the "partsReplacements"
 * and "partsInstalled" records of the server data inherited from PartsServerTest. The picker is
 * built from the recorded request and its result handed back by hand, since Robolectric records
 * started activities instead of running them. onePartChosen brings a screen to one chosen part of
 * elevator 100001, the starting point of most tests, and settle gives background answers time to
 * arrive.
 */
package com.solvebex.lcc.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solvebex.elevator.R;
import com.solvebex.lcc.view.CameraDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Replace parts of an elevator in three steps. */
@RunWith(RobolectricTestRunner.class)
public class PartsReplaceTest extends PartsServerTest {

    @Test
    public void aReplacementIsSavedForTheChosenPartsAndResetsTheirLife() {
        PartsReplaceActivity replace = Robolectric.buildActivity(PartsReplaceActivity.class).setup().get();
        findElevator(replace, "100001");
        // Details come from the search answer, so the test waits for the name before reading the
        // address.
        waitFor(() -> text(replace, R.id.tv_elevator_name).equals("Tower A lift 1"));
        // The address parts are joined with no separators.
        assertEquals("GermanyBavariaMunichAltstadtMarienplatz 1Tower A", text(replace, R.id.tv_address));
        click(replace.findViewById(R.id.tv_confirm));
        assertEquals("Parts", text(replace, R.id.title_text));
        // The parts step shows the id of the confirmed elevator: E1001 for number 100001.
        assertEquals("E1001", text(replace, R.id.needReplaceEquipmentId));

        // Step 1: pick the electrical parts on the car top.
        settle();
        // Location 4 with the type of first_text yields "Car door drive" as the first result.
        assertEquals("Car door drive", pickFirstPart(replace, 4, R.id.first_text));
        RecyclerView chosen = replace.findViewById(R.id.rvSubmitContent);
        waitFor(() -> chosen.getChildCount() == 1);
        // The chosen row shows its door layout; its value is sent as door 1 in the record below.
        assertEquals(View.VISIBLE, chosen.getChildAt(0).findViewById(R.id.doorLayout).getVisibility());

        // Step 2: the reason, then submit.
        click(replace.findViewById(R.id.confirm));
        assertEquals("Reason", text(replace, R.id.title_text));
        ((EditText) replace.findViewById(R.id.et_comment_input)).setText("door drive noisy");
        click(replace.findViewById(R.id.tv_submit));
        CameraDialog saved = dialog(CameraDialog.class);
        // One chosen part gives the count of 1 in the message.
        assertEquals("Replacement of 1 part(s) saved", text(saved, R.id.camera_dialog_text));
        click(saved, R.id.camera_dialog_ok);
        // OK on the saved dialog finishes the screen.
        assertTrue(replace.isFinishing());

        JsonObject record = server.data.getAsJsonArray("partsReplacements").get(0).getAsJsonObject();
        assertEquals("u-42", record.get("userId").getAsString());
        JsonObject part = record.getAsJsonArray("replaces").get(0).getAsJsonObject();
        assertEquals("EP1", part.get("id").getAsString());
        assertEquals(1, part.get("door").getAsInt());
        // The first installed record's currentLife is reset to 0 by the replacement.
        assertEquals(0, server.data.getAsJsonArray("partsInstalled").get(0).getAsJsonObject().get("currentLife").getAsInt());
    }

    @Test
    public void partsPickedTwiceAreListedOnceAndAnotherElevatorDropsThem() {
        PartsReplaceActivity replace = onePartChosen();
        // The same first part of location 4 is picked again, yet the chosen list keeps a single
        // item.
        pickFirstPart(replace, 4, R.id.first_text);
        RecyclerView chosen = replace.findViewById(R.id.rvSubmitContent);
        waitFor(() -> chosen.getChildCount() == 1);
        assertEquals(1, chosen.getAdapter().getItemCount());

        // Back to the first step: the parts chosen for the first elevator do not carry over.
        click(replace.findViewById(R.id.tvLast));
        // tvLast stepped back to the elevator step.
        assertEquals("Elevator", text(replace, R.id.title_text));
        findElevator(replace, "100002");
        waitFor(() -> text(replace, R.id.tv_elevator_name).equals("Tower B lift 1"));
        click(replace.findViewById(R.id.tv_confirm));
        assertEquals("E1002", text(replace, R.id.needReplaceEquipmentId));
        // Confirming E1002 leaves the chosen list empty and the confirm button hidden.
        assertEquals(0, chosen.getAdapter().getItemCount());
        assertEquals(View.GONE, replace.findViewById(R.id.confirm).getVisibility());
    }

    @Test
    public void followUpAnswersCountOnlyUnderTheFirstOptionBeforeThem() {
        PartsReplaceActivity replace = onePartChosen();
        // Moves on to the reason step.
        click(replace.findViewById(R.id.confirm));

        // A failed part, damaged (so no surroundings asked), then the reason changed to "Other".
        click(replace.findViewById(R.id.tv_env_4));
        click(replace.findViewById(R.id.tv_broken_2));
        // The damaged answer hides the broken panel.
        assertEquals(View.GONE, replace.findViewById(R.id.layout_broken_panel).getVisibility());
        click(replace.findViewById(R.id.tv_reason_3));
        // Choosing tv_reason_3 asks for the reason in words and hides the surroundings panel.
        assertEquals("Specify the reason", text(replace, R.id.tv_why_replace));
        assertEquals(View.GONE, replace.findViewById(R.id.layout_env_panel).getVisibility());
        ((EditText) replace.findViewById(R.id.et_comment_input)).setText("water damage");
        click(replace.findViewById(R.id.tv_submit));
        dialog(CameraDialog.class);

        JsonObject record = server.data.getAsJsonArray("partsReplacements").get(0).getAsJsonObject();
        // The tv_reason_3 option is sent as "2", and broken and env are sent as "0": answers given
        // under the earlier reason no longer count once it changed.
        assertEquals("2", record.get("reason").getAsString());
        assertEquals("0", record.get("broken").getAsString());
        assertEquals("0", record.get("env").getAsString());
    }

    @Test
    public void aReplacementThatCannotBeSentSaysSoAndStaysOpen() {
        PartsReplaceActivity replace = onePartChosen();
        click(replace.findViewById(R.id.confirm));
        ((EditText) replace.findViewById(R.id.et_comment_input)).setText("door drive noisy");
        server.stop(); // no network
        click(replace.findViewById(R.id.tv_submit));
        CameraDialog failed = dialog(CameraDialog.class);
        // With the server stopped, the dialog reports a network error.
        assertEquals("Network error, please try again", text(failed, R.id.camera_dialog_text));
        click(failed, R.id.camera_dialog_ok);
        // Unlike a saved replacement, OK here does not finish the screen.
        assertFalse(replace.isFinishing());
    }

    @Test
    public void anUnknownNumberIsRefusedAndAnEditedNumberMustBeSearchedAgain() {
        PartsReplaceActivity replace = Robolectric.buildActivity(PartsReplaceActivity.class).setup().get();
        findElevator(replace, "999999");
        // The refusal is a toast after the answer; the details stay hidden and the name shows
        // "N/A".
        waitFor(() -> "No elevator with the number 999999".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, replace.findViewById(R.id.layout_detail).getVisibility());
        assertEquals("N/A", text(replace, R.id.tv_elevator_name));

        findElevator(replace, "100001");
        waitFor(() -> replace.findViewById(R.id.layout_detail).getVisibility() == View.VISIBLE);
        ((EditText) replace.findViewById(R.id.et_elevator_no)).setText("100002");
        // The number was edited after a successful search, so confirm refuses and stays on the
        // elevator step.
        click(replace.findViewById(R.id.tv_confirm));
        assertEquals("The elevator number has changed: search again", ShadowToast.getTextOfLatestToast());
        assertEquals("Elevator", text(replace, R.id.title_text));
    }

    @Test
    public void aReplacementWithoutACommentIsNotSent() {
        PartsReplaceActivity replace = onePartChosen();
        click(replace.findViewById(R.id.confirm));
        ((EditText) replace.findViewById(R.id.et_comment_input)).setText("   ");
        // A comment of spaces only counts as no comment.
        click(replace.findViewById(R.id.tv_submit));
        // Gives any send time to reach the server before checking that no record was stored.
        settle();
        assertEquals("Please fill in: Comments", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.data.getAsJsonArray("partsReplacements").size());
    }

    /** Adds parts through the picker: at the location given, of the type given; the first found. */
    /** Elevator 100001 found and confirmed, then the first part of location 4 chosen. */
    private static PartsReplaceActivity onePartChosen() {
        PartsReplaceActivity replace = Robolectric.buildActivity(PartsReplaceActivity.class).setup().get();
        findElevator(replace, "100001");
        // Confirm needs the searched elevator's details on screen, so the test waits for them
        // first.
        waitFor(() -> replace.findViewById(R.id.layout_detail).getVisibility() == View.VISIBLE);
        click(replace.findViewById(R.id.tv_confirm));
        settle();
        pickFirstPart(replace, 4, R.id.first_text);
        return replace;
    }

    private static String pickFirstPart(PartsReplaceActivity replace, int location, int type) {
        // The add button starts the picker for a result, which Robolectric records rather than
        // runs.
        click(replace.findViewById(R.id.tvAddPart));
        ShadowActivity.IntentForResult request = shadowOf(replace).getNextStartedActivityForResult();
        // The picker is built from the request intent itself.
        ReplaceSelectPartActivity picker = Robolectric.buildActivity(ReplaceSelectPartActivity.class, request.intent).setup().get();
        ((Spinner) picker.findViewById(R.id.spinner)).setSelection(location);
        // location is a spinner position; type is the id of the type view to tap.
        click(picker.findViewById(type));
        // After sixth_text the picker's list fills; its first row is chosen, and tapping
        // fourth_text finishes the picker, as the assertion checks.
        click(picker.findViewById(R.id.sixth_text));
        RecyclerView found = picker.findViewById(R.id.recycler_view);
        waitFor(() -> found.getChildCount() > 0);
        click(found.getChildAt(0));
        click(picker.findViewById(R.id.fourth_text));
        assertTrue(picker.isFinishing());
        // Hands the picker's result back as RESULT_OK with the request intent.
        shadowOf(replace).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Returns the chosen part's name, read from the picker's first row.
        return ((TextView) found.getChildAt(0).findViewById(R.id.ReplacePartNameTextView)).getText().toString();
    }

    /**
     * Works on any Activity holding et_elevator_no and tv_search.
     */
    private static void findElevator(Activity activity, String eleNo) {
        ((EditText) activity.findViewById(R.id.et_elevator_no)).setText(eleNo);
        click(activity.findViewById(R.id.tv_search));
    }

    /** Lets background answers that no view shows (the locations) arrive. */
    private static void settle() {
        // A one-element array lets the lambda count, since captured locals must be effectively
        // final; the condition first holds on its 26th evaluation.
        int[] rounds = {0};
        waitFor(() -> ++rounds[0] > 25);
    }
}
