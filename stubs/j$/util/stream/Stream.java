// Stand-in for the desugared JDK's j$.util.stream.Stream, which the app's code names: the
// operations the code calls, handed on to the java.util.stream.Stream it wraps; min gives a
// java.util.Optional.
package j$.util.stream;

import java.util.Optional;
import java.util.Comparator;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collector;

public interface Stream<T> {

    static <T> Stream<T> empty() {
        return of(java.util.stream.Stream.empty());
    }

    /** The j$ Stream over stream. */
    static <T> Stream<T> of(java.util.stream.Stream<T> stream) {
        return new Of<>(stream);
    }

    <R> Stream<R> map(Function<? super T, ? extends R> mapper);

    Stream<T> filter(Predicate<? super T> predicate);

    boolean anyMatch(Predicate<? super T> predicate);

    Optional<T> min(Comparator<? super T> comparator);

    <R, A> R collect(Collector<? super T, A, R> collector);

    final class Of<T> implements Stream<T> {
        private final java.util.stream.Stream<T> s;

        Of(java.util.stream.Stream<T> s) {
            this.s = s;
        }

        @Override
        public <R> Stream<R> map(Function<? super T, ? extends R> mapper) {
            return new Of<>(s.map(mapper));
        }

        @Override
        public Stream<T> filter(Predicate<? super T> predicate) {
            return new Of<>(s.filter(predicate));
        }

        @Override
        public boolean anyMatch(Predicate<? super T> predicate) {
            return s.anyMatch(predicate);
        }

        @Override
        public Optional<T> min(Comparator<? super T> comparator) {
            return Optional.ofNullable(s.min(comparator).orElse(null));
        }

        @Override
        public <R, A> R collect(Collector<? super T, A, R> collector) {
            return s.collect(collector);
        }
    }
}
