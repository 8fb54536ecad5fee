// Stand-in for RxJava 3's Functions under this name: its empty callbacks, the same as ra.l_2's.
package app.rx;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class RxJavaUtils {
    public static final Action EMPTY_ACTION = ra.l_2.u;
    public static final Consumer<Object> EMPTY_CONSUMER = ra.l_2.v;

    private RxJavaUtils() {
    }
}
