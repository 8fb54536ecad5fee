/*
 * Holds two row kinds, told apart only by their constants, with no codes.
 */
package app.model;

/**
 * The row kinds of the region picker's list (app.screens.RegionPickerListFactory): a region, and
 * the region the picker starts at.
 */
public enum RegionType {
    REGION,
    SELECTED_REGION
}
