/*
 * Builds a ListView in code and adds it to the container at full size, backed by an ArrayAdapter
 * over its own items list. setData replaces the contents and reports the result to the callback.
 * Taps and setSelectedName both redraw the list to move the highlight; the callback is not told of
 * taps.
 */
package panel;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solvebex.common.bean.TypeListBean;

import java.util.ArrayList;
import java.util.List;

import callback.ListCallback;

/**
 * A list of type titles added to the given container under a tag; the entry named by
 * setSelectedName is highlighted and a tapped entry becomes the selected one.
 */
public class ListPanel {
    private final ListView listView;
    /**
     * This is the adapter's backing list, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private final List<TypeListBean> items = new ArrayList<>();
    private final ArrayAdapter<TypeListBean> adapter;
    private ListCallback callback;
    /**
     * Starts as an empty string rather than null, and setSelectedName keeps it non-null, so the
     * equals call in getView cannot hit null.
     */
    private String selectedName = "";

    public ListPanel(Activity activity, ViewGroup container, String tag) {
        listView = new ListView(activity);
        listView.setTag(tag);
        adapter = new ArrayAdapter<TypeListBean>(activity, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1's root is a TextView, so the cast holds; setText then
                // replaces the adapter's default toString text.
                TextView view = (TextView) super.getView(position, convertView, parent);
                String title = items.get(position).getTypeTitle();
                view.setText(title);
                // Matching is by title, so every entry sharing the selected title is tinted; alpha
                // 0x33 of 0xFF keeps the tint translucent.
                view.setBackgroundColor(selectedName.equals(title) ? 0x3300C896 : Color.TRANSPARENT);
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> setSelectedName(items.get(position).getTypeTitle()));
        container.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setCallback(ListCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the list and tells the callback, under requestType, what it got.
     */
    public void setData(int requestType, List<TypeListBean> typeList) {
        items.clear();
        if (typeList != null) {
            // A null list leaves the panel empty.
            items.addAll(typeList);
        }
        adapter.notifyDataSetChanged();
        if (callback != null) {
            // An empty or null list reports failure with "no data"; otherwise onSuccess receives
            // the caller's own list, not the copy in items.
            if (items.isEmpty()) {
                callback.onFailure(requestType, "no data");
            } else {
                callback.onSuccess(typeList, requestType);
            }
        }
    }

    public void setSelectedName(String name) {
        selectedName = name == null ? "" : name;
        adapter.notifyDataSetChanged();
    }
}
