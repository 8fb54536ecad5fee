package app.core;

/**
 * A type the merged callbacks of app.touch.ExecutorProvider are; no file calls a member of it as
 * such.
 */
public interface Component {
}
