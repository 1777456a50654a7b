package app.elevator.ui;

import map.ClusterItem;

import java.util.function.Consumer;

/**
 * 将ClusterItem交给MapFragment处理.
 */
public final class ItemConsumer implements Consumer {
    public final MapFragment owner;

    public ItemConsumer(MapFragment owner) {
        this.owner = owner;
    }

    /**
     * Hands each item to the owner's removeFromMap. A non-ClusterItem
     * argument throws ClassCastException.
     */
    @Override
    public final void accept(Object item) {
        owner.removeFromMap((ClusterItem) item);
    }
}
