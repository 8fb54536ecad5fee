package app.presenter;

/**
 * An update a presenter of app.presenter.base.BasePresenter takes in (handleEvent), from what the
 * presenter's screen shows.
 */
public interface PresenterEvent {
}
