package app.screen;

/**
 * What a host presenter's view (ScreenView) is built in.
 */
public interface ViewContext extends events.ScreenHost {
}
