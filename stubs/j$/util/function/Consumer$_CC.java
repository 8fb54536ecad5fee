// Stand-in for the desugared JDK's j$.util.function.Consumer$_CC (Consumer's default methods),
// which the app's code names; hands on to java.util.function.Consumer.
package j$.util.function;

import java.util.function.Consumer;

public final class Consumer$_CC {
    private Consumer$_CC() {
    }

    public static <T> Consumer<T> $default$andThen(Consumer<T> first, Consumer<? super T> after) {
        return first.andThen(after);
    }
}
