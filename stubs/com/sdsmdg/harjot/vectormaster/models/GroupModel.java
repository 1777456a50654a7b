// Stand-in for VectorMaster (harjot-oberai), class com.sdsmdg.harjot.vectormaster.models.GroupModel:
// no registry serves the library. Written from the app's callers; only the members they use.
package com.sdsmdg.harjot.vectormaster.models;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of a vector drawable: its paths and nested groups.
 */
public class GroupModel {
    private final String name;
    private final List<PathModel> pathModels = new ArrayList<>();
    private final List<GroupModel> groupModels = new ArrayList<>();

    public GroupModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<PathModel> getPathModels() {
        return pathModels;
    }

    public List<GroupModel> getGroupModels() {
        return groupModels;
    }

    public void addPathModel(PathModel pathModel) {
        pathModels.add(pathModel);
    }

    public void addGroupModel(GroupModel groupModel) {
        groupModels.add(groupModel);
    }

    /** This group or the first nested group with the name, else null. */
    public GroupModel getGroupModelByName(String name) {
        if (name.equals(this.name)) {
            return this;
        }
        for (GroupModel group : groupModels) {
            GroupModel found = group.getGroupModelByName(name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first path with the name in this group or its nested groups, else null. */
    public PathModel getPathModelByName(String name) {
        for (PathModel path : pathModels) {
            if (name.equals(path.getName())) {
                return path;
            }
        }
        for (GroupModel group : groupModels) {
            PathModel found = group.getPathModelByName(name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    void transform(Matrix matrix, float strokeRatio) {
        for (PathModel path : pathModels) {
            path.transform(matrix);
            path.setStrokeRatio(strokeRatio);
        }
        for (GroupModel group : groupModels) {
            group.transform(matrix, strokeRatio);
        }
    }

    void draw(Canvas canvas) {
        for (PathModel path : pathModels) {
            path.draw(canvas);
        }
        for (GroupModel group : groupModels) {
            group.draw(canvas);
        }
    }
}
