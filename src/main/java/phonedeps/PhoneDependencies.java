/*
 * Bundles two collaborators for the card screens: a supplier that yields the phone number service
 * on demand, and the active-payments scheduler. observeActivePayments simply returns that
 * scheduler.
 */
package phonedeps;

import io.reactivex.rxjava3.core.u;

import java.util.function.Supplier;

/**
 * What the card screens take from the phone module: the phone number service and the scheduler
 * the active payments are observed on.
 */
public final class PhoneDependencies {
    public final Supplier phoneNumberServiceProvider;
    public final u activePayments;

    public PhoneDependencies(Supplier phoneNumberServiceProvider, u activePayments) {
        this.phoneNumberServiceProvider = phoneNumberServiceProvider;
        this.activePayments = activePayments;
    }

    public final u observeActivePayments() {
        return activePayments;
    }
}
