// Stand-in for RxJava 3's ObservableReplay.UnboundedReplayBuffer under the shrunk name o1_2 (no
// served jar holds the shrunk RxJava the app calls): a replay buffer with no size limit.
package io.reactivex.rxjava3.internal.operators.observable;

import java.util.ArrayList;

public final class o1_2 extends ArrayList<Object> implements k1_2 {
}
