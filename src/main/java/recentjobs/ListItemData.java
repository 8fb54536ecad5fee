/*
 * A mutable holder of one untyped data value for a list row.
 */
package recentjobs;

/**
 * A list row's item as the screens' field readers take it (app.driver2.ViewFieldGetter 15 reads
 * its data).
 */
public class ListItemData {
    public Object data;
}
