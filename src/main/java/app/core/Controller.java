package app.core;

/**
 * What a selection presenter makes for its screen (app.selection.SelectionPresenter.createController).
 */
public interface Controller {
}
