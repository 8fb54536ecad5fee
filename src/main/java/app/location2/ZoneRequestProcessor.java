package app.location2;

/**
 * The request processor of the service zones: the address a point of a zone is given.
 */
public interface ZoneRequestProcessor extends RequestProcessor {
}
