/*
 * Binds R.layout.activity_parts_paired, whose root is a LinearLayout, to an ImageView, a TabLayout
 * and a ViewPager. Either inflate overload builds the tree and hands its root to bind. bind checks
 * the three ids in a fixed order and throws, naming the first absent one. Otherwise it builds the
 * binding, so every field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solvebex.elevator.R;

public final class TabPagerBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the ImageView with id parts_paired_iv_back.
     */
    @NonNull
    public final ImageView emptyImageView;

    /**
     * Holds the TabLayout with id parts_paired_tabLayout.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Holds the ViewPager with id parts_paired_viewPager.
     */
    @NonNull
    public final ViewPager viewPager;

    private TabPagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImageView,
            @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.emptyImageView = emptyImageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). The view is not attached, and with no parent the
     * root's layout params are not generated from one.
     */
    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root. When attaching, parent must be non-null
        // for the addView call below.
        View root = inflater.inflate(R.layout.activity_parts_paired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view and reports its id.
        int id;
        // Checks run in the order iv_back, tabLayout, viewPager. When both the TabLayout and the
        // ViewPager are absent, the message names parts_paired_tabLayout.
        missingId: {
            id = R.id.parts_paired_iv_back;
            ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
            if (emptyImageView == null) {
                break missingId;
            }

            id = R.id.parts_paired_tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.parts_paired_viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast is the only check that rootView is a LinearLayout; the id lookups accept
            // any ViewGroup root.
            return new TabPagerBinding((LinearLayout) rootView, emptyImageView, tabLayout,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
