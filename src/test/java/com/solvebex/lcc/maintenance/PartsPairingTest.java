/*
 * Pairs, checks and unpairs installed parts against the server data inherited from
 * PartsServerTest. Results are read both from the screens and from the "partsInstalled" records.
 * Each flow is a chain of dialogs confirmed in a fixed order. Elevator number 100001 carries the
 * id E1001, and the tests rely on it having three parts, two paired and one not.
 * pairWithElevator100001 starts the pairing screen for that elevator, and piece finds a record by
 * hardware id.
 */
package com.solvebex.lcc.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvebex.elevator.R;
import com.solvebex.lcc.view.CameraDialog;
import com.solvebex.lcc.view.KeepDoTipDialog;
import com.solvebex.lcc.view.PairPartDialog;
import com.solvebex.lcc.view.PartInfoDialog;
import com.solvebex.lcc.view.PartStatusCheckDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fragments.PartsListFragment;

/** Pair parts with an elevator, check a part's status and unpair it. */
@RunWith(RobolectricTestRunner.class)
public class PartsPairingTest extends PartsServerTest {

    @Test
    public void pairingAPartOfTheElevatorUpdatesItsCounts() {
        // The hub only serves to reach PairPartEleActivity through its pair button.
        MainPartsPairedActivity hub = Robolectric.buildActivity(MainPartsPairedActivity.class).setup().get();
        click(hub.findViewById(R.id.pair_part_button));
        PairPartEleActivity counts = started(hub, PairPartEleActivity.class);
        ((EditText) counts.findViewById(R.id.pair_part_ele_edit)).setText("100001");
        click(counts.findViewById(R.id.pair_part_ele_search));
        // The counts appear after the search answer, so the test waits for the total of 3 before
        // reading the paired and unpaired counts.
        waitFor(() -> text(counts, R.id.parts_all_num).equals("3"));
        assertEquals("2", text(counts, R.id.parts_paired_num));
        assertEquals("1", text(counts, R.id.parts_not_paired_num));

        click(counts.findViewById(R.id.pair_part_ele));
        // The request is peeked rather than taken and is kept, because Robolectric does not
        // deliver the detail screen's result back by itself; it is handed over below.
        Intent request = shadowOf(counts).peekNextStartedActivityForResult().intent;
        PairPartDetailActivity detail = started(counts, PairPartDetailActivity.class);
        ((EditText) detail.findViewById(R.id.pair_part_no_edit)).setText("PN200002");
        ((EditText) detail.findViewById(R.id.pair_part_id_edit)).setText("HW000777");
        click(detail.findViewById(R.id.pair_part));
        // The server has no record of this piece yet (400): the dialog offers to pair it anyway.
        PartInfoDialog info = dialog(PartInfoDialog.class);
        assertEquals("HW000777", text(info, R.id.part_info_dialog_id));
        click(info, R.id.part_info_dialog_ok);
        click(dialog(CameraDialog.class), R.id.camera_dialog_ok);

        // Pairing finishes the detail screen; its result code and intent are then fed to the count
        // screen through receiveResult.
        assertTrue(detail.isFinishing());
        shadowOf(counts).receiveResult(request, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // The new piece turns the one unpaired part into a paired one, so 2 and 1 become 3 and 0.
        waitFor(() -> text(counts, R.id.parts_paired_num).equals("3"));
        assertEquals("0", text(counts, R.id.parts_not_paired_num));
    }

    @Test
    public void statusCheckUnpairsThePartFromItsElevator() {
        MainPartsPairedActivity hub = Robolectric.buildActivity(MainPartsPairedActivity.class).setup().get();
        click(hub.findViewById(R.id.status_check_button));
        PartStatusCheckActivity check = started(hub, PartStatusCheckActivity.class);
        // Both fields are kept so the test can check they are cleared and then type into them
        // again.
        EditText partNo = check.findViewById(R.id.part_status_no_edit);
        EditText hardwareId = check.findViewById(R.id.part_status_id_edit);
        partNo.setText("PN100001");
        hardwareId.setText("HW000001");
        click(check.findViewById(R.id.part_status_check_search));

        PartStatusCheckDialog status = dialog(PartStatusCheckDialog.class);
        assertEquals("100001", text(status, R.id.part_status_check_dialog_ele_no));
        assertEquals("Car door drive", text(status, R.id.part_status_check_dialog_name));
        // Unpairing takes the status dialog's button, then the KeepDoTipDialog confirmation, then
        // the CameraDialog acknowledgement, in that order.
        click(status, R.id.part_status_check_unpair);
        click(dialog(KeepDoTipDialog.class), R.id.keep_do_dialog_ok);
        click(dialog(CameraDialog.class), R.id.camera_dialog_ok);
        assertEquals("", partNo.getText().toString());
        assertEquals("", hardwareId.getText().toString());
        // The first installed record keeps its place but with an empty hardware id.
        assertEquals("", server.data.getAsJsonArray("partsInstalled").get(0).getAsJsonObject().get("hardwareId").getAsString());

        // The piece is no longer paired: the next check only tells so.
        partNo.setText("PN100001");
        hardwareId.setText("HW000001");
        click(check.findViewById(R.id.part_status_check_search));
        // The toast only comes after the search answer, so the test waits for it rather than
        // reading it at once.
        waitFor(() -> "The part HW000001 is not paired yet".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPiecePairedWhereTheElevatorHasNoFreeSlotShowsItsStatus() {
        // E1001's one main control board is paired already: the server adds a slot for this piece.
        pairWithElevator100001("PN300003", "HW000778");
        click(dialog(CameraDialog.class), R.id.camera_dialog_ok);

        // After the CameraDialog confirms the pairing, a fresh status check must find the piece on
        // elevator 100001.
        PartStatusCheckActivity check = Robolectric.buildActivity(PartStatusCheckActivity.class).setup().get();
        ((EditText) check.findViewById(R.id.part_status_no_edit)).setText("PN300003");
        ((EditText) check.findViewById(R.id.part_status_id_edit)).setText("HW000778");
        click(check.findViewById(R.id.part_status_check_search));
        PartStatusCheckDialog status = dialog(PartStatusCheckDialog.class);
        assertEquals("100001", text(status, R.id.part_status_check_dialog_ele_no));
        assertEquals("Main control board", text(status, R.id.part_status_check_dialog_name));
    }

    @Test
    public void aPartNumberAloneShowsThePartWithNoElevatorToUnpair() {
        PartStatusCheckActivity check = Robolectric.buildActivity(PartStatusCheckActivity.class).setup().get();
        ((EditText) check.findViewById(R.id.part_status_no_edit)).setText("PN300003");
        // Only the part number is entered, so there is no piece to show and no pairing to undo.
        click(check.findViewById(R.id.part_status_check_search));

        PartStatusCheckDialog status = dialog(PartStatusCheckDialog.class);
        assertEquals("Main control board", text(status, R.id.part_status_check_dialog_name));
        assertEquals("Not paired with an elevator", text(status, R.id.part_status_check_dialog_ele_no));
        // Both the unpair button and the piece's id row are hidden.
        assertEquals(View.GONE, status.findViewById(R.id.part_status_check_unpair).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.part_status_check_dialog_id).getVisibility());
    }

    @Test
    public void aPiecePairedElsewhereIsUnpairedThereAndPairedHereAfterTwoConfirmations() {
        // HW000009 is already paired with elevator 100002, which the first dialog names.
        pairWithElevator100001("PN100001", "HW000009");

        PairPartDialog elsewhere = dialog(PairPartDialog.class);
        assertEquals("Elevator number:100002", text(elsewhere, R.id.pair_part_dialog_ele_no));
        // The PairPartDialog OK and the KeepDoTipDialog OK are the two confirmations.
        click(elsewhere, R.id.pair_part_dialog_ok);
        click(dialog(KeepDoTipDialog.class), R.id.keep_do_dialog_ok);
        CameraDialog done = dialog(CameraDialog.class);
        assertEquals("Paired successfully", text(done, R.id.camera_dialog_text));
        // The record now points at E1001, the id of elevator 100001.
        assertEquals("E1001", piece("HW000009").get("elevatorId").getAsString());
    }

    @Test
    public void submittingAPairedPartRecordsItAndTellsTheCallerToRefresh() {
        // Opens the tab screen for E1001 at position 1, the tab that lists the paired parts.
        Intent intent = new Intent().putExtra("eleId", "E1001").putExtra("eleNo", "100001").putExtra("position", 1);
        PartsPairedActivity tabs = Robolectric.buildActivity(PartsPairedActivity.class, intent).setup().get();
        ListView[] lists = new ListView[3];
        // Tabs are matched by their "position" argument rather than by the order the fragment
        // manager lists them; each fragment's view is its ListView.
        for (int i = 0; i < 3; i++) {
            PartsListFragment fragment = (PartsListFragment) tabs.getSupportFragmentManager().getFragments().get(i);
            lists[fragment.getArguments().getInt("position")] = (ListView) fragment.getView();
        }
        // 3, 2 and 1 match all, paired and unpaired parts of E1001.
        waitFor(() -> lists[0].getCount() == 3 && lists[1].getCount() == 2 && lists[2].getCount() == 1);

        // The row is built straight from the adapter, so no layout pass is needed before clicking
        // its submit button.
        View row = lists[1].getAdapter().getView(0, null, lists[1]);
        assertEquals("HW000001", ((TextView) row.findViewById(R.id.barcode)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.partDetail).getVisibility());
        click(row.findViewById(R.id.submit));
        click(dialog(KeepDoTipDialog.class), R.id.keep_do_dialog_ok);
        click(dialog(CameraDialog.class), R.id.camera_dialog_ok);

        // Submitting marks the record submitted and sets result code 1 with refresh=true for the
        // screen's caller.
        assertTrue(piece("HW000001").get("submitted").getAsBoolean());
        assertEquals(1, shadowOf(tabs).getResultCode());
        assertTrue(shadowOf(tabs).getResultIntent().getBooleanExtra("refresh", false));
    }

    /** Pairing screen of elevator 100001: the part and piece entered, then paired in the part's dialog. */
    private static void pairWithElevator100001(String partNo, String hardwareId) {
        // Only eleNo is passed, with no eleId.
        Intent intent = new Intent().putExtra("eleNo", "100001");
        PairPartDetailActivity detail = Robolectric.buildActivity(PairPartDetailActivity.class, intent).setup().get();
        ((EditText) detail.findViewById(R.id.pair_part_no_edit)).setText(partNo);
        ((EditText) detail.findViewById(R.id.pair_part_id_edit)).setText(hardwareId);
        click(detail.findViewById(R.id.pair_part));
        // Confirms the part's info dialog; each caller handles the dialogs that follow.
        click(dialog(PartInfoDialog.class), R.id.part_info_dialog_ok);
    }

    /**
     * Linear search through "partsInstalled"; a missing hardware id fails the test with an
     * AssertionError naming it.
     */
    private JsonObject piece(String hardwareId) {
        for (JsonElement e : server.data.getAsJsonArray("partsInstalled")) {
            if (e.getAsJsonObject().get("hardwareId").getAsString().equals(hardwareId)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no piece " + hardwareId);
    }
}
