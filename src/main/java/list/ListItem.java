/*
 * A single getType method that a list reads to choose each row's view type.
 */
package list;

/**
 * A row of an app list (ItemAdapter, MultiSectionAdapter): its type, an enum constant whose
 * ordinal is the row's view type.
 */
public interface ListItem {
    Object getType();
}
