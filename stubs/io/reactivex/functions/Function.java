// Stand-in (skeleton)
package io.reactivex.functions;

public interface Function<T, R> {
}
