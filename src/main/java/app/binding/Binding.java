package app.binding;

/**
 * Binds a model's streams to what acts on them for as long as it lives.
 */
public interface Binding {
}
