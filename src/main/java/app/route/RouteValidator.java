/*
 * Keeps the logger passed to its constructor in a public final field.
 */
package app.route;

import app.logging.Logger;

/**
 * Checks a route's places before its directions are requested.
 */
public final class RouteValidator {

    public final Logger logger;

    public RouteValidator(Logger logger) {
        this.logger = logger;
    }
}
