// Stand-in for the desugared JDK's j$.util.function.Function$_CC (Function's default methods),
// which the app's code names; hands on to java.util.function.Function.
package j$.util.function;

import java.util.function.Function;

public final class Function$_CC {
    private Function$_CC() {
    }

    public static <T, R, V> Function<T, V> $default$andThen(Function<T, R> first, Function<? super R, ? extends V> after) {
        return first.andThen(after);
    }

    public static <T, R, V> Function<V, R> $default$compose(Function<T, R> last, Function<? super V, ? extends T> before) {
        return last.compose(before);
    }
}
