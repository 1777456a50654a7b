/*
 * Draws each ElevatorDoor as a named row whose vector door picture is animated with RichPath to
 * match the door's state. Binding posts the animation onto the row so that it reads the view's
 * width when it runs. animateDoor then either slides the door panels once or shows one pair of
 * arrows and loops them. A looping arrow animator is kept in the RichPathView's tag, and
 * cancelArrows stops it before each new state and when a row is recycled.
 */
package com.solvebex.lcc.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellanix.httpagent.R;
import com.solvebex.lcc.bean.ElevatorDoor;
import com.richpath.RichPath;
import com.richpath.RichPathView;

import com.richpath.animator.RichPathAnimator;

import java.util.List;

public class ElevatorDoorAdapter extends RecyclerView.Adapter<ElevatorDoorAdapter.DoorViewHolder> {
    private List<ElevatorDoor> doors;
    private Context context;
    /**
     * Milliseconds for every panel slide and for one arrow cycle. It is read each time animateDoor
     * runs, so a change takes effect from the next bind.
     */
    private long animationDuration = 1000;

    public ElevatorDoorAdapter(Context context, List<ElevatorDoor> doors) {
        this.context = context;
        this.doors = doors;
    }

    @Override
    public void onBindViewHolder(DoorViewHolder holder, int position) {
        ElevatorDoor door = doors.get(position);
        holder.nameView.setText(door.getName());

        // The width used for the translations is read inside the runnable. Posting defers that
        // read until after the current pass, because an unmeasured view reports 0 and every slide
        // would then cover no distance.
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                animateDoor(holder.doorView,door.getDoorState());
            }
        });
    }

    private void animateDoor(RichPathView doorView,int state) {
        // The previous loop must be cancelled first; otherwise its animator would be overwritten
        // in the tag and keep running with no handle left to stop it.
        cancelArrows(doorView);
        RichPath doorLeftView = doorView.findRichPathByName("door_left");
        RichPath doorRightView = doorView.findRichPathByName("door_right");

        RichPath doorLeftLineView = doorView.findRichPathByName("door_left_line");
        RichPath doorRightLineView = doorView.findRichPathByName("door_right_line");

        RichPath doorCloseArrowLeftView = doorView.findRichPathByName("arrow_close_left");
        RichPath doorCloseArrowRightView = doorView.findRichPathByName("arrow_close_right");

        RichPath doorOpenArrowLeftView = doorView.findRichPathByName("arrow_open_left");
        RichPath doorOpenArrowRightView = doorView.findRichPathByName("arrow_open_right");

        // Only states 0 to 3 are handled; any other value just cancels the running loop and leaves
        // every path as it was.
        switch (state) {
            // State 0 hides all arrows and slides both panels and their lines outward once by the
            // full width. For example, a width of 300 moves the left pair from 0 to -300 and the
            // right pair from 0 to 300.
            case 0:
                doorOpenArrowLeftView.setFillAlpha(0f);
                doorOpenArrowRightView.setFillAlpha(0f);
                doorCloseArrowLeftView.setFillAlpha(0f);
                doorCloseArrowRightView.setFillAlpha(0f);
                RichPathAnimator.animate(doorLeftView)
                        .translationX(0, -doorView.getWidth())
                        .duration(animationDuration)
                        .andAnimate(doorLeftLineView)
                        .translationX(0, -doorView.getWidth())
                        .duration(animationDuration)
                        .andAnimate(doorRightView)
                        .translationX(0, doorView.getWidth())
                        .duration(animationDuration)
                        .andAnimate(doorRightLineView)
                        .translationX(0, doorView.getWidth())
                        .duration(animationDuration)
                        .start();
                break;
            // State 1 snaps the panels back to rest, shows only the open arrows and sweeps them
            // outward in a loop that is stored in the tag.
            case 1:
                doorLeftView.setTranslationX(0);
                doorLeftLineView.setTranslationX(0);
                doorRightView.setTranslationX(0);
                doorRightLineView.setTranslationX(0);
                doorOpenArrowLeftView.setFillAlpha(1f);
                doorOpenArrowRightView.setFillAlpha(1f);
                doorCloseArrowLeftView.setFillAlpha(0f);
                doorCloseArrowRightView.setFillAlpha(0f);

                // repeatMode 1 is ValueAnimator.RESTART, so each cycle jumps back to its start
                // value and repeats until cancelled.
                doorView.setTag(RichPathAnimator.animate(doorOpenArrowLeftView)
                        .translationX(0, -doorView.getWidth())
                        .duration(animationDuration)
                        .repeatMode(1)
                        .repeatCount(ValueAnimator.INFINITE)
                        .andAnimate(doorOpenArrowRightView)
                        .translationX(0, doorView.getWidth())
                        .duration(animationDuration)
                        .repeatMode(1)
                        .repeatCount(ValueAnimator.INFINITE)
                        .start());
                break;
            // State 2 reverses state 0: the panels slide once from the full width back to 0 with
            // all arrows hidden. The animation is not stored because it ends on its own.
            case 2:
                doorOpenArrowLeftView.setFillAlpha(0f);
                doorOpenArrowRightView.setFillAlpha(0f);
                doorCloseArrowLeftView.setFillAlpha(0f);
                doorCloseArrowRightView.setFillAlpha(0f);

                RichPathAnimator.animate(doorLeftView)
                        .translationX(-doorView.getWidth(),0)
                        .duration(animationDuration)
                        .andAnimate(doorLeftLineView)
                        .translationX(-doorView.getWidth(),0)
                        .duration(animationDuration)
                        .andAnimate(doorRightView)
                        .translationX(doorView.getWidth(),0)
                        .duration(animationDuration)
                        .andAnimate(doorRightLineView)
                        .translationX(doorView.getWidth(),0)
                        .duration(animationDuration)
                .start();
                break;
            // State 3 holds the panels out at the full width, shows only the close arrows and
            // sweeps them inward in an infinite loop that is stored in the tag.
            case 3:
                doorLeftView.setTranslationX(-doorView.getWidth());
                doorLeftLineView.setTranslationX(-doorView.getWidth());
                doorRightView.setTranslationX(doorView.getWidth());
                doorRightLineView.setTranslationX(doorView.getWidth());
                doorOpenArrowLeftView.setFillAlpha(0f);
                doorOpenArrowRightView.setFillAlpha(0f);
                doorCloseArrowLeftView.setFillAlpha(1f);
                doorCloseArrowRightView.setFillAlpha(1f);


                doorView.setTag(RichPathAnimator.animate(doorCloseArrowLeftView)
                        .translationX(-doorView.getWidth(), 0)
                        .duration(animationDuration)
                        .repeatMode(1)
                        .repeatCount(ValueAnimator.INFINITE)
                        .andAnimate(doorCloseArrowRightView)
                        .translationX(doorView.getWidth(), 0)
                        .duration(animationDuration)
                        .repeatMode(1)
                        .repeatCount(ValueAnimator.INFINITE)
                        .start());
                break;
        }
    }

    /**
     * One-shot panel slides are never put in the tag, so only an arrow loop can be stopped here.
     */
    private static void cancelArrows(RichPathView doorView) {
        Object running = doorView.getTag();
        if (running instanceof RichPathAnimator) {
            ((RichPathAnimator) running).cancel();
        }
        doorView.setTag(null);
    }

    @Override
    public void onViewRecycled(DoorViewHolder holder) {
        super.onViewRecycled(holder);
        // Without this, a recycled row could keep an infinite arrow loop running for a door it no
        // longer shows.
        cancelArrows(holder.doorView);
    }

    @Override
    public DoorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_elevator_door_recyclerview, parent, false));
    }

    @Override
    public int getItemCount() {
        return doors.size();
    }

    public static class DoorViewHolder extends RecyclerView.ViewHolder {
        RichPathView doorView;
        TextView nameView;
        View rootView;

        DoorViewHolder(View itemView) {
            super(itemView);
            rootView=itemView;
            doorView = itemView.findViewById(R.id.door_richPathView);
            nameView = itemView.findViewById(R.id.text_view);
            // The path names looked up in animateDoor come from this drawable, which each holder
            // loads once when it is created.
            doorView.setVectorDrawable(R.drawable.elevator_door);
        }
    }

    public List<ElevatorDoor> getDoors() {
        return doors;
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }
}
