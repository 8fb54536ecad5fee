/*
 * Holds the presenter it belongs to and five TextFields, one per element of the notice screen,
 * each created with the model and never replaced.
 */
package screens;

import app.handlers.BasePresenter;

import widgets.TextField;

/**
 * The documents notice screen's model: an icon, a title, a message, the documents to renew and
 * a button; its presenter fills the fields on each start.
 */
public final class DetailsModel {
    public final BasePresenter presenter;
    public final TextField icon = new TextField();
    public final TextField title = new TextField();
    public final TextField message = new TextField();
    public final TextField documents = new TextField();
    public final TextField button = new TextField();

    public DetailsModel(BasePresenter presenter) {
        this.presenter = presenter;
    }
}
