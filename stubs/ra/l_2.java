// Stand-in for RxJava 3's Functions under the shrunk name ra.l_2 (no served jar holds the shrunk
// RxJava the app calls): u is the Action that does nothing, v the Consumer that does nothing.
package ra;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class l_2 {
    public static final Action u = () -> {
    };
    public static final Consumer<Object> v = x -> {
    };

    private l_2() {
    }
}
