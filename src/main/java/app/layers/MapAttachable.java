/*
 * Lifecycle callbacks for an object drawn on a map of type M.
 */
package app.layers;

/**
 * Something drawn on a map: told when it is put on the map and taken off it.
 */
public interface MapAttachable<M> {

    void onAdded(M map);

    void onRemoved(M map);
}
