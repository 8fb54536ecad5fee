// Stand-in for Guava's Preconditions.checkNotNull(reference, message), as gRPC calls it.
package base;

public final class Arguments {
    private Arguments() {
    }

    public static Object checkNotNull(Object reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name);
        }
        return reference;
    }
}
