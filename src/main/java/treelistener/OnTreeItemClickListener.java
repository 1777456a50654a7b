package treelistener;

import com.solvebex.common.bean.AppInfo;

/**
 * Told of taps in the area tree: an elevator (a leaf) or an area that opened or closed.
 */
public interface OnTreeItemClickListener {
    void onLeafClick(AppInfo info);

    void onNodeClick();
}
