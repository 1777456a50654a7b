// Stand-in for RichPath (tarek360), class com.richpath.pathparser.PathDataNode: no registry serves
// it. Only the member the app calls, on androidx's path parser.
package com.richpath.pathparser;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/**
 * One command of parsed path data.
 */
public class PathDataNode {
    private final PathParser.PathDataNode node;

    PathDataNode(PathParser.PathDataNode node) {
        this.node = node;
    }

    /**
     * Adds the commands to the path.
     */
    public static void nodesToPath(PathDataNode[] nodes, Path path) {
        PathParser.PathDataNode[] parsed = new PathParser.PathDataNode[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            parsed[i] = nodes[i].node;
        }
        PathParser.PathDataNode.nodesToPath(parsed, path);
    }
}
