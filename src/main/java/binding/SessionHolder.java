package binding;

/**
 * What holds the card list's session bindings: the binder of the card registry's streams
 * (app.session.SubscriptionBinder).
 */
public interface SessionHolder {
}
