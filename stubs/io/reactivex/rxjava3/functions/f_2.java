// Stand-in for RxJava 3's Consumer under its shrunk name f_2.
package io.reactivex.rxjava3.functions;

public interface f_2<T> extends Consumer<T> {
}
