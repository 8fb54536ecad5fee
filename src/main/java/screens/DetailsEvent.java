package screens;

import app.session4.SessionEvent;
import core.ScreenResult;

/**
 * Tells the documents notice screen to show the stored documents again; it comes as a session
 * event or as the result of the screen it opened.
 */
public final class DetailsEvent implements SessionEvent, ScreenResult {
}
