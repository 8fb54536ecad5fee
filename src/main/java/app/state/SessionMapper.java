package app.state;

/**
 * The session mapper paired with the receipt holder (app.dispatch2.ServicePair).
 */
public final class SessionMapper {
}
