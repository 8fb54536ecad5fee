package app.payments;

/**
 * The payment API as the app's services hold it: the channel its requests go through.
 */
public final class PaymentApiImpl {
    public final Object channel;

    public PaymentApiImpl(Object channel) {
        this.channel = channel;
    }
}
