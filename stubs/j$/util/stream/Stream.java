// Stand-in for the desugared JDK's j$.util.stream.Stream, which the app's code names; hands on to
// java.util.stream.Stream.
package j$.util.stream;

public final class Stream {
    private Stream() {
    }

    public static <T> java.util.stream.Stream<T> empty() {
        return java.util.stream.Stream.empty();
    }
}
