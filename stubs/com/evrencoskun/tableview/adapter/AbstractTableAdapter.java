// Stand-in for TableView (evrencoskun), class com.evrencoskun.tableview.adapter.AbstractTableAdapter:
// no registry serves the library. Written from the app's callers; only the members they use.
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.listener.ITableViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a table (column headers, row headers and one list of cells per row) and the views
 * the subclass makes for them. Each row is shown as its row header followed by its cells, in the
 * order of the column headers.
 */
public abstract class AbstractTableAdapter<CH, RH, C> {
    protected List<CH> mColumnHeaderItems;
    protected List<RH> mRowHeaderItems;
    protected List<List<C>> mCellItems;
    private TableView tableView;
    private final ColumnHeaderAdapter columnHeaderAdapter = new ColumnHeaderAdapter();
    private final RowAdapter cellAdapter = new RowAdapter();

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, CH columnHeaderItemModel, int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, RH rowHeaderItemModel, int rowPosition);

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, C cellItemModel, int columnPosition, int rowPosition);

    public abstract View onCreateCornerView(ViewGroup parent);

    public void setTableView(TableView tableView) {
        this.tableView = tableView;
    }

    public TableView getTableView() {
        return tableView;
    }

    /**
     * Replaces every item and shows them.
     */
    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        mColumnHeaderItems = columnHeaderItems;
        mRowHeaderItems = rowHeaderItems;
        mCellItems = cellItems;
        columnHeaderAdapter.notifyDataSetChanged();
        cellAdapter.notifyDataSetChanged();
    }

    public List<CH> getColumnHeaderItems() {
        return mColumnHeaderItems;
    }

    public List<RH> getRowHeaderItems() {
        return mRowHeaderItems;
    }

    public List<List<C>> getCellItems() {
        return mCellItems;
    }

    public CH getColumnHeaderItem(int position) {
        return mColumnHeaderItems == null || position < 0 || position >= mColumnHeaderItems.size()
                ? null : mColumnHeaderItems.get(position);
    }

    public RH getRowHeaderItem(int position) {
        return mRowHeaderItems == null || position < 0 || position >= mRowHeaderItems.size()
                ? null : mRowHeaderItems.get(position);
    }

    public C getCellItem(int columnPosition, int rowPosition) {
        if (mCellItems == null || rowPosition < 0 || rowPosition >= mCellItems.size()) {
            return null;
        }
        List<C> row = mCellItems.get(rowPosition);
        return row == null || columnPosition < 0 || columnPosition >= row.size() ? null : row.get(columnPosition);
    }

    /** The adapter of the column header row. */
    public RecyclerView.Adapter<AbstractViewHolder> getColumnHeaderRecyclerViewAdapter() {
        return columnHeaderAdapter;
    }

    /** The adapter of the rows: one item per row. */
    public RecyclerView.Adapter<RowHolder> getCellRecyclerViewAdapter() {
        return cellAdapter;
    }

    /**
     * The corner and row header views take the size their layout params ask for; a view without
     * layout params takes no width and the row's height.
     */
    public static View sized(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    private int columnCount() {
        return mColumnHeaderItems == null ? 0 : mColumnHeaderItems.size();
    }

    private ITableViewListener listener() {
        return tableView == null ? null : tableView.getTableViewListener();
    }

    private class ColumnHeaderAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        @Override
        public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateColumnHeaderViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(AbstractViewHolder holder, int position) {
            onBindColumnHeaderViewHolder(holder, getColumnHeaderItem(position), position);
            if (holder instanceof AbstractSorterViewHolder && tableView != null) {
                ((AbstractSorterViewHolder) holder).onSortingStatusChanged(tableView.getSortingStatus(position));
            }
            holder.itemView.setOnClickListener(v -> {
                ITableViewListener l = listener();
                if (l != null) {
                    l.onColumnHeaderClicked(holder, holder.getBindingAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return columnCount();
        }
    }

    /** One row: its row header view, then one cell view per column. */
    public static class RowHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        AbstractViewHolder rowHeader;
        final List<AbstractViewHolder> cells = new ArrayList<>();

        RowHolder(LinearLayout row) {
            super(row);
            this.row = row;
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RowHolder> {
        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is a plain LinearLayout that holds every cell view. The library's rows are
            // horizontal RecyclerViews that scroll sideways in step with the column headers, but
            // nothing here scrolls the rows with the header row.
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            if (tableView != null) {
                row.setDividerDrawable(tableView.getHorizontalItemDecoration().getDrawable());
                row.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            }
            RowHolder holder = new RowHolder(row);
            holder.rowHeader = onCreateRowHeaderViewHolder(row, 0);
            // Row headers get no click listener in this stub, so taps on them reach no listener,
            // whereas the library reports them through onRowHeaderClicked.
            row.addView(sized(holder.rowHeader.itemView));
            return holder;
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            while (holder.cells.size() < columnCount()) {
                // The view type is 0 for every cell here, and the row header gets 0 as well, where
                // the library asks the adapter's get...ItemViewType methods. Cell long presses are
                // not reported either, unlike the library's onCellLongPressed.
                AbstractViewHolder cell = onCreateCellViewHolder(holder.row, 0);
                holder.cells.add(cell);
                holder.row.addView(cell.itemView);
                cell.itemView.setOnClickListener(v -> {
                    ITableViewListener l = listener();
                    if (l != null) {
                        l.onCellClicked(cell, holder.cells.indexOf(cell), holder.getBindingAdapterPosition());
                    }
                });
            }
            while (holder.cells.size() > columnCount()) {
                holder.row.removeView(holder.cells.remove(holder.cells.size() - 1).itemView);
            }
            onBindRowHeaderViewHolder(holder.rowHeader, getRowHeaderItem(position), position);
            for (int column = 0; column < holder.cells.size(); column++) {
                onBindCellViewHolder(holder.cells.get(column), getCellItem(column, position), column, position);
            }
        }

        @Override
        public int getItemCount() {
            return mCellItems == null ? 0 : mCellItems.size();
        }
    }
}
