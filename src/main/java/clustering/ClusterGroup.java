package clustering;

import com.amap.api.maps.model.LatLng;

import java.util.Collection;

/** Items close together on screen, drawn as one marker at the given position. */
public class ClusterGroup<T extends ClusterableItem> {
    private final LatLng position;
    private final Collection<T> items;

    public ClusterGroup(LatLng position, Collection<T> items) {
        this.position = position;
        this.items = items;
    }

    public LatLng getPosition() {
        return position;
    }

    public Collection<T> getItems() {
        return items;
    }

    public int getSize() {
        return items.size();
    }
}
