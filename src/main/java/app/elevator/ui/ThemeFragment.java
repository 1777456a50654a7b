/*
 * Lists the available themes and applies a tapped one: it stores the position under the "theme"
 * key in the default shared preferences, marks the row selected, then recreates the activity.
 * initialTheme is read in onCreateView and tells SettingsActivity whether the current choice
 * differs from it.
 */
package app.elevator.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppSettings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvebex.elevator.R;
import com.solvebex.elevator.SettingsActivity;
import com.solvebex.lcc.adapter.ThemeAdapter;

public class ThemeFragment extends Fragment {

    private ThemeAdapter themeAdapter;
    /**
     * Theme index read when the view is built and compared directly with list positions, so the
     * two use the same numbering.
     */
    private int initialTheme;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getContext() == null) return null;
        initialTheme = AppSettings.getTheme();
        ViewGroup parent = (ViewGroup) inflater.inflate(R.layout.fragment_theme, container, false);
        RecyclerView recyclerView = parent.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        themeAdapter = new ThemeAdapter(AppSettings.getThemes(getActivity()));
        themeAdapter.bindToRecyclerView(recyclerView);
        themeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getContext() == null) return;
                // Tapping the already selected row does nothing: no write and no recreate.
                // Example: with initial theme 0, tapping row 2 sends setChangeTheme(true), and
                // tapping row 0 afterwards sends false.
                if (position == themeAdapter.getSelectedPosition()) return;
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                        .putInt("theme", position)
                        .apply();
                themeAdapter.setSelectedPosition(position);
                themeAdapter.notifyDataSetChanged();
                if (getActivity() instanceof SettingsActivity) {
                    ((SettingsActivity) getActivity()).setChangeTheme(position != initialTheme);
                }
                if (getActivity() != null) {
                    getActivity().recreate();
                }
            }
        });
        return parent;
    }

}
