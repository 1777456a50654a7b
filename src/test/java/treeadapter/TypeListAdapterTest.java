/*
 * Builds a four-level area tree by hand, with two elevator leaves under one city, and puts it
 * behind a TypeListAdapter on a ListView. Item clicks then open and close nodes: each tap on an
 * area row shows or hides the rows below it, changing getCount, and reports onNodeClick. A tap on
 * a leaf row reports onLeafClick with that leaf's AppInfo. Row text is read back through getView.
 */
package treeadapter;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.LanguagesInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import treelistener.OnTreeItemClickListener;
import treenode.AreaNode;

/**
 * The area tree in the drawer, as LCCMainActivity builds it (country, province, city, one
 * leaf per elevator) and hands it to the list: areas open and close, a leaf picks its elevator.
 */
@RunWith(RobolectricTestRunner.class)
public class TypeListAdapterTest {

    @Test
    public void areasOpenAndCloseAndALeafPicksItsElevator() {
        // Each node's second argument equals its parent's third, with "-1" for the root; child
        // also links parent and child objects directly.
        AreaNode country = new AreaNode("GB", "-1", "GB");
        AreaNode province = child(country, new AreaNode("N/A", "GB", "N/A"));
        AreaNode city = child(province, new AreaNode("Leeds", "N/A", "Leeds"));
        // This leaf has no name, so its row shows only the elevator name (row 3), while the named
        // leaf shows "Park Row - Tower A lift 2".
        child(city, new AreaNode(null, "Leeds", null, elevator("E1001", "Tower A lift 1")));
        child(city, new AreaNode("Park Row", "Leeds", "Park Row", elevator("E1002", "Tower A lift 2")));
        List<AreaNode> tree = new ArrayList<>();
        tree.add(country);
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        TypeListAdapter adapter = new TypeListAdapter(list, RuntimeEnvironment.getApplication(), false, tree, 0, 0, 0);
        list.setAdapter(adapter);
        List<String> picked = new ArrayList<>();
        adapter.setOnTreeItemClickListener(new OnTreeItemClickListener() {
            @Override
            public void onLeafClick(AppInfo info) {
                picked.add(info.getEle_id());
            }

            @Override
            public void onNodeClick() {
                picked.add("area");
            }
        });
        // At first only the root country row is listed.
        assertEquals(1, adapter.getCount());

        tap(list, 0);
        tap(list, 1);
        tap(list, 2);
        // Opening country, province and city adds one, one and two rows: 1 + 1 + 1 + 2 = 5.
        assertEquals(5, adapter.getCount());
        assertEquals("Tower A lift 1", text(list, 3));
        assertEquals("Park Row - Tower A lift 2", text(list, 4));
        tap(list, 4);
        // Each of the three area taps gives "area"; the leaf tap gives the elevator id E1002.
        assertEquals("[area, area, area, E1002]", picked.toString());

        tap(list, 1); // the province closes, with everything under it
        // Closing the province hides the city and both leaves too, 5 to 2; closing the country
        // then leaves 1.
        assertEquals(2, adapter.getCount());
        tap(list, 0);
        assertEquals(1, adapter.getCount());
    }

    private static AreaNode child(AreaNode parent, AreaNode node) {
        node.setParent(parent);
        parent.getChildren().add(node);
        return node;
    }

    private static AppInfo elevator(String id, String name) {
        AppInfo info = new AppInfo();
        info.setEle_id(id);
        info.setEle_name(new LanguagesInfo(0, name, name, name, name));
        return info;
    }

    private static void tap(ListView list, int position) {
        // No row view is passed; the position is also used as the row id.
        list.performItemClick(null, position, position);
    }

    private static String text(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row, which the cast expects to be a
        // TextView.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }
}
