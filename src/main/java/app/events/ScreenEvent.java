package app.events;

/**
 * An event a screen sends its app.presentation presenter (onEvent): app.core.Action is one.
 */
public interface ScreenEvent extends action.Action {
}
