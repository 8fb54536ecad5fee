/*
 * Action types for the verification-code screen: setting the code, enabling confirm, or reporting
 * a wrong code.
 */
package app.cards2;

public enum VerificationAction {
    SET_VERIFICATION_CODE,
    ALLOW_CONFIRM,
    SHOW_WRONG_VERIFICATION_CODE
}
