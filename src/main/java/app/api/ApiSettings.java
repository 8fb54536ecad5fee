package app.api;

/**
 * The API settings a controller flow makes its controller with.
 */
public final class ApiSettings {
}
