/*
 * Route features to avoid, coded 1 to 3 (position plus one).
 */
package messages;

public enum AvoidType {
    TOLLS(1),
    HIGHWAYS(2),
    FERRIES(3);

    public final int code;

    private AvoidType(int val) {
        this.code = val;
    }
}
