/*
 * Shows the currently selected elevator in a tabbed ViewPager, with an info card inserted above
 * it. Listener updates are filtered to the current elevator's id and forwarded to MainPagerAdapter
 * and the card. initViews has to run before lazyLoad or any update, since those use pagerAdapter
 * and container.
 */
package app.elevator.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import ui.fragment.BaseFragment;
import app.binding.IconLabelBinding;
import app.elevator.ElevatorInfoHolder;

import com.google.android.material.tabs.TabLayout;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.R;
import com.solvebex.lcc.adapter.MainPagerAdapter;

import java.util.List;

public class SystemPagerFragment extends BaseFragment {
    private ViewGroup container;
    private MainPagerAdapter pagerAdapter;
    private ElevatorInfoHolder infoCard;
    /**
     * Read from the arguments in onCreate, defaulting to 0, and passed to MainPagerAdapter.
     */
    private int displayType;

    /**
     * The card is created on the first call and inserted at index 0 of container, so it sits
     * before the pager. Later calls only rebind it.
     */
    private void showElevatorCard(final AppInfo elevator) {
        if (infoCard == null) {
            infoCard = new ElevatorInfoHolder(context, new LinearLayout(context));
            // The card's layout params are cast to margin params, and the bottom margin is zeroed
            // before the card is added.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) infoCard.itemView.getLayoutParams();
            marginLayoutParams.bottomMargin = 0;
            container.addView(infoCard.itemView, 0);
        }
        infoCard.bindElevator(elevator);
    }

    public static SystemPagerFragment newInstance(final int type) {
        final Bundle args = new Bundle();
        args.putInt("system_display_type", type);
        final SystemPagerFragment fragment = new SystemPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system_pager;
    }

    /**
     * An update for any other elevator, or when there is no current elevator, is ignored.
     */
    @Override
    public void onAppChanged(final AppInfo data) {
        if (getListener() == null || getListener().getCurrentApp() == null) {
            return;
        }

        if (data.getEle_id().equals(getListener().getCurrentApp().getEle_id())) {
            // 显示电梯信息卡片
            showElevatorCard(data);
            // 更新页面展示电梯信息
            pagerAdapter.updateAppInfo(data);
        }
    }

    /**
     * The pager gets every type update for the current elevator. The card is rebound only when the
     * type list contains code 1 and the card already exists.
     */
    @Override
    public void onTypeUpdated(final TypeListBean item) {
        if (getListener() == null || getListener().getCurrentApp() == null) {
            return;
        }

        if (item.getElevatorId().equals(getListener().getCurrentApp().getEle_id())) {

            if (item.getType() != null) {
                for (Integer typeCode : item.getType()) {
                    if (typeCode == 1) {
                        // 更新页面显示
                        if (infoCard != null) {
                            infoCard.bindType(item);
                        }
                    }
                }
            }

            // 更新子页面信息
            pagerAdapter.updateTypeList(item);
        }
    }

    @Override
    protected void bindData(final List<TypeListBean> data) {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            displayType = args.getInt("system_display_type", 0);
        }
    }

    @Override
    protected void lazyLoad(final boolean visible) {
        // This needs initViews to have created pagerAdapter first.
        pagerAdapter.setUserVisible(visible);
    }

    @Override
    protected void initViews() {
        // Returns before the adapter is built when there is no context, so pagerAdapter stays
        // null.
        final Context context = getContext();
        if (context == null) {
            return;
        }
        container = rootView.findViewById(R.id.container);

        pagerAdapter = new MainPagerAdapter(context, getChildFragmentManager(), displayType);

        final ViewPager pager = container.findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);

        TabLayout tabLayout = container.findViewById(R.id.tab_layout);
        // setupWithViewPager creates one tab per adapter page. The loop below then gives each tab
        // a custom view with that page's icon and title.
        tabLayout.setupWithViewPager(pager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            final TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                IconLabelBinding binding = IconLabelBinding.inflate(getLayoutInflater());
                binding.imageView.setImageResource(pagerAdapter.getIconRes(i));
                binding.textView.setText(pagerAdapter.getPageTitle(i));
                tab.setCustomView(binding.getRoot());
            }
        }
    }
}
