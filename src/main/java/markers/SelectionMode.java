/*
 * Enum of the ways the map selects markers; only multi-selection is defined.
 */
package markers;

/**
 * How the map selects its markers.
 */
public enum SelectionMode {
    MULTI
}
