package app.env;

import app.phoneverification.CodeVerificationBase;

import java.util.function.Supplier;

/**
 * The app's merged suppliers under this name, chosen by kind: 13 a code page's transition as it
 * stands when the host animates (CodeVerificationBase.createTransition).
 */
public final class DeferredSupplier implements Supplier {
    public final int kind;
    public final Object owner;

    public DeferredSupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 13:
                return ((CodeVerificationBase) owner).getTransition();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
