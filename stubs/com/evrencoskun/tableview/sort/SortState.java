// Stand-in for TableView (evrencoskun), enum com.evrencoskun.tableview.sort.SortState: no registry
// serves the library. Written from the app's callers; only the members they use.
package com.evrencoskun.tableview.sort;

/**
 * How a column's rows are ordered.
 */
public enum SortState {
    ASCENDING,
    DESCENDING,
    UNSORTED
}
