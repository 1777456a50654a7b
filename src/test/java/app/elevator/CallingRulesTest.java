/*
 * Robolectric tests of calling behaviour. They check CallListViewHolder's list of registered calls
 * as states arrive, VoiceCallParser's reading of spoken calls, SpeechResultAccumulator's merging
 * of dictation chunks and SpeedViewHolder's report of the speed picked on its bar. Elevators and
 * states are built from JSON with Gson, and the call list is read back from the adapter of the
 * holder's RecyclerView. The speed test idles the main looper after each step, so layout, the
 * dialog and its click are all processed before it asserts.
 */
package app.elevator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.R;
import com.solvebex.lcc.adapter.RegisterCallAdapter;
import com.solvebex.lcc.bean.RegisterCall;
import com.solvebex.lcc.bean.VoiceCallResult;
import com.solvebex.lcc.bubbleSeekBar.BubbleSeekBar;
import com.solvebex.lcc.util.SpeechResultAccumulator;
import com.solvebex.lcc.util.VoiceCallParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules calling and control rest on: the registered calls the elevator reports, the spoken
 * calls turned into floors and the speed picked on the speed bar.
 */
@RunWith(RobolectricTestRunner.class)
public class CallingRulesTest {
    /**
     * Robolectric's application context, used to build the call list holder.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static AppInfo elevator(int controllerType, int iotType) {
        AppInfo info = new Gson().fromJson("{\"ele_id\":\"E1001\",\"floor_names\":[\"B1\",\"1\",\"2\",\"3\"]}", AppInfo.class);
        // Controller and IoT types are set after parsing. The tests use 1 and 0 for an elevator
        // whose calls include VIP, and 4 and 1 for one whose controller takes none.
        info.setControllerType(controllerType);
        info.setIotType(iotType);
        return info;
    }

    private static TypeListBean state(String json) {
        return new Gson().fromJson(json, TypeListBean.class);
    }

    private static List<String> calls(CallListViewHolder holder) {
        RecyclerView list = holder.itemView.findViewById(R.id.rv_calls);
        List<String> calls = new ArrayList<>();
        for (RegisterCall call : ((RegisterCallAdapter) list.getAdapter()).getData()) {
            // Each call is reduced to type:floorName, so a single assertEquals compares the whole
            // list, order included.
            calls.add(call.getType() + ":" + call.getFloorName());
        }
        return calls;
    }

    private static int visibility(CallListViewHolder holder, int id) {
        return holder.itemView.findViewById(id).getVisibility();
    }

    @Test
    public void registeredCallsFollowTheHallCarAndVipStatesTheElevatorReports() {
        CallListViewHolder holder = new CallListViewHolder(context, new LinearLayout(context));
        holder.setAppInfo(elevator(1, 0));
        // Before any state arrives, the empty message is shown.
        assertEquals(View.VISIBLE, visibility(holder, R.id.tv_empty_call));

        // The hall call at index 2 arrives twice but is listed once, and the expected order is not
        // the order in which the calls arrived.
        holder.updateTypeList(state("{\"lc\":{\"lc_idx\":2,\"lc_stat\":\"up_1\"},\"cc\":{\"cc_idx\":4,\"cc_stat\":\"cc_1\"}}"));
        holder.updateTypeList(state("{\"lc\":{\"lc_idx\":1,\"lc_stat\":\"dwn_1\"},\"vip_state\":{\"floor_index\":3,\"state\":32}}"));
        holder.updateTypeList(state("{\"lc\":{\"lc_idx\":2,\"lc_stat\":\"up_1\"}}"));
        assertEquals(Arrays.asList("3:3", "1:1", "2:B1", "4:2"), calls(holder));
        assertEquals(View.GONE, visibility(holder, R.id.tv_empty_call));
        assertEquals(View.VISIBLE, visibility(holder, R.id.rv_calls));
        assertEquals(View.VISIBLE, visibility(holder, R.id.tv_vip));

        // a floor the elevator does not have ends the update: the hall call after it is not read
        holder.updateTypeList(state("{\"cc\":{\"cc_idx\":9,\"cc_stat\":\"cc_0\"},\"lc\":{\"lc_idx\":1,\"lc_stat\":\"dwn_0\"}}"));
        // Still four calls, so the dwn_0 after the unknown floor was skipped; it is sent again
        // below.
        assertEquals(4, calls(holder).size());

        holder.updateTypeList(state("{\"lc\":{\"lc_idx\":1,\"lc_stat\":\"dwn_0\"},\"cc\":{\"cc_idx\":4,\"cc_stat\":\"cc_0\"},\"vip_state\":{\"floor_index\":3,\"state\":33}}"));
        holder.updateTypeList(state("{\"lc\":{\"lc_idx\":2,\"lc_stat\":\"up_0\"}}"));
        // The _0 states and VIP state 33 remove all four calls.
        assertTrue(calls(holder).isEmpty());
        assertEquals(View.VISIBLE, visibility(holder, R.id.tv_empty_call));
        // The emptied list becomes INVISIBLE, while the empty message had been GONE.
        assertEquals(View.INVISIBLE, visibility(holder, R.id.rv_calls));

        // an elevator whose controller takes no VIP calls shows no VIP legend
        holder.setAppInfo(elevator(4, 1));
        assertEquals(View.GONE, visibility(holder, R.id.iv_vip));
        assertEquals(View.GONE, visibility(holder, R.id.tv_vip));
    }

    private static void assertCall(VoiceCallResult result, int type, String start, String target) {
        // Judging by the cases below, type 2 pairs a start with a destination, and type 1 names a
        // single floor, given as both start and target.
        assertEquals(type, result.getCallType());
        assertEquals(start, result.getStartFloorName());
        assertEquals(target, result.getTargetFloorName());
    }

    @Test
    public void spokenCallsAreReadAsStartAndDestinationFloors() {
        // Chinese and English phrasings, number words or digits, all come out as signed floor
        // names, with basements as negative numbers.
        assertCall(VoiceCallParser.parseVoiceCall("从一楼到三楼"), 2, "1", "3");
        assertCall(VoiceCallParser.parseVoiceCall("二十楼去负二楼"), 2, "20", "-2");
        assertCall(VoiceCallParser.parseVoiceCall("到负一楼"), 1, "-1", "-1");
        assertCall(VoiceCallParser.parseVoiceCall("from minus one to five"), 2, "-1", "5");
        assertCall(VoiceCallParser.parseVoiceCall("floor five"), 1, "5", "5");
        assertCall(VoiceCallParser.parseVoiceCall("3 to 1"), 2, "3", "1");
        // Compound English numbers such as twenty-three are read as one number.
        assertCall(VoiceCallParser.parseVoiceCall("from seventeen to twenty-three"), 2, "17", "23");
    }

    private static String chunk(int sn, String pgs, String range, String word) {
        // Builds one dictation result in JSON: sn numbers it, pgs is apd to append or rpl to
        // replace the results named in rg, and ws holds the words.
        return "{\"sn\":" + sn + ",\"pgs\":\"" + pgs + "\"" + (range == null ? "" : ",\"rg\":" + range)
                + ",\"ws\":[{\"bg\":0,\"cw\":[{\"sc\":0,\"w\":\"" + word + "\"}]}]}";
    }

    @Test
    public void dictationCorrectionsReplaceTheWordsTheyCover() {
        SpeechResultAccumulator text = new SpeechResultAccumulator();
        text.addResult(chunk(1, "apd", null, "from one "));
        text.addResult(chunk(2, "apd", null, "to tree"));
        assertEquals("from one to tree", text.getText());
        // The range [2,2] replaces only the words of result 2 and keeps those of result 1.
        text.addResult(chunk(3, "rpl", "[2,2]", "to three"));
        text.addResult(chunk(4, "apd", null, " please"));
        assertEquals("from one to three please", text.getText());
        // Input that is not JSON is ignored and the text stays as it was.
        text.addResult("not json");
        assertEquals("from one to three please", text.getText());
    }

    @Test
    public void theSpeedPickedOnTheBarIsTheOneConfirmed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SpeedViewHolder holder = new SpeedViewHolder(activity, new LinearLayout(activity));
        // Putting the holder's view into a live activity lets it be laid out, so the bar has a
        // width before the touch.
        activity.setContentView(holder.itemView);
        List<Float> picked = new ArrayList<>();
        holder.setOnEventListener(new SpeedViewHolder.OnEventListener() {
            @Override
            public void onStop() {
            }

            @Override
            public void onSelect(float speed) {
                picked.add(speed);
            }
        });
        holder.setSpeedRange(1.6f);
        holder.setSeekRange(1.6f); // marks 0.5, 1.0, 1.5 and the rated 1.6
        // Idling runs the pending layout and posted work, so the bar's marks and width are in
        // place.
        shadowOf(Looper.getMainLooper()).idle();

        // the bar's third mark stands for 1.5 m/s
        BubbleSeekBar bar = holder.itemView.findViewById(R.id.seekBar);
        // Only an ACTION_DOWN is sent, at 65% of the bar's width, and the test expects that touch
        // alone to pick the third mark.
        float x = bar.getWidth() * 0.65f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, 10, 0));
        // The speed button opens a confirmation dialog, which is then fetched as the latest dialog
        // shown.
        holder.itemView.findViewById(R.id.btnSpeed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // onSelect fired once, with the value of the picked mark.
        assertEquals(Arrays.asList(1.5f), picked);
        // The label shows the rated 1.6 passed in, to two decimals, rather than the 1.5 just
        // picked.
        assertEquals("Set speed: 1.60 m/s", ((android.widget.TextView) holder.itemView.findViewById(R.id.tv_speed)).getText().toString());
    }
}
