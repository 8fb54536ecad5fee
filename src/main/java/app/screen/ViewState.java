package app.screen;

/**
 * The screen state a presenter's view model is made on (app.settings.SettingsSource gives it).
 */
public interface ViewState {
}
