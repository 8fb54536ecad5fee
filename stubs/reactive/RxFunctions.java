// Stand-in for RxJava 3's internal Functions (its EMPTY_ACTION) under the name the app calls it by;
// it hands on to the empty action of the shrunk stand-in ra.l_2.
package reactive;

import io.reactivex.rxjava3.functions.Action;

public final class RxFunctions {
    public static final Action emptyAction = ra.l_2.u;
}
