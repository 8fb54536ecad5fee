package app.components;

/**
 * The page (an activity) that a presenter's components are made in
 * (app.handlers.BasePresenter.createComponent): the components find their views in it.
 */
public interface ComponentHost {
}
