/*
 * Shows a three-tab pager of part lists for one elevator, with tabs for all, paired and unpaired
 * parts. Each tab is a PartsListFragment that gets its index and the elevator's eleId and eleNo
 * from this activity's intent. onCreate fills the titles and reads the extras before calling
 * setupViewPager, which depends on both. When any fragment reports a refresh, or a child screen
 * returns refresh=true, every fragment reloads. This activity then sets result code 1 with a
 * "refresh" extra so its own caller can update as well.
 */
package com.solvebex.lcc.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvebex.elevator.AppSettingsSupportActivity;
import com.solvebex.elevator.R;

import java.util.ArrayList;
import java.util.List;

import app.util.SimplePageChangeListener;

import app.binding.TabPagerBinding;

import fragments.PartsListFragment;

import app.listener.OnRefreshListener;

public class PartsPairedActivity extends AppSettingsSupportActivity {

    private TabPagerBinding binding;
    private List<String> titles = new ArrayList<>();
    /**
     * Kept in tab order, so index i matches titles[i] and the fragment's "position" argument.
     */
    private List<PartsListFragment> fragments = new ArrayList<>();
    /**
     * Becomes true on the first fragment refresh and is sent back as the "refresh" extra. Nothing
     * resets it.
     */
    private boolean refreshed;
    private String eleId;
    private String eleNo;

    /**
     * Creates, or takes back from the fragment manager, one fragment per title, so titles must be
     * filled first. The tab index goes in as the
     * "position" argument.
     */
    private void setupViewPager() {
        for (int i = 0; i < titles.size(); i++) {
            // The tag matches the one FragmentPagerAdapter gives its pages ("android:switcher:" +
            // pager id + ":" + index). After a recreation the existing fragment is therefore
            // reused instead of a second one being created.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                    "android:switcher:" + binding.viewPager.getId() + ":" + i);
            if (fragment == null) {
                fragment = new PartsListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                bundle.putString("eleId", eleId);
                bundle.putString("eleNo", eleNo);
                fragment.setArguments(bundle);
            }
            fragments.add((PartsListFragment) fragment);
        }
        // Listeners are set on reused fragments as well as new ones, so a fragment taken back from
        // the manager also reports to this activity.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A refresh in any one tab reloads every tab, including the one that raised
                    // it.
                    for (int i = 0; i < fragments.size(); i++) {
                        PartsListFragment listFragment = fragments.get(i);
                        listFragment.refreshData();
                    }
                    refreshed = true;
                    Intent intent = new Intent();
                    intent.putExtra("refresh", refreshed);
                    // The result code is 1, not RESULT_OK, so callers must check for 1.
                    setResult(1, intent);
                }
            });
        }
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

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
                return titles.get(position);
            }
        };
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // With three tabs, a limit of 3 keeps every page alive while another one is shown.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.addOnPageChangeListener(new SimplePageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });

        // An optional "position" extra picks the opening tab, and -1 (absent) leaves the first
        // tab. For example, 2 opens the unpaired tab.
        int position = getIntent().getIntExtra("position", -1);
        if (position >= 0) {
            binding.viewPager.setCurrentItem(position);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 counts. The "refresh" extra must also be true
        // before all tabs reload and the result is passed up.
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                boolean refresh = data.getBooleanExtra("refresh", false);
                if (refresh) {
                    for (int i = 0; i < fragments.size(); i++) {
                        PartsListFragment listFragment = fragments.get(i);
                        listFragment.refreshData();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("refresh", refresh);
                    setResult(1, intent);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TabPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.emptyImageView.setOnClickListener(this::onBackClick);
        // Title order fixes tab order and each fragment's position argument: 0 all, 1 paired, 2
        // unpaired.
        titles.add(getString(R.string.all));
        titles.add(getString(R.string.paired));
        titles.add(getString(R.string.unpaired));
        eleId = getIntent().getStringExtra("eleId");
        eleNo = getIntent().getStringExtra("eleNo");
        setupViewPager();
    }
}
