package state;

/**
 * The state a colour scheme factory (app.theme2.ColorSchemeFactory) keeps; no file calls a member
 * of it.
 */
public interface SchemeState {
}
