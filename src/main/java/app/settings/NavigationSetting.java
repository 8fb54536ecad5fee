package app.settings;

/**
 * The keys of the navigation settings, as app.dialog.PairMapper pairs them with their values. No file of the app
 * names a key of it, so it has none.
 */
public enum NavigationSetting {
}
