// Stand-in for protobuf-lite's field value under the shrunk name app.codec.FieldValue (no served
// jar holds the shrunk protobuf the app calls): its flag and field number.
package app.codec;

public interface FieldValue {
    boolean flag();

    int number();
}
