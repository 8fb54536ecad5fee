// Stand-in for RxJava 3's BiFunction under its shrunk name c_2.
package io.reactivex.rxjava3.functions;

public interface c_2<T1, T2, R> {
    R apply(T1 t1, T2 t2) throws Throwable;
}
