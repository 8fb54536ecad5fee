// Stand-in for the desugared JDK's j$.util.function.BiFunction$_CC (BiFunction's default methods),
// which the app's code names; hands on to java.util.function.BiFunction.
package j$.util.function;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class BiFunction$_CC {
    private BiFunction$_CC() {
    }

    public static <T, U, R, V> BiFunction<T, U, V> $default$andThen(BiFunction<T, U, R> first, Function<? super R, ? extends V> after) {
        return first.andThen(after);
    }
}
