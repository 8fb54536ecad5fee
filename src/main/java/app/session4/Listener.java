package app.session4;

/**
 * What a dialog's answer is handed to, with the dialog's id and the button pressed.
 */
public interface Listener {
}
