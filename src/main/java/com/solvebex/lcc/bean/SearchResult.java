/*
 * Pairs an elevator found by a search with a flag saying whether it matched on its custom name.
 * compareTo orders results only by AppInfo's own ordering, so the flag never affects sorting.
 */
package com.solvebex.lcc.bean;

import com.solvebex.common.bean.AppInfo;

public class SearchResult implements Comparable<SearchResult> {

  private AppInfo elevator;
  private boolean searchByCustomName;

  public SearchResult(AppInfo elevator, boolean searchByCustomName) {
    this.elevator = elevator;
    this.searchByCustomName = searchByCustomName;
  }

  public AppInfo getElevator() {
    return elevator;
  }

  public boolean isSearchByCustomName() {
    return searchByCustomName;
  }

  @Override
  public int compareTo(SearchResult o) {
    return this.elevator.compareTo(o.getElevator());
  }
}
