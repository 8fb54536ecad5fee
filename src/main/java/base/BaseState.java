/*
 * Mutable session state holding the watched list and the pending list.
 */
package base;

/**
 * A session state: the lists of watched items and of pending ones.
 */
public class BaseState {
    public Object watchList;
    public Object pendingList;
}
