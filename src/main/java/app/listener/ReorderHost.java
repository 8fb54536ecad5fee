package app.listener;

/**
 * What shows a reorderable list (fc.SwitchProperty.adapter): the host whose adapter a move is
 * applied to (ng.ProfileItemsAdapter).
 */
public interface ReorderHost {
}
