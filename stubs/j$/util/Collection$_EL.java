// Stand-in for the desugared JDK's j$.util.Collection$_EL (Collection's default methods), which the
// app's code names; hands on to java.util.
package j$.util;

import java.util.Collection;

public final class Collection$_EL {
    private Collection$_EL() {
    }

    public static <E> java.util.stream.Stream<E> stream(Collection<E> collection) {
        return collection.stream();
    }
}
