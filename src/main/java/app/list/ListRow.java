package app.list;

/**
 * A row holder of a screen's list (ride detail rows).
 */
public interface ListRow {
}
