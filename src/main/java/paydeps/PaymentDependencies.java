/*
 * Bundles the add-card screen's payment dependencies, fixed at construction: one loader and three
 * raw Suppliers, whose supplied types are not checked here.
 */
package paydeps;

import app.payment2.CardListLoader;

import java.util.function.Supplier;

/**
 * What the add-card screen takes from the payment module: the loader of the gateways' add-card
 * info, and providers of the payment settings, the crypto service and the session store.
 */
public final class PaymentDependencies {
    public final CardListLoader cardListLoader;
    public final Supplier settingsProvider;
    public final Supplier gatewayStoreProvider;
    public final Supplier sessionStoreProvider;

    public PaymentDependencies(CardListLoader cardListLoader, Supplier settingsProvider,
            Supplier gatewayStoreProvider, Supplier sessionStoreProvider) {
        this.cardListLoader = cardListLoader;
        this.settingsProvider = settingsProvider;
        this.gatewayStoreProvider = gatewayStoreProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    /**
     * Returns the same loader held in cardListLoader, not a new one.
     */
    public final CardListLoader paymentApi() {
        return cardListLoader;
    }
}
