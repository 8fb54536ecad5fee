package app.screen;

/**
 * The screen state a presenter's view model is made on (app.settings.SettingsSource gives it):
 * the texts it shows and the receiver of its results.
 */
public interface ViewState extends action.ViewModelHost {
}
