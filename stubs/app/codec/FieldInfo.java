// Stand-in for protobuf-lite's FieldInfo under the shrunk name app.codec.FieldInfo (no served jar
// holds the shrunk protobuf the app calls): a field's flag and number.
package app.codec;

public interface FieldInfo {
    boolean flag();

    int number();
}
