// Stand-in for the desugared JDK's j$.util.stream.Collectors, which the app's code names; hands on
// to java.util.stream.Collectors.
package j$.util.stream;

import java.util.List;
import java.util.Set;
import java.util.stream.Collector;

public final class Collectors {
    private Collectors() {
    }

    public static <T> Collector<T, ?, List<T>> toList() {
        return java.util.stream.Collectors.toList();
    }

    public static <T> Collector<T, ?, Set<T>> toSet() {
        return java.util.stream.Collectors.toSet();
    }

    public static <T, A, R, RR> Collector<T, A, RR> collectingAndThen(Collector<T, A, R> downstream, java.util.function.Function<R, RR> finisher) {
        return java.util.stream.Collectors.collectingAndThen(downstream, finisher);
    }
}
