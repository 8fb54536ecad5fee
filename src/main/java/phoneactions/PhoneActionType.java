/*
 * Each constant names one view event and travels as the type of a PhoneAction; its payload carries
 * any data the event needs.
 */
package phoneactions;

/**
 * What the phone screen's view asks of its presenter (PhoneVerificationPresenter.onAction, in this
 * order); 7 and 8 are not taken on this screen.
 */
public enum PhoneActionType {
    BACK_CLICKED,
    REQUEST_CODE_CLICKED,
    VIEW_RESTORED,
    PHONE_HINT_CLICKED,
    NATIONAL_NUMBER_CHANGED,
    INTERNATIONAL_NUMBER_CHANGED,
    OAUTH_SIGN_IN_CLICKED,
    QUICK_NOTIFICATION_SHOWN,
    QUICK_NOTIFICATION_CLOSED,
    CAN_REQUEST_CODE_CHANGED,
    TERMS_CLICKED,
    SITE_CLICKED
}
