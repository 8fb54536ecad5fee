/*
 * Action constants for the saved cards screen, including deleting a card.
 */
package app.actions;

public enum CardsAction {EXIT, CARDS_SWIPE_DEMO_SHOWN, ADD_CARD, SELECT_CARD, DELETE_CARD}
