package app.state;

/**
 * What a message presenter (app.handlers.PresenterBase.createReducer) makes for its screen from
 * the screen's helper.
 */
public interface Reducer {
}
