package presenters;

import base.Event;

import io.reactivex.rxjava3.core.n_2;

import java.util.Optional;

import screen.BaseScreenState;

import screens.ScreenModel;

import app.state.Reducer;
import app.state.StringHelper;

import ui.ScreenContext;

/**
 * A presenter's list screen (its Reducer): made with its helper (the texts, the icons as
 * resources and the component as environment), it keeps its screen model, takes the presenter's
 * outputs through onEvent, shows the model in its view once one is attached, and gives the view's
 * input as the presenter's actions (createActions).
 */
public abstract class ListPresenter implements Reducer, ScreenContext {
    public final StringHelper helper;
    public final Object environment;
    public final Object resources;
    public final ScreenModel model;
    public Object view;

    public ListPresenter(StringHelper helper) {
        this.helper = helper;
        this.environment = helper.getComponent();
        this.resources = helper.getIconProvider();
        this.model = createScreenModel();
    }

    public final Optional findView() {
        return Optional.ofNullable(view);
    }

    /** Shows the model in the view, whose input goes to the model's properties from then on. */
    public final void attachView(Object view) {
        this.view = view;
        ((BaseScreenState) model).attach(view);
    }

    public abstract void onEvent(Event event);

    public abstract ScreenModel createScreenModel();

    public abstract n_2 createActions();
}
