/*
 * Serves a caller-owned list of VideoFragment pages to a ViewPager. Because of POSITION_NONE,
 * every page is rebuilt whenever the data set is reported changed, so edits to the list show up
 * after notifyDataSetChanged.
 */
package com.solvebex.lcc.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.elevator.ui.VideoFragment;

public class PageFragmentAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private Context context;
    private List<VideoFragment> pages;

    public PageFragmentAdapter(Context context, FragmentManager fragmentManager, List<VideoFragment> pages) {
        super(fragmentManager);
        this.context = context;
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
