/*
 * Delegates get to the wrapped provider on every call and caches nothing; the id tags which source
 * this is and does not change what get returns.
 */
package data;

import inject.Provider;

/**
 * Hands on the value of its source: the preferences (17) or the order channel's resolved settings
 * (18).
 */
public final class DataSource implements Provider {
    public final Provider source;
    public final int id;

    public DataSource(Provider source, int id) {
        this.source = source;
        this.id = id;
    }

    @Override
    public final Object get() {
        return source.get();
    }
}
