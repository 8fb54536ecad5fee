/*
 * Reordering the constants changes their ordinals, and so changes which case label each one maps
 * to.
 */
package app.enums;

/**
 * The kinds whose switch EnumSwitchMap maps: the map shows three of them (ordinals 0 to 2, case
 * labels 1 to 3); no file names them, so they are named by their order.
 */
public enum ValueKind {
    FIRST,
    SECOND,
    THIRD
}
