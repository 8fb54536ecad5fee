// Stand-in for the desugared JDK's j$.lang.Iterable$_EL (Iterable's default methods), which the
// app's code names; hands on to java.lang.Iterable.
package j$.lang;

public final class Iterable$_EL {
    private Iterable$_EL() {
    }

    public static <T> void forEach(Iterable<T> iterable, java.util.function.Consumer<? super T> action) {
        iterable.forEach(action);
    }
}
