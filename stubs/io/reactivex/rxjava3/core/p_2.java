// Stand-in for RxJava 3's Observer under its shrunk name p_2.
package io.reactivex.rxjava3.core;

public interface p_2<T> extends Observer<T> {
}
