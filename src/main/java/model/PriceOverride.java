/*
 * amount is a boxed Long, so it may be null. disabled starts false until set.
 */
package model;

/**
 * A price that replaces the estimate of a job, unless disabled.
 */
public final class PriceOverride {
    public Long amount;
    public boolean disabled;
}
