/*
 * Every kind takes the default branch, which sets the owner's pendingSubscription to null when the
 * action runs.
 */
package controller;

import address.AddressResolver;

import io.reactivex.rxjava3.functions.Action;

/**
 * The app's merged actions under this name, told apart by kind: 13 ends AddressResolver's address
 * lookup, so the resolver holds no running lookup.
 */
public final class IndexedFunction implements Action {
    public final int kind;
    public final Object owner;

    public IndexedFunction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            // The owner must be an AddressResolver, or the cast throws when the action runs, not
            // at construction.
            default:
                ((AddressResolver) owner).pendingSubscription = null;
        }
    }
}
