package app.list;

/**
 * The kind of a row in a list, which picks the view the row is shown in.
 */
public interface ListItemType {
}
