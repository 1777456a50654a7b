package treenode;

import com.solvebex.common.bean.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the area tree in the drawer: a country, province or city, or (with an elevator) a
 * street leaf. The id is the node's name within its parent, pId the parent's id ("-1" at the top).
 */
public class AreaNode {
    private final String id;
    private final String pId;
    private final String name;
    private final AppInfo appInfo;
    private final List<AreaNode> children = new ArrayList<>();
    private AreaNode parent;
    private boolean expanded;

    public AreaNode(String id, String pId, String name) {
        this(id, pId, name, null);
    }

    public AreaNode(String id, String pId, String name, AppInfo appInfo) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.appInfo = appInfo;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The elevator of a leaf; null for an area.
     */
    public AppInfo getAppInfo() {
        return appInfo;
    }

    public List<AreaNode> getChildren() {
        return children;
    }

    public void setParent(AreaNode parent) {
        this.parent = parent;
    }

    public boolean isLeaf() {
        return appInfo != null;
    }

    /**
     * 0 for a top node, one more for each parent above.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
