package map;

import android.os.Bundle;

/**
 * A marker as the map pages see it: the data it carries and its colour, whatever map draws it.
 * Each map SDK's subclass returns that SDK's LatLng from getPosition.
 */
public abstract class ClusterItem {
    private Bundle data;
    private int color;

    public abstract Object getPosition();

    public abstract ClusterPosition getClusterPosition();

    public abstract String getTitle();

    public abstract String getSnippet();

    public Bundle getData() {
        return data;
    }

    public void setData(Bundle data) {
        this.data = data;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
