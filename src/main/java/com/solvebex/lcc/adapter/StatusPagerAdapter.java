/*
 * Feeds a ViewPager2 with three RescueTicketsFragment pages, each filtered to a set of ticket
 * statuses, and passes each page's ticket count to one listener as a position and count pair.
 * Pages created fresh and pages restored from saved state both get a count listener, so counts
 * keep flowing after recreation.
 */
package com.solvebex.lcc.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solvebex.lcc.bean.RescueTicketStatus;

import java.util.function.BiConsumer;

import app.elevator.ui.RescueTicketsFragment;

/**
 * ViewPager2适配器
 *
 */
public class StatusPagerAdapter extends FragmentStateAdapter {
    private BiConsumer<Integer, Integer> listener;

    public StatusPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // Pages restored from saved state do not pass through createFragment, so attach their count
        // listeners here. The pager tags each page "f" followed by its item id, which is its position.
        for (Fragment restored : fragmentActivity.getSupportFragmentManager().getFragments()) {
            String tag = restored.getTag();
            // A tag such as f2 gives position 2. Other fragment types and tags not made of f
            // followed by digits are skipped.
            if (restored instanceof RescueTicketsFragment && null != tag && tag.matches("f\\d+")) {
                int position = Integer.parseInt(tag.substring(1));
                ((RescueTicketsFragment) restored).setCountListener(count -> notifyListener(position, count));
            }
        }
    }

    /**
     * 通知监听器
     *
     * @param position 索引
     * @param count    数量
     */
    private void notifyListener(int position, Integer count) {
        // Counts reported before setListener is called are dropped. The lambdas read the field at
        // call time, so a listener set later still receives later counts.
        if (null != listener) {
            listener.accept(position, count);
        }
    }

    public void setListener(BiConsumer<Integer, Integer> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public Fragment createFragment(int position) {
        RescueTicketsFragment fragment;
        // Page 0 covers all six listed statuses, page 1 covers PENDING, ACCEPTED, ON_THE_WAY and
        // RESCUING, and page 2 covers REJECTED and CLOSED. The last branch, a fragment with no
        // statuses, is reached only for positions beyond these three.
        if (0 == position) {
            fragment = RescueTicketsFragment.newInstance(RescueTicketStatus.PENDING, RescueTicketStatus.ACCEPTED, RescueTicketStatus.ON_THE_WAY, RescueTicketStatus.RESCUING, RescueTicketStatus.REJECTED, RescueTicketStatus.CLOSED);
        } else if (1 == position) {
            fragment = RescueTicketsFragment.newInstance(RescueTicketStatus.PENDING, RescueTicketStatus.ACCEPTED, RescueTicketStatus.ON_THE_WAY, RescueTicketStatus.RESCUING);
        } else if (2 == position) {
            fragment = RescueTicketsFragment.newInstance(RescueTicketStatus.REJECTED, RescueTicketStatus.CLOSED);
        } else {
            fragment = RescueTicketsFragment.newInstance();
        }
        fragment.setCountListener(count -> notifyListener(position, count));
        return fragment;
    }



}
