// Stand-in for RxJava 3's Functions (io.reactivex.rxjava3.internal.functions.Functions) under the
// shrunk package ra that the app calls: FLATTEN is its identity function, which flatMap uses to
// merge a stream of streams.
package ra;

import io.reactivex.rxjava3.functions.Function;

public final class StreamFunctions {
    public static final Function FLATTEN = value -> value;

    private StreamFunctions() {
    }
}
