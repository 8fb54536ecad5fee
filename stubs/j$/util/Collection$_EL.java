// Stand-in for the desugared JDK's j$.util.Collection$_EL (Collection's default methods), which
// the app's code names; hands on to java.util.
package j$.util;

import j$.util.stream.Stream;
import java.util.Collection;

public final class Collection$_EL {
    private Collection$_EL() {
    }

    public static <E> Stream<E> stream(Collection<E> collection) {
        return Stream.of(collection.stream());
    }
}
