/*
 * Lets a screen view supply its own status mapping configuration, untyped.
 */
package app.ui.base;

/**
 * A screen view whose order statuses are mapped by its own configuration.
 */
public interface BaseScreenController {
    Object getMappingConfig();
}
