/*
 * Supplies seven pager pages, each a PartListFragment for the same counter. The first page has no
 * location filter, and each of the others is filtered to one location, from machine room to pit.
 */
package com.solvebex.lcc.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.elevator.ui.PartListFragment;

import com.solvebex.lcc.bean.LpmsCounter;
import com.solvebex.lcc.bean.LpmsObjectLocation;

/**
 * Fragment Pager Adapter
 */
public class CounterPagerAdapter extends FragmentStateAdapter {

    private final LpmsCounter counter;

    public CounterPagerAdapter(FragmentActivity fragmentActivity, LpmsCounter counter) {
        super(fragmentActivity);
        this.counter = counter;
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 0 and any position outside 0..6 get the unfiltered list. getItemCount keeps the
        // pager within 0..6.
        switch (position) {
            case 0:
            default:
                return PartListFragment.newInstance(null, counter);
            case 1:
                return PartListFragment.newInstance(LpmsObjectLocation.MACHINE_ROOM, counter);
            case 2:
                return PartListFragment.newInstance(LpmsObjectLocation.SHAFT, counter);
            case 3:
                return PartListFragment.newInstance(LpmsObjectLocation.LANDINGS, counter);
            case 4:
                return PartListFragment.newInstance(LpmsObjectLocation.CAR_TOP, counter);
            case 5:
                return PartListFragment.newInstance(LpmsObjectLocation.CAR_INSIDE, counter);
            case 6:
                return PartListFragment.newInstance(LpmsObjectLocation.PIT, counter);
        }
    }

    @Override
    public int getItemCount() {
        // This must match the cases in createFragment. Raising it without adding a case would only
        // add more unfiltered pages.
        return 7;
    }
}
