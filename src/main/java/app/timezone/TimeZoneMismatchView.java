package app.timezone;

import app.session4.ScreenView;

/**
 * View contract for the timezone mismatch screen.
 */
public interface TimeZoneMismatchView extends ScreenView {
}
