/*
 * Builds the main ViewPager's pages from the logged-in user's rights for one function type. The
 * constructor finds a user function system that matches the type, takes its codes, and for each
 * known code appends a title, an icon and a fragment together, so the three lists share indexes.
 * The pager then serves those fragments, and the update and visibility methods pass data to each
 * of them.
 */
package com.solvebex.lcc.adapter;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.FunctionSystem;
import com.solvebex.common.bean.LoginUser;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.FunctionSystemCodesMapper;
import com.tellanix.httpagent.R;

import app.elevator.ui.AppCardFragment;
import app.elevator.ui.ControlSpeedFragment;
import app.util.UserManager;

import ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据权限设定动态加载Fragment
 *
 */
public class MainPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Integer> iconResIds;
    private final List<BaseFragment> fragments;
    private int functionType;

    public MainPagerAdapter(Context context, FragmentManager fm, int type) {
        super(fm);
        //初始化
        titles = new ArrayList<>();
        iconResIds = new ArrayList<>();
        fragments = new ArrayList<>();
        functionType = type;
        Resources resources = context.getResources();
        //加载所有权限
        LoginUser loginUser = UserManager.getInstance(context).getUser();

        // With no user, all three lists stay empty and the pager shows no pages.
        if (loginUser == null) {
            return;
        }

        // findAny takes one matching system if several match. When none matches, the code list is
        // empty and no pages are added.
        List<String> functionCodes = loginUser.getFunctionSystems().stream().filter(new FunctionSystemTypePredicate(type)).findAny()
                .map(new FunctionSystemCodesMapper()).orElse(new ArrayList<>());
        // The checks run in this order, so when both codes are present the app card page is index
        // 0 and the speed page is index 1.
        if (functionCodes.contains("C1003")) {
            titles.add(resources.getString(R.string.label_app));
            iconResIds.add(R.drawable.ic_ride_the_lift);
            fragments.add(AppCardFragment.newInstance());
        }
        if (functionCodes.contains("C1005")) {
            titles.add(resources.getString(R.string.text_speed));
            iconResIds.add(R.drawable.ic_control_the_speed);
            fragments.add(ControlSpeedFragment.newInstance());
        }
    }

    /**
     * 判断是否为指定功能
     *
     * @param type   功能类型
     * @param system 功能系统
     * @return true代表采用当前功能，false代表不使用
     */
    public static boolean isEnabledFor(int type, FunctionSystem system) {
        return matchesFunction(type, system);
    }

    /**
     * 当前功能系统是否在指定的功能类型集合中
     *
     * @param type   功能类型
     * @param system 功能
     * @return true代表采用当前功能，false代表不使用
     */
    private static boolean matchesFunction(int type, FunctionSystem system) {
        // Type 1 accepts only a system whose id is AS1002 and type 2 only AS1003; any other type
        // accepts nothing. With the literal on the left, a null id simply fails to match.
        if (type == 1) {
            return "AS1002".equals(system.getId());
        }
        if (type == 2) {
            return "AS1003".equals(system.getId());
        }
        return false;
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
    public CharSequence getPageTitle(int position) {
        // Past the last page there is no title, so null is returned instead of an index error.
        return position < titles.size() ? titles.get(position) : null;
    }

    /**
     * 根据位置获取图标资源
     *
     * @param position 索引
     * @return 资源id，为0代表不存在
     */
    public int getIconRes(int position) {
        // A position past the end gives 0, which callers read as no icon.
        return position < iconResIds.size() ? iconResIds.get(position) : 0;
    }

    public void updateAppInfo(AppInfo info) {
        for (BaseFragment fragment : fragments) {
            fragment.onAppChanged(info);
        }
    }

    public void updateTypeList(TypeListBean typeListBean){
        for (BaseFragment fragment : fragments) {
            fragment.onTypeUpdated(typeListBean);
        }
    }

    /**
     * The same visibility hint goes to every page at once, regardless of which one is showing.
     */
    public void setUserVisible(boolean visible) {
        for (BaseFragment fragment : fragments) {
            fragment.setUserVisibleHint(visible);
        }
    }
}
