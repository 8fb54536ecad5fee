/*
 * Three pricing modes, each holding a fixed number from 1 to 3.
 */
package app.messages2;

public enum AutoPricingMode {
    DISABLED(1),
    AUTO(2),
    AUTO_FIXED_COST(3);

    public final int value;

    AutoPricingMode(int value) {
        this.value = value;
    }
}
