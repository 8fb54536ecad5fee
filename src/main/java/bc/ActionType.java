/*
 * Payload-free action types that an ActionEvent can carry.
 */
package bc;

/**
 * Actions a screen can ask for without a payload.
 */
public enum ActionType {
    SHOW_APP_SETTINGS,
    PENDING_CARD_AGREED
}
