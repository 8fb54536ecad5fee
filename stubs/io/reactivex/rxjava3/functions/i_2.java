// Stand-in for RxJava 3's Predicate under its shrunk name i_2.
package io.reactivex.rxjava3.functions;

public interface i_2<T> extends Predicate<T> {
}
