package app.search;

/**
 * The view of the send-credit screen, whose widgets its properties bind to.
 */
public interface SendCreditView {
}
