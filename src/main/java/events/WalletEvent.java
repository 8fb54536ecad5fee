/*
 * Four kinds of update; WalletEventData pairs one of them with its payload.
 */
package events;

/**
 * The kinds of wallet screen update.
 */
public enum WalletEvent {
    SET_BALANCE, SET_ITEMS, SHOW_ADD_CREDIT_IN_OFFICE_NOTIFICATION, SHOW_SUCCESSFUL_TOP_UP_MESSAGE,
}
