/*
 * Pages a caller-supplied list of BaseFragment instances in a ViewPager, in list order, and passes
 * app and type-list updates on to every page.
 */
package com.solvebex.lcc.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.TypeListBean;

import ui.fragment.BaseFragment;

import java.util.List;

public class AppPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    private List<BaseFragment> fragments;

    public AppPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as moved whenever notifyDataSetChanged
        // runs, so all pages are rebuilt from the current list instead of being kept.
        return POSITION_NONE;
    }

    public void updateAppInfo(AppInfo info) {
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).onAppChanged(info);
        }
    }

    public void updateTypeList(TypeListBean typeListBean){
        // A null type list is dropped here, so no page is ever handed null.
        if(typeListBean==null){
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).onTypeUpdated(typeListBean);
        }

    }

}
