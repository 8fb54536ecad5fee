/*
 * Lists three property kinds of one page, and the declaration order fixes each one's ordinal,
 * starting with SET_ACTIVE at 0.
 */
package events;

/**
 * The kinds of notification event: the properties of the registration-completed page
 * (app.driver.registration.RegistrationSuccessPresenter, whose factory is
 * app.dispatch3.BiFunctionFactory 28): the account is active, the contact button shows, the page
 * shows its progress.
 */
public enum NotificationEventType {
    SET_ACTIVE,
    SHOW_CONTACT_BUTTON,
    SHOW_PROGRESS
}
