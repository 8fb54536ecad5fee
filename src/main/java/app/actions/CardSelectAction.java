/*
 * Action constants for the card selection screen: exit, add card, select card.
 */
package app.actions;

public enum CardSelectAction {EXIT, ADD_CARD, SELECT_CARD}
