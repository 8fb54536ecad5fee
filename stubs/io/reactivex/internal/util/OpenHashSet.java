// Stand-in (skeleton)
package io.reactivex.internal.util;

public class OpenHashSet<T> {
}
