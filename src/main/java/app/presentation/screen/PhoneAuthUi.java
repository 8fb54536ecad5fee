package app.presentation.screen;

/**
 * The UI of the phone sign-in screen, as its presenter sees it.
 */
public interface PhoneAuthUi {
}
