// Stand-in for RxJava 3's Action under its shrunk name a_2.
package io.reactivex.rxjava3.functions;

public interface a_2 extends Action {
}
