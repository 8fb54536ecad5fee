package listadapter;

/**
 * The view of one adapter row, handed to the binder with the row's item.
 */
public interface AdapterListener {
}
