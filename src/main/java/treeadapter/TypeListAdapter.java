/*
 * Flattens a tree of AreaNodes into the rows a ListView shows. The constructor sets each node's
 * open state by its level. A depth-first walk then lists each root and, under each open node, its
 * children in order. Taps come through the ListView's own item click listener: a leaf hands its
 * AppInfo to the listener, and any other node flips its open state, after which the rows are
 * rebuilt and redrawn and the listener gets onNodeClick. Each row is indented by its node's level.
 */
package treeadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import treelistener.OnTreeItemClickListener;
import treenode.AreaNode;

/**
 * Shows the area tree in a list: the open nodes' children under them, indented by level. A tap on
 * an area opens or closes it, a tap on a leaf picks its elevator.
 */
public class TypeListAdapter extends BaseAdapter {
    private final Context context;
    private final List<AreaNode> roots;
    private final int iconExpanded;
    private final int iconCollapsed;
    /**
     * Rows in display order, rebuilt from roots after every change to an open state; positions in
     * getView, getItem and onItemClick index into this list.
     */
    private final List<AreaNode> visible = new ArrayList<>();
    private OnTreeItemClickListener onTreeItemClickListener;

    /**
     * expandAll opens every area; otherwise the areas above defaultExpandLevel start open. The
     * icons (drawable ids) mark open and closed areas.
     */
    public TypeListAdapter(ListView listView, Context context, boolean expandAll, List<AreaNode> roots,
                           int defaultExpandLevel, int iconExpanded, int iconCollapsed) {
        this.context = context;
        this.roots = roots;
        this.iconExpanded = iconExpanded;
        this.iconCollapsed = iconCollapsed;
        // With expandAll the limit is Integer.MAX_VALUE, so every node opens; otherwise a node
        // opens only when its level is below defaultExpandLevel. For example, 1 opens only the top
        // nodes, so their children show.
        expand(roots, expandAll ? Integer.MAX_VALUE : defaultExpandLevel);
        refreshVisible();
        // The constructor sets the list's item click listener itself, which replaces any listener
        // set on the list before.
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(position));
    }

    private static void expand(List<AreaNode> nodes, int levels) {
        for (AreaNode node : nodes) {
            // Every node is set open or closed, which overwrites earlier states. getLevel follows
            // parent links, so a node whose parent was never set counts as level 0.
            node.setExpanded(node.getLevel() < levels);
            expand(node.getChildren(), levels);
        }
    }

    public void setOnTreeItemClickListener(OnTreeItemClickListener listener) {
        this.onTreeItemClickListener = listener;
    }

    private void onItemClick(int position) {
        AreaNode node = visible.get(position);
        // A leaf never toggles and the rows stay as they are; the listener, if set, gets the
        // leaf's AppInfo.
        if (node.isLeaf()) {
            if (onTreeItemClickListener != null) onTreeItemClickListener.onLeafClick(node.getAppInfo());
            return;
        }
        node.setExpanded(!node.isExpanded());
        // Rebuilding before notifyDataSetChanged means the count and rows the list reads back
        // already match the new open state.
        refreshVisible();
        notifyDataSetChanged();
        if (onTreeItemClickListener != null) onTreeItemClickListener.onNodeClick();
    }

    private void refreshVisible() {
        visible.clear();
        addVisible(roots);
    }

    private void addVisible(List<AreaNode> nodes) {
        for (AreaNode node : nodes) {
            visible.add(node);
            if (node.isExpanded()) addVisible(node.getChildren());
        }
    }

    @Override
    public int getCount() {
        return visible.size();
    }

    @Override
    public Object getItem(int position) {
        return visible.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView, the only kind of view created here.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        AreaNode node = visible.get(position);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        // Left padding grows by two paddings per level. At density 2, padding is 24 px, so a
        // level-2 node starts at 24 + 2 * 24 * 2 = 120 px.
        view.setPadding(padding + node.getLevel() * padding * 2, padding, padding, padding);
        view.setCompoundDrawablePadding(padding / 2);
        // A leaf shows its elevator, after the street when the location has one.
        String text = node.getName();
        if (node.isLeaf()) {
            String elevator = node.getAppInfo().getEle_name().getLanguage();
            // An area shows only its name; a leaf with a null name shows only the elevator text.
            text = text == null ? elevator : text + " - " + elevator;
        }
        view.setText(text);
        // Areas get the open or closed icon at the start edge; leaves pass 0, so they show no
        // icon.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(node.isLeaf() ? 0 : node.isExpanded() ? iconExpanded : iconCollapsed, 0, 0, 0);
        return view;
    }
}
