/*
 * Holds two dependency objects, typed Object and set once by the constructor, so users cast them
 * to the types they need.
 */
package app.rx;

/**
 * The card screens' module of the app's component: the payment and the phone dependencies.
 */
public final class PaymentModule {
    public final Object paymentDependencies;
    public final Object phoneDependencies;

    public PaymentModule(Object paymentDependencies, Object phoneDependencies) {
        this.paymentDependencies = paymentDependencies;
        this.phoneDependencies = phoneDependencies;
    }
}
