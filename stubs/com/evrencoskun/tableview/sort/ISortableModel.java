// Stand-in for TableView (evrencoskun), interface com.evrencoskun.tableview.sort.ISortableModel: no
// registry serves the library. Written from the app's callers; only the members they use.
package com.evrencoskun.tableview.sort;

/**
 * A table item: its id and the content a column is sorted by.
 */
public interface ISortableModel {
    String getId();

    Object getContent();
}
