// Stand-in for VectorMaster (harjot-oberai), class com.sdsmdg.harjot.vectormaster.models.VectorModel:
// no registry serves the library. Written from the app's callers; only the members they use.
package com.sdsmdg.harjot.vectormaster.models;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.List;

/**
 * A whole vector drawable: its viewport and its top-level paths and groups.
 */
public class VectorModel {
    private final float viewportWidth;
    private final float viewportHeight;
    private final GroupModel root = new GroupModel(null);

    public VectorModel(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    public float getViewportWidth() {
        return viewportWidth;
    }

    public float getViewportHeight() {
        return viewportHeight;
    }

    public List<PathModel> getPathModels() {
        return root.getPathModels();
    }

    public List<GroupModel> getGroupModels() {
        return root.getGroupModels();
    }

    public void addPathModel(PathModel pathModel) {
        root.addPathModel(pathModel);
    }

    public void addGroupModel(GroupModel groupModel) {
        root.addGroupModel(groupModel);
    }

    public GroupModel getGroupModelByName(String name) {
        for (GroupModel group : root.getGroupModels()) {
            GroupModel found = group.getGroupModelByName(name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public PathModel getPathModelByName(String name) {
        return root.getPathModelByName(name);
    }

    /** Maps every path from viewport units to view pixels; strokes widen by strokeRatio. */
    public void scaleAllPaths(Matrix matrix, float strokeRatio) {
        root.transform(matrix, strokeRatio);
    }

    public void drawPaths(Canvas canvas) {
        root.draw(canvas);
    }
}
