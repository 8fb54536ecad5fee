/*
 * Two public mutable fields, both null until assigned, with no behaviour of their own.
 */
package config;

/**
 * A value read from the remote configuration, or the fallback to keep when there is none.
 */
public final class ConfigResult {
    public String value;
    public Object fallback;
}
