// Stand-in for protobuf-lite's schema field reader under the shrunk name app.codec.ValueReader (no
// served jar holds the shrunk protobuf the app calls): a field's flag and number, read from it.
package app.codec;

public interface ValueReader {
    boolean flag(Object item);

    int number(Object item);
}
