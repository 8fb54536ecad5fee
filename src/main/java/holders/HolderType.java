/*
 * A single-constant enum, so CUSTOM is the only kind.
 */
package holders;

/**
 * The kinds of a form's own events (holders.HolderSpec): CUSTOM, what a custom input of the form
 * gives (the license input of app.auth.presenter.AuthPresenter).
 */
public enum HolderType {
    CUSTOM,
}
