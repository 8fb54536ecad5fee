/*
 * Its only state is a public mutable fallback, which stays null until assigned.
 */
package config;

/**
 * Loads values from the remote configuration; keeps the fallback of the last missing one.
 */
public final class ConfigLoader {
    public Object fallback;
}
