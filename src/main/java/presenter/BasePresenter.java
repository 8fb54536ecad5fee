package presenter;

import java.util.ArrayList;

import action.BaseAction;

import flow.FlowContext;

import format.DateFormatter;
import format.MoneyFormatter;

import functions.ConsumerAction;

import io.reactivex.rxjava3.core.n_2;

import screen.BaseScreenModel;

import strings.ScreenStrings;

import text.TextResources;

import ui.ScreenContext;

/**
 * Base of a flow's screen presenters: the presenter makes its screen's model (createModel), which
 * binds to the view once one is attached; while a view is attached, the screen's events
 * (createEvents) go to the flow, and the flow's updates come back through handleEvent. Actions
 * registered for a view run each time one is attached.
 */
public abstract class BasePresenter extends app.handlers.BasePresenter implements ScreenContext {
    public BaseScreenModel model;
    public final Object iconProvider;
    public final ArrayList<ConsumerAction> viewActions = new ArrayList<>();

    public BasePresenter(FlowContext context) {
        super(context);
        iconProvider = context.icons();
    }

    public abstract n_2 createEvents();

    public abstract BaseScreenModel createModel();

    public abstract void handleEvent(BaseAction event);

    public final FlowContext flow() {
        return (FlowContext) context;
    }

    public final ScreenStrings getScreenStrings() {
        return flow().screenStrings();
    }

    public final TextResources getTexts() {
        return flow().texts();
    }

    public final MoneyFormatter getMoneyFormatter() {
        return flow().moneyFormatter();
    }

    public final DateFormatter getDateFormatter() {
        return flow().dateFormatter();
    }

    /**
     * The attached view; null while none is.
     */
    public final Object getView() {
        return model.view;
    }

    public final void register(ConsumerAction action) {
        viewActions.add(action);
    }

    public final void attachView(Object view) {
        model.attach(view);
        for (ConsumerAction action : viewActions) {
            action.run(ConsumerAction.VIEW_ATTACHED, view);
        }
        subscriptions.addAll(createEvents().subscribe(flow()::onAction));
    }

    public final void detachView() {
        onStop();
        model.detach();
    }
}
