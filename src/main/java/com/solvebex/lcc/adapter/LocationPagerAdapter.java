/*
 * Provides eight pages of CounterListFragment, one unfiltered and seven each filtered to one
 * location, all built with the adapter's current editable and detailed flags. The adapter
 * remembers each page by position through a weak reference: pages it creates, and pages the
 * fragment manager holds when the adapter is constructed. updateFlags can then push new flags into
 * live pages without keeping destroyed ones in memory. Pages created after updateFlags take the
 * new flags from the fields.
 */
package com.solvebex.lcc.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.elevator.ui.CounterListFragment;

import com.solvebex.lcc.bean.LpmsObjectLocation;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * 设备单位位置分页适配器
 */
public class LocationPagerAdapter extends FragmentStateAdapter {
    private boolean detailed;
    private boolean editable;
    /**
     * Maps page position to its fragment. Recreating a position replaces its entry, and a cleared
     * reference is skipped.
     */
    private final androidx.collection.ArrayMap<Integer, WeakReference<CounterListFragment>> fragmentRefs = new androidx.collection.ArrayMap<>();

    public LocationPagerAdapter(FragmentActivity fragmentActivity, boolean editable, boolean detailed) {
        super(fragmentActivity);
        this.detailed = detailed;
        this.editable = editable;
        // Pages restored from saved state do not pass through createFragment, so keep their
        // references here. The pager tags each page "f" followed by its item id, which is its position.
        for (Fragment restored : fragmentActivity.getSupportFragmentManager().getFragments()) {
            String tag = restored.getTag();
            // Example: a restored page tagged f3 is stored under position 3. Tags that are not f
            // followed by digits are ignored.
            if (restored instanceof CounterListFragment && null != tag && tag.matches("f\\d+")) {
                fragmentRefs.put(Integer.parseInt(tag.substring(1)), new WeakReference<>((CounterListFragment) restored));
            }
        }
    }

    @Override
    public Fragment createFragment(int position) {
        CounterListFragment fragment;
        // Position 0 and any out-of-range position get an unfiltered list.
        switch (position) {
            case 0:
            default:
                fragment = CounterListFragment.newInstance(null, editable, detailed);
                break;
            case 1:
                fragment = CounterListFragment.newInstance(LpmsObjectLocation.ELEVATOR, editable, detailed);
                break;
            case 2:
                fragment = CounterListFragment.newInstance(LpmsObjectLocation.MACHINE_ROOM, editable, detailed);
                break;
            case 3:
                fragment = CounterListFragment.newInstance(LpmsObjectLocation.SHAFT, editable, detailed);
                break;
            case 4:
                fragment = CounterListFragment.newInstance(LpmsObjectLocation.LANDINGS, editable, detailed);
                break;
            case 5:
                fragment = CounterListFragment.newInstance(LpmsObjectLocation.CAR_TOP, editable, detailed);
                break;
            case 6:
                fragment = CounterListFragment.newInstance(LpmsObjectLocation.CAR_INSIDE, editable, detailed);
                break;
            case 7:
                fragment = CounterListFragment.newInstance(LpmsObjectLocation.PIT, editable, detailed);
                break;
        }
        // Overwrites any earlier reference for this position, so updateFlags reaches the newest
        // fragment.
        fragmentRefs.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 8;
    }

    /**
     * Stores the new flags and passes them to every created fragment that is still alive.
     */
    public void updateFlags(boolean editable, boolean detailed) {
        this.editable = editable;
        this.detailed = detailed;
        // A fragment that has already been collected returns null from get and is passed over. Its
        // entry stays in the map.
        Iterator<WeakReference<CounterListFragment>> iterator = fragmentRefs.values().iterator();
        while (iterator.hasNext()) {
            CounterListFragment fragment = iterator.next().get();
            if (fragment != null) {
                fragment.applySort(editable, detailed);
            }
        }
    }
}
