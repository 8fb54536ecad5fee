/*
 * Caches whatever the delegate provider returns first. get is synchronized, so even concurrent
 * first calls run the delegate exactly once.
 */
package memo;

import inject.Provider;

/**
 * Wraps a provider so that its get() runs once; every later get() returns that first value.
 */
public final class Memoizer implements Provider {
    public Provider delegate;
    public Object value;
    public boolean done;

    public Memoizer(Provider delegate) {
        this.delegate = delegate;
    }

    public static Provider of(Provider provider) {
        // A provider that is already a Memoizer is returned as is, so wrapping twice adds no
        // second layer.
        return provider instanceof Memoizer ? provider : new Memoizer(provider);
    }

    @Override
    public final synchronized Object get() {
        if (!done) {
            value = delegate.get();
            done = true;
            // done marks completion, not a null check on value, so a null first result is cached
            // as well. Dropping the delegate lets it be garbage collected.
            delegate = null;
        }
        return value;
    }
}
