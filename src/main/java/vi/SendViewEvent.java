/*
 * A closed list of presenter-to-screen updates for sending credit, one constant per kind.
 */
package vi;

/**
 * What the send-credit presenter tells its screen: the progress, the recipient, whether sending is
 * allowed, the success or error status and the currency.
 */
public enum SendViewEvent {
    SHOW_PROGRESS, SET_RECIPIENT_INFO, ENABLE_SEND, SHOW_SUCCESS_STATUS, SHOW_ERROR_STATUS, SET_CURRENCY
}
