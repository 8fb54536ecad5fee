package list;

/**
 * What a list row hands its presenter to be bound to (ItemAdapter passes each row's holder as one).
 */
public interface ListItemCallbacks {
}
