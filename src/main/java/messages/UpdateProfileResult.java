/*
 * Profile update outcomes; codes 0 and 1 are what UpdateProfileResponse writes.
 */
package messages;

public enum UpdateProfileResult {
    UPDATED(0),
    NOT_ALLOWED(1);

    public final int code;

    private UpdateProfileResult(int val) {
        this.code = val;
    }
}
