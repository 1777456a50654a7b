/*
 * Lets the user reorder the elevator status categories by dragging list items. The order is read
 * from AppSettings when the view is created and kept as a baseline string. After every drag, the
 * adapter's list is serialized and saved under overall_order in the default shared preferences. A
 * hosting SettingsActivity is then told whether the saved order differs from the baseline, so it
 * asks for a restart only when the order really changed.
 */
package app.elevator.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.solvebex.common.bean.ElevatorType;
import com.solvebex.elevator.R;
import com.solvebex.elevator.SettingsActivity;
import com.solvebex.lcc.adapter.OverallOrderAdapter;

import app.util.AppSettings;

import java.util.List;

/**
 * 整梯统计页面排序界面
 */
public class OverallOrderFragment extends Fragment {

    private OverallOrderAdapter orderAdapter;

    /**
     * Serialized order at view creation; each drag result is compared with it, not with the
     * previous drag.
     */
    private String originalOrder;

    private SharedPreferences prefs;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Context ctx = getContext();
        // Without a context no view is built and null is returned.
        if (ctx == null) {
            return null;
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        originalOrder = serializeOrder(AppSettings.getOverallOrder());
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.order_fragment, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.view_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));

        // A second read from AppSettings feeds the adapter, while the baseline above comes from
        // the first read.
        orderAdapter = new OverallOrderAdapter(AppSettings.getOverallOrder());
        orderAdapter.bindToRecyclerView(recyclerView);

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(orderAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Dragging is tied to the tv_order view inside each item; the false flag means a long
        // press on the item does not start a drag.
        orderAdapter.enableDragItem(itemTouchHelper, R.id.tv_order, false);
        orderAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // getData already holds the moved order. Example: moving FAULT ahead of NORMAL and
                // then back saves both times, but the second result matches the baseline and
                // clears the restart need.
                String order = serializeOrder(orderAdapter.getData());
                prefs.edit()
                        .putString("overall_order", order)
                        .apply();
                // Only a SettingsActivity host is told; any host still gets the saved preference.
                if(getActivity() instanceof SettingsActivity){
                    ((SettingsActivity) getActivity()).setNeedStart(!order.equals(originalOrder));
                }
            }
        });

        return view;
    }

    /**
     * Joins one keyword for each of the six handled types with single spaces, then drops the
     * trailing space. Example: [NORMAL, FAULT, OFFLINE] gives "normal out_of_order offline". A
     * type outside the six cases adds neither a keyword nor a space, which the appended flag
     * ensures.
     */
    private String serializeOrder(List<ElevatorType> items) {
        StringBuilder builder = new StringBuilder();

        boolean appended = false;
        for (ElevatorType item : items) {
            switch (item) {
                case NORMAL:
                    builder.append("normal");
                    appended = true;
                    break;
                case MAINTENANCE:
                    builder.append("maintenance");
                    appended = true;
                    break;
                case FAULT:
                    builder.append("out_of_order");
                    appended = true;
                    break;
                case MALFUNCTION:
                    builder.append("malfunction");
                    appended = true;
                    break;
                case OFFLINE:
                    builder.append("offline");
                    appended = true;
                    break;
                case INACTIVE:
                    builder.append("inactive");
                    appended = true;
                    break;
            }
            if (appended) {
                builder.append(' ');
                appended = false;
            }
        }
        // Guarded because an empty builder has no trailing space to remove.
        if (builder.length() > 0) {
            builder.delete(builder.length() - 1, builder.length());
        }
        return builder.toString();
    }
}
