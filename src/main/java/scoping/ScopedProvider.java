/*
 * Memoises a Provider: the first get calls the delegate and keeps its result, later calls return
 * that result, and of returns an existing ScopedProvider unwrapped.
 */
package scoping;

import inject.Provider;

import provision.DependencyProvider;

/**
 * One instance per session graph: the wrapped provider runs on the first get() only.
 */
public final class ScopedProvider implements DependencyProvider {
    public Provider delegate;
    public Object instance;
    public boolean done;

    public ScopedProvider(Provider delegate) {
        this.delegate = delegate;
    }

    public static DependencyProvider of(Provider provider) {
        return provider instanceof ScopedProvider ? (ScopedProvider) provider : new ScopedProvider(provider);
    }

    @Override
    public final synchronized Object get() {
        // The done flag, not a null check, marks the first call, so a null result is kept as well.
        if (!done) {
            instance = delegate.get();
            done = true;
            // The delegate reference is dropped after its single call.
            delegate = null;
        }
        return instance;
    }
}
