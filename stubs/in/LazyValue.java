// Stand-in for Kotlin's Lazy under its shrunk name in.LazyValue: a value made on first use and
// kept (see r5.LazyFactory).
package in;

public interface LazyValue<T> extends kotlin.Lazy<T> {
}
