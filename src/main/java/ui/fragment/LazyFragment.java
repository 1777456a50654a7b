/*
 * Turns pager visibility hints into lazyLoad(true) and lazyLoad(false) calls. A page that is
 * already visible when its view is created loads in onViewCreated; later hints act only once
 * rootView, which a subclass must assign, is non-null. loadedVisible pairs every lazyLoad(false)
 * with an earlier lazyLoad(true), so a hide call never comes without a prior show.
 */
package ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class LazyFragment extends Fragment {
    private boolean initialized;
    private boolean loadedVisible;
    public ViewGroup rootView;

    protected abstract void lazyLoad(boolean visible);

    private void resetFlags() {
        initialized = false;
        loadedVisible = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetFlags();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // initialized turns true only after a hint is handled, so once hints drive loading, a
        // later onViewCreated does not load a second time.
        if (!initialized && getUserVisibleHint()) {
            lazyLoad(true);
            loadedVisible = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hints that arrive before the view exists are dropped; onViewCreated covers the first
        // visible load instead.
        if (rootView == null) {
            return;
        }

        initialized = true;

        if (isVisibleToUser) {
            lazyLoad(true);
            loadedVisible = true;
        } else if (loadedVisible) {
            lazyLoad(false);
            loadedVisible = false;
        }
    }
}
