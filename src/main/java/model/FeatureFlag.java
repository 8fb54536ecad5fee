/*
 * One mutable flag, false until set.
 */
package model;

/**
 * A feature the server switches on or off.
 */
public final class FeatureFlag {
    public boolean enabled;
}
