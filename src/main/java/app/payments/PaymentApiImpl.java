/*
 * Keeps the channel given at construction, typed Object, and declares no methods beyond those
 * SettingsStore supplies.
 */
package app.payments;

/**
 * The payment API as the app's services hold it: the channel its requests go through. It is the
 * payment settings store the add-card screen's card service keeps (md.MessageWriter 9).
 */
public final class PaymentApiImpl implements app.storage.SettingsStore {
    public final Object channel;

    public PaymentApiImpl(Object channel) {
        this.channel = channel;
    }
}
