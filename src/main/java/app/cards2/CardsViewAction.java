/*
 * Event types for the cards view: showing cards or showing progress.
 */
package app.cards2;

public enum CardsViewAction {
    SHOW_CARDS,
    SHOW_PROGRESS,
}
