// Stand-in for RxJava 3's Disposable under its shrunk name c_2.
package io.reactivex.rxjava3.disposables;

public interface c_2 extends Disposable {
}
