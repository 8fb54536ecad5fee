/*
 * Receives each event a presenter emits, one object per onEvent call.
 */
package actions;

/**
 * What a screen presenter's events are told to (PhoneVerificationPresenter.addListener).
 */
public interface Listener {
    void onEvent(Object event);
}
