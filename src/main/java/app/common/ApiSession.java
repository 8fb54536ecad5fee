package app.common;

import app.directions.DirectionsService;

/**
 * The server session, through which the app's requests go.
 */
public interface ApiSession extends DirectionsService {
}
