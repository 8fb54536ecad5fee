/*
 * Lists three update states; their declared order gives them ordinals 0 to 2.
 */
package update;

/**
 * Where an app update stands: done, under way, or cancelled by the user.
 */
public enum UpdateState {
    UPDATED,
    UPDATING,
    USER_CANCELLED,
}
