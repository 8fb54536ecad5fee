/*
 * ScreenController sends CLOSE and CONTACT_US from its confirm and contact subscriptions, each
 * wrapped in an EventWrapper.
 */
package app.uievents;

/**
 * The input of the registration-completed page, in the order its presenter
 * (app.driver.registration.RegistrationSuccessPresenter) switches on them: close (the confirm
 * button), log out, next, and contact us (the contact button).
 */
public enum SuccessEvent {
    CLOSE,
    LOGOUT,
    NEXT,
    CONTACT_US
}
