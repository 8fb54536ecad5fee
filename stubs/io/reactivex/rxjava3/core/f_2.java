// Stand-in for RxJava 3's CompletableSource under its shrunk name f_2.
package io.reactivex.rxjava3.core;

public interface f_2 extends CompletableSource {
}
