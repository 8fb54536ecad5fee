/*
 * Picks where edge dividers go; a list given a null position draws dividers only between its rows.
 */
package app.decoration;

/**
 * Where a list draws dividers besides between its rows: above the first row, or above the first
 * and below the last.
 */
public enum DividerPosition {
    TOP,
    TOP_AND_BOTTOM
}
