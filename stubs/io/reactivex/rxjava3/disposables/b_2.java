// Stand-in for RxJava 3's CompositeDisposable under its shrunk name b_2 (no served jar holds the
// shrunk RxJava the app calls).
package io.reactivex.rxjava3.disposables;

public class b_2 extends CompositeDisposable {
}
