// Stand-in for RxJava 3's Function under its shrunk name h_2.
package io.reactivex.rxjava3.functions;

public interface h_2<T, R> extends Function<T, R> {
}
