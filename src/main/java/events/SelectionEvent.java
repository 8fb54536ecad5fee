/*
 * Of the three events, TOGGLE concerns a single order, while the other two concern the whole
 * screen.
 */
package events;

/**
 * What the order selection screen sends: leave it, save the selection, or toggle a tapped order.
 */
public enum SelectionEvent {
    EXIT, SAVE, TOGGLE
}
