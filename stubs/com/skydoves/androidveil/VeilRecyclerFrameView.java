// Stand-in for AndroidVeil (skydoves), class com.skydoves.androidveil.VeilRecyclerFrameView: no
// registry serves it. Written from the app's callers; only the members they use.
package com.skydoves.androidveil;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list and, in its place while it loads, a list of grey placeholder rows.
 */
public class VeilRecyclerFrameView extends FrameLayout {
    private final RecyclerView recyclerView;
    private final RecyclerView veiledRecyclerView;
    private int veiledItems;
    private boolean veiled;

    public VeilRecyclerFrameView(Context context) {
        this(context, null);
    }

    public VeilRecyclerFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        veiledRecyclerView = new RecyclerView(context);
        veiledRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        veiledRecyclerView.setAdapter(new PlaceholderAdapter());
        veiledRecyclerView.setVisibility(GONE);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(veiledRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerView getVeiledRecyclerView() {
        return veiledRecyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    /** The number of placeholder rows shown while veiled. */
    @SuppressWarnings("NotifyDataSetChanged")
    public void addVeiledItems(int size) {
        veiledItems = size;
        veiledRecyclerView.getAdapter().notifyDataSetChanged();
    }

    public void veil() {
        veiled = true;
        recyclerView.setVisibility(INVISIBLE);
        veiledRecyclerView.setVisibility(VISIBLE);
    }

    public void unVeil() {
        veiled = false;
        veiledRecyclerView.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
    }

    public boolean isVeiled() {
        return veiled;
    }

    private class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each placeholder is a plain grey row 72 dp high, whereas the library inflates the
            // veil layout it was given and shimmers it.
            View row = new View(parent.getContext());
            row.setBackgroundColor(Color.LTGRAY);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72,
                    parent.getResources().getDisplayMetrics());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return veiledItems;
        }
    }
}
