/*
 * Holds a fixed rate: for example, 250 stands for 2.5 percent.
 */
package app.model;

/**
 * The rate a fee is charged by, in hundredths of a percent (1500: 15).
 */
public final class FeeRate {
    public final long value;

    public FeeRate(long value) {
        this.value = value;
    }
}
