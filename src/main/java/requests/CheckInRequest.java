package requests;

/**
 * Asks the dispatch to check the driver in; the check-in screen sends it when the driver runs the
 * check-in.
 */
public final class CheckInRequest {
}
