package config;

/**
 * The configuration that ServiceGraph hands its case handler.
 */
public final class ConfigHolder {
}
