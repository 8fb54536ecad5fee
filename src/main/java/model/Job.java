/*
 * Holds one mutable PriceOverride, which is null until assigned.
 */
package model;

/**
 * A job of the driver, with the price that replaces its estimate, if any.
 */
public class Job {
    public PriceOverride priceOverride;
}
