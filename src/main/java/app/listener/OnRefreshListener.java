/*
 * A no-argument callback the implementer handles as a request to refresh.
 */
package app.listener;

public interface OnRefreshListener {
    void onRefresh();
}
