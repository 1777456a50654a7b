package treeutil;

import java.util.List;

import treenode.AreaNode;

public class TreeUtils {

    /**
     * The first node with the id among the nodes and, down to depth levels below them, their
     * children; null when there is none. Depth 0 searches the given nodes only.
     */
    public static AreaNode findNode(List<AreaNode> nodes, String id, int depth) {
        for (AreaNode node : nodes) {
            if (id.equals(node.getId())) {
                return node;
            }
        }
        if (depth > 0) {
            for (AreaNode node : nodes) {
                AreaNode found = findNode(node.getChildren(), id, depth - 1);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
