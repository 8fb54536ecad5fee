// Stand-in for Firebase's components Lazy under this name: a value made by its provider on first
// use and kept.
package components;

import java.util.function.Supplier;

public final class LazyValue<T> {
    private Supplier<T> provider;
    private volatile T value;

    public LazyValue(Supplier<T> provider) {
        this.provider = provider;
    }

    public T get() {
        // Null counts as "not yet made" here, while Firebase's Lazy marks the unmade state with a
        // sentinel and so keeps even a null result.
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = provider.get();
                    provider = null;
                }
            }
        }
        return value;
    }
}
