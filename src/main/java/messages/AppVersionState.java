/*
 * Names app version states with integer codes 0 to 5, in declaration order.
 */
package messages;

public enum AppVersionState {
    LATEST(0),
    OUTDATED(1),
    UPDATE_AVAILABLE(2),
    JUST_UPDATED(3),
    UNKNOWN(4),
    DISABLED(5);

    public final int code;

    private AppVersionState(int val) {
        this.code = val;
    }
}
