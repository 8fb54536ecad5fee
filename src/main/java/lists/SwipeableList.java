package lists;

/**
 * A list whose rows the driver swipes aside (to delete them).
 */
public interface SwipeableList {
}
