/*
 * Builds a provider from a LazyHolder's texts when it is asked for one, and uses the kind to
 * decide what to build.
 */
package ee;

import java.util.function.Supplier;

import fe.StringProvider;

/**
 * Makes one of a LazyHolder's providers, chosen by kind: 4 the quantity provider (the word for a
 * number of attempts, in the holder's texts).
 */
public final class ProviderFactory implements Supplier {
    public final LazyHolder holder;
    public final int kind;

    public ProviderFactory(LazyHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Each call makes a new StringProvider over holder.strings and does not store it in the
        // holder. Any kind other than 4 throws; kind 3, for example, fails with the message "kind
        // 3".
        switch (kind) {
            case 4:
                return new StringProvider(holder.strings);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
