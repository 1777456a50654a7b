/*
 * Turns ElevatorCaller events into messages on a VoiceActivity and records which floors are
 * awaiting arrival. onLcArrived and onCcArrived post a floor-name message to the UI thread and add
 * the floor once to the activity's pendingFloors, which VoiceActivity.onDataUpdate clears. A
 * failed call state posts a stop message instead, and door events are ignored.
 */
package com.solvebex.elevator;

import com.solvebex.lcc.bean.VoiceTypeInfo;
import com.solvebex.lcc.util.ElevatorCaller;

class FloorCallListener implements ElevatorCaller.Listener {

    final VoiceActivity voiceActivity;

    FloorCallListener(VoiceActivity voiceActivity) {
        this.voiceActivity = voiceActivity;
    }

    @Override
    public void onDoorOperated(String floor, int doorOpt, int doorIndex, boolean isTwoOpt) {

    }

    @Override
    public void onCallStateChanged(String floor, int cwState, int type, boolean start, boolean success) {
        if (!success) {
            voiceActivity.runOnUiThread(() -> reportUnnamedFloor(cwState));
        }
    }

    @Override
    public void onLcArrived(String floor, int index, boolean op) {
        voiceActivity.runOnUiThread(() -> reportFloorOpened(index));
        // The duplicate check keeps each floor in the list at most once, so the single removal on
        // arrival clears it. The add runs on the callback's thread, not inside the posted UI task.
        if (voiceActivity.pendingFloors.stream().noneMatch(pending -> equalsFloorNumber(index, pending))) {
            voiceActivity.pendingFloors.add(index);
        }
    }

    static boolean equalsFloorNumber(int index, Integer pending) {
        return pending.equals(index);
    }

    @Override
    public void onCcArrived(String floor, int index, boolean op) {
        voiceActivity.runOnUiThread(() -> reportFloorClosing(index));

        if (voiceActivity.pendingFloors.stream().noneMatch(pending -> equalsBoxedFloor(index, pending))) {
            voiceActivity.pendingFloors.add(index);
        }
    }

    static boolean equalsBoxedFloor(int index, Integer pending) {
        return pending.equals(index);
    }

    private void reportUnnamedFloor(int cwState) {
        addFloorMessage(cwState, false);
    }

    private void reportFloorOpened(int index) {
        addFloorMessage(index, true);
    }

    private void reportFloorClosing(int index) {
        addFloorMessage(index, true);
    }


    /**
     * Both branches use message type 2, the type VoiceActivity uses for its own replies; type 1
     * carries recognised speech. The unnamed branch ignores the number it is given.
     */
    private void addFloorMessage(int index, boolean named) {
        if (named) {
            // Convert floor number to floor name
            if (index >= 1 && voiceActivity.floorNames != null && index <= voiceActivity.floorNames.size()) {
                // index is 1-based: with names [B1, 1, 2], index 3 reads get(2). An index of 0, an
                // index above the list size, or a null name list adds nothing.
                VoiceTypeInfo info = new VoiceTypeInfo();
                info.setWitchType(2);
                info.setContent(voiceActivity.getString(R.string.voice_to_floor, voiceActivity.floorNames.get(index - 1)));
                voiceActivity.addMessage(info);
            }
        }
        else {
            VoiceTypeInfo info = new VoiceTypeInfo();
            info.setWitchType(2);
            info.setContent(voiceActivity.getString(R.string.force_stop));
            voiceActivity.addMessage(info);
        }
    }
}
