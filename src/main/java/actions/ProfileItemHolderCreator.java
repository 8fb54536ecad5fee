/*
 * LICENSE_CHANGED is the only event, and ProfileItemInflater carries the typed text as its
 * payload.
 */
package actions;

/**
 * The events of a form's license input (app.auth.presenter.AuthPresenter): what is typed in it.
 * app.dispatch3.BiFunctionFactory 2 makes each its input (ProfileItemInflater), carried as the
 * form's CUSTOM event (holders.HolderSpec).
 */
public enum ProfileItemHolderCreator {
    LICENSE_CHANGED,
}
