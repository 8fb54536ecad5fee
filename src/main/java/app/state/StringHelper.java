package app.state;

/**
 * The screen's helper that a message presenter's Reducer is made from.
 */
public interface StringHelper extends events.ScreenHost {
}
