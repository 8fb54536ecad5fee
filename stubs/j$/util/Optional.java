// Stand-in for the desugared JDK's j$.util.Optional, which the app's code names; hands on to
// java.util.Optional.
package j$.util;

public final class Optional<T> {
    private static final Optional<?> EMPTY = new Optional<>(java.util.Optional.empty());
    private final java.util.Optional<T> value;

    private Optional(java.util.Optional<T> value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    public static <T> Optional<T> of(T value) {
        return new Optional<>(java.util.Optional.of(value));
    }

    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? empty() : of(value);
    }

    public T get() {
        return value.get();
    }

    public boolean isPresent() {
        return value.isPresent();
    }

    public T orElse(T other) {
        return value.orElse(other);
    }

    public T orElseGet(java.util.function.Supplier<? extends T> other) {
        return value.orElseGet(other);
    }

    public <X extends Throwable> T orElseThrow(java.util.function.Supplier<? extends X> exception) throws X {
        return value.orElseThrow(exception);
    }

    public <U> Optional<U> map(java.util.function.Function<? super T, ? extends U> mapper) {
        return ofNullable(value.map(mapper).orElse(null));
    }

    public void ifPresent(java.util.function.Consumer<? super T> action) {
        value.ifPresent(action);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Optional && value.equals(((Optional<?>) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
