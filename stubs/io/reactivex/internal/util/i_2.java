// Stand-in (skeleton)
package io.reactivex.internal.util;

public final class i_2 extends OpenHashSet<Object> {
}
