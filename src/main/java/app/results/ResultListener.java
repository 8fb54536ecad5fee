package app.results;

/**
 * What a location check's result is handed to (LocationAvailabilityProvider.resultListener).
 */
public interface ResultListener {
}
