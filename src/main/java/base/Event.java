package base;

/**
 * What a list presenter (presenters.ListPresenter) takes from its screen's presenter.
 */
public interface Event extends action.Action {
}
