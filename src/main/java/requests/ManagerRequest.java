package requests;

/**
 * Asks the dispatch for a call back from a manager; the manager contact screen sends it when the
 * driver asks to be called.
 */
public final class ManagerRequest {
}
