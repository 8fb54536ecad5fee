package app.events;

/**
 * What an app.presentation presenter makes for its screen from the screen's event source
 * (createEventMapper).
 */
public interface EventMapper {
}
