package app.retry;

/**
 * What the code page runs when its "try again" is taken (TryAgainState.onSuccess), after the
 * page has moved on to the state that follows.
 */
public interface RetryAction extends Runnable {
}
