package actions;

/**
 * An action a view runs on an event (a button's press or release).
 */
public interface Action extends Runnable {
}
