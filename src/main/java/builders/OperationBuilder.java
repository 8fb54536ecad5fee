/*
 * Static only, with no instances: each call returns a supplier that makes a new CheckInRequest,
 * whatever kind is passed, and listener and source are not read.
 */
package builders;

import io.reactivex.rxjava3.functions.Supplier;

import requests.CheckInRequest;

/**
 * Makes the requests of the driver's operations, chosen by kind: 16 is the check-in.
 */
public final class OperationBuilder {
    private OperationBuilder() {
    }

    public static Supplier create(Object listener, Object source, int kind) {
        switch (kind) {
            default:
                return CheckInRequest::new;
        }
    }
}
