/*
 * Supplier that builds a presenter from the host feature's screen environment, chosen by kind: 0
 * gives a PhoneVerificationPresenter and any other value a DriverPresenter. Each get call creates
 * a new instance.
 */
package app.quavivia;

import app.presentation.DriverPresenter;

import app.presentation.PhoneVerificationPresenter;

import java.util.function.Supplier;

public final class ObvaBexSupplier implements Supplier {
    public final int kind;
    public final ObvaBexFeature dependency;

    public ObvaBexSupplier(ObvaBexFeature obvaBexFeature, int i) {
        this.kind = i;
        this.dependency = obvaBexFeature;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        ObvaBexFeature obvaBexFeature = this.dependency;
        switch (i) {
            case 0:
                return new PhoneVerificationPresenter(obvaBexFeature.deliveryFactory);
            default:
                return new DriverPresenter(obvaBexFeature.deliveryFactory);
        }
    }
}
