package app.api;

/**
 * The app's merged lambdas under one name (ProfileStep builds one with a case number); the
 * launcher's widgets only name the type, and the cases come in with the files that build them.
 */
public final class State {
}
