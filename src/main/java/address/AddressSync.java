/*
 * One switch turns address syncing on or off for whatever implements this.
 */
package address;

/**
 * Something whose address syncing can be switched on and off.
 */
public interface AddressSync {
    void setEnabled(boolean enabled);
}
