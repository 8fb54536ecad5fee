package list;

/**
 * What a sectioned list's header row hands its binder to be bound to (MultiSectionAdapter passes
 * each header's holder as one).
 */
public interface ListItemView {
}
