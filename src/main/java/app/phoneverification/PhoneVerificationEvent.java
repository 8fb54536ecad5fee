package app.phoneverification;

/**
 * An event of the phone verification that a screen picking images is told of
 * (app.handlers.ImagePickerListener.onEvent); a dialog activity does nothing with it.
 */
public interface PhoneVerificationEvent {
}
