// Stand-in for TableView (evrencoskun), class com.evrencoskun.tableview.TableView: no registry
// serves the library. Written from the app's callers; only the members they use.
package com.evrencoskun.tableview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.layoutmanager.CellLayoutManager;
import com.evrencoskun.tableview.layoutmanager.ColumnHeaderLayoutManager;
import com.evrencoskun.tableview.listener.ITableViewListener;
import com.evrencoskun.tableview.sort.ISortableModel;
import com.evrencoskun.tableview.sort.SortState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A table: a corner view and a row of column headers on top, below them one row per item (its row
 * header, then its cells). Tapping a cell or a column header reaches the listener; a column can
 * order the rows by its cells' content.
 */
public class TableView extends FrameLayout {
    private final RecyclerView columnHeaderRecyclerView;
    private final RecyclerView cellRecyclerView;
    private final LinearLayout columnHeaderRow;
    private final ColumnHeaderLayoutManager columnHeaderLayoutManager;
    private final CellLayoutManager cellLayoutManager;
    private final Map<Integer, SortState> sortStates = new HashMap<>();
    private DividerItemDecoration horizontalItemDecoration;
    private DividerItemDecoration verticalItemDecoration;
    private AbstractTableAdapter adapter;
    private ITableViewListener tableViewListener;
    private boolean ignoreSelectionColors;
    private int separatorColor = -1;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, true);
    }

    public TableView(Context context, boolean isFlingEnabled) {
        this(context, null, 0, isFlingEnabled);
    }

    private TableView(Context context, AttributeSet attrs, int defStyle, boolean isFlingEnabled) {
        // The attrs reach only the FrameLayout here, so the separator colour and other table
        // attributes that the library reads from XML are never read, and separatorColor stays -1
        // until code sets it.
        super(context, attrs, defStyle);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        columnHeaderRow = new LinearLayout(context);
        columnHeaderRecyclerView = new RecyclerView(context);
        columnHeaderLayoutManager = new ColumnHeaderLayoutManager(context);
        columnHeaderRecyclerView.setLayoutManager(columnHeaderLayoutManager);
        cellRecyclerView = new RecyclerView(context);
        cellLayoutManager = new CellLayoutManager(context);
        cellRecyclerView.setLayoutManager(cellLayoutManager);
        if (!isFlingEnabled) {
            cellRecyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
                @Override
                public boolean onFling(int velocityX, int velocityY) {
                    return true;
                }
            });
        }
        content.addView(columnHeaderRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Unlike the library, which lays row headers out in a RecyclerView of their own beside the
        // cells, this stub has no row header list: a header row (corner view, then column headers)
        // sits above one vertical RecyclerView of whole rows, each row starting with its own row
        // header.
        content.addView(cellRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The divider between columns (HORIZONTAL) or rows (VERTICAL), tinted with the separator
     * colour when one is set.
     */
    protected DividerItemDecoration createItemDecoration(int orientation) {
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), orientation);
        Drawable drawable = decoration.getDrawable();
        if (drawable != null && separatorColor != -1) {
            drawable.setColorFilter(separatorColor, PorterDuff.Mode.SRC_ATOP);
        }
        return decoration;
    }

    public DividerItemDecoration getHorizontalItemDecoration() {
        if (horizontalItemDecoration == null) {
            horizontalItemDecoration = createItemDecoration(DividerItemDecoration.HORIZONTAL);
        }
        return horizontalItemDecoration;
    }

    /** -1 while no separator colour is set. */
    public int getSeparatorColor() {
        return separatorColor;
    }

    public void setAdapter(AbstractTableAdapter tableAdapter) {
        adapter = tableAdapter;
        adapter.setTableView(this);
        columnHeaderRow.removeAllViews();
        columnHeaderRow.addView(AbstractTableAdapter.sized(adapter.onCreateCornerView(columnHeaderRow)));
        columnHeaderRow.addView(columnHeaderRecyclerView, new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (columnHeaderRecyclerView.getItemDecorationCount() == 0) {
            columnHeaderRecyclerView.addItemDecoration(getHorizontalItemDecoration());
        }
        if (verticalItemDecoration == null) {
            verticalItemDecoration = createItemDecoration(DividerItemDecoration.VERTICAL);
            cellRecyclerView.addItemDecoration(verticalItemDecoration);
        }
        columnHeaderRecyclerView.setAdapter(adapter.getColumnHeaderRecyclerViewAdapter());
        cellRecyclerView.setAdapter(adapter.getCellRecyclerViewAdapter());
    }

    public AbstractTableAdapter getAdapter() {
        return adapter;
    }

    public void setTableViewListener(ITableViewListener listener) {
        tableViewListener = listener;
    }

    public ITableViewListener getTableViewListener() {
        return tableViewListener;
    }

    /** This table marks no selection, so the flag is only kept. */
    public void setIgnoreSelectionColors(boolean ignoreSelectionColors) {
        this.ignoreSelectionColors = ignoreSelectionColors;
    }

    public boolean isIgnoreSelectionColors() {
        return ignoreSelectionColors;
    }

    public ColumnHeaderLayoutManager getColumnHeaderLayoutManager() {
        return columnHeaderLayoutManager;
    }

    public CellLayoutManager getCellLayoutManager() {
        return cellLayoutManager;
    }

    public SortState getSortingStatus(int column) {
        SortState state = sortStates.get(column);
        return state == null ? SortState.UNSORTED : state;
    }

    /**
     * Orders the rows (row headers with their cells) by the content of this column's cells; an
     * empty cell comes first. Rows keep their order for UNSORTED. Only one column orders the rows,
     * so the others become UNSORTED.
     */
    @SuppressWarnings("unchecked")
    public void sortColumn(int column, SortState sortState) {
        if (sortState != SortState.UNSORTED) {
            sortStates.clear();
        }
        sortStates.put(column, sortState);
        if (adapter == null || adapter.getCellItems() == null) {
            return;
        }
        List<List<Object>> cells = adapter.getCellItems();
        List<Object> rowHeaders = adapter.getRowHeaderItems();
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < cells.size(); i++) {
            order.add(i);
        }
        if (sortState != SortState.UNSORTED) {
            order.sort((a, b) -> {
                int c = compareContent(adapter.getCellItem(column, a), adapter.getCellItem(column, b));
                return sortState == SortState.DESCENDING ? -c : c;
            });
        }
        List<List<Object>> sortedCells = new ArrayList<>();
        List<Object> sortedRowHeaders = new ArrayList<>();
        for (int i : order) {
            sortedCells.add(cells.get(i));
            if (rowHeaders != null && i < rowHeaders.size()) {
                sortedRowHeaders.add(rowHeaders.get(i));
            }
        }
        adapter.setAllItems(adapter.getColumnHeaderItems(), rowHeaders == null ? null : sortedRowHeaders, sortedCells);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareContent(Object a, Object b) {
        Object x = a instanceof ISortableModel ? ((ISortableModel) a).getContent() : null;
        Object y = b instanceof ISortableModel ? ((ISortableModel) b).getContent() : null;
        if (x == null || y == null) {
            return x == null ? (y == null ? 0 : -1) : 1;
        }
        if (x instanceof Number && y instanceof Number) {
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        }
        if (x instanceof Comparable && x.getClass() == y.getClass()) {
            return ((Comparable) x).compareTo(y);
        }
        return x.toString().compareTo(y.toString());
    }
}
