/*
 * Gives page presenters a shared lifecycle. The constructor takes icons, formats and common
 * strings from the context and builds the page state. attachView shows that state, runs the
 * registered actions and forwards the page's events into actions; detachView undoes this in
 * reverse order. The formatter getters make new instances, and strings() asks the host on every
 * call.
 */
package app.presenter.base;

import java.util.ArrayList;

import app.core.PresenterContext;
import app.core.Resolver;
import app.format.DefaultResolver;
import app.format.DistanceFormatter;
import app.format.DurationFormatter;
import app.format.TextFormatter;
import app.handler.OrderChannelController;
import app.host.AppScreenHost;
import app.localization.LocalizationProvider;
import app.presenter.PresenterEvent;
import app.strings.CommonStrings;

import events.ScreenHost;

import format.MoneyFormatter;

import functions.ConsumerAction;

import locale.LocalizedStrings;
import locale.ResourceStrings;

import screen.BaseScreenModel;

import ui.ScreenContext;

/**
 * Base of a page's presenter that keeps its page's state (createState, made with the presenter):
 * while a view is attached, the state is shown in it, the actions registered for a view run with
 * it and the page's events (events()) go to the presenter's own actions; updates come in through
 * handleEvent. It has the host's texts and icons, the session's formats and the app's formatters
 * of amounts, durations, numbers and places.
 */
public abstract class BasePresenter extends app.handlers.BasePresenter implements ScreenContext {
    public final Object icons;
    public final LocalizationProvider formatters;
    public final Resolver resolver = new DefaultResolver();
    public final BaseScreenModel state;
    public final ArrayList<ConsumerAction> viewActions = new ArrayList<>();
    public final io.reactivex.rxjava3.subjects.h_2 actions = new io.reactivex.rxjava3.subjects.h_2();
    /** The attached view; null while none is. */
    public Object view;
    private final CommonStrings commonStrings;
    /** The page's events while a view is attached. */
    private io.reactivex.rxjava3.disposables.c_2 chain;

    public BasePresenter(PresenterContext context) {
        super(context);
        // The context must also be a ScreenHost and an AppScreenHost, and its session an
        // OrderChannelController. Otherwise these casts throw ClassCastException while the
        // presenter is being built.
        icons = ((ScreenHost) context).getIconProvider();
        formatters = ((OrderChannelController) context.session()).distanceProvider;
        commonStrings = ResourceStrings.of(((AppScreenHost) context).navigator.application, CommonStrings.class);
        // createState runs inside this constructor, before any subclass field initializers. An
        // override therefore must not read the subclass's own fields, which still hold null or
        // zero.
        state = createState();
    }

    public abstract io.reactivex.rxjava3.core.n_2 events();

    public abstract BaseScreenModel createState();

    public abstract void handleEvent(PresenterEvent event);

    public final LocalizedStrings strings() {
        return ((ScreenHost) context).getLocalized();
    }

    public final CommonStrings commonStrings() {
        return commonStrings;
    }

    /**
     * Each call returns a new MoneyFormatter and nothing is cached; the same holds for the three
     * getters below.
     */
    public final MoneyFormatter amountFormatter() {
        return new MoneyFormatter();
    }

    public final DurationFormatter durationFormatter() {
        return new DurationFormatter();
    }

    public final DistanceFormatter distanceFormatter() {
        return new DistanceFormatter();
    }

    public final TextFormatter textFormatter() {
        return new TextFormatter();
    }

    public final java.util.Optional currentView() {
        // Empty while no view is attached, since detachView sets view to null.
        return java.util.Optional.ofNullable(view);
    }

    /**
     * Registered actions run only in attachView, so one added while a view is attached first runs
     * at the next attach. detachView leaves the list as it is, so each attach runs every action
     * again.
     */
    public final void register(ConsumerAction action) {
        viewActions.add(action);
    }

    /** Shows the state in view, runs the view's registered actions and takes the page's events. */
    public final void attachView(Object view) {
        this.view = view;
        state.attach(view);
        for (ConsumerAction action : viewActions) {
            action.run(ConsumerAction.VIEW_ATTACHED, view);
        }
        // Subscribing last means the page's events reach actions only after the state and the
        // registered actions already have the view.
        chain = events().subscribe(actions::onNext);
    }

    public final void detachView() {
        if (chain != null) {
            // Disposing first stops page events before the state detaches and view becomes null,
            // so no event reaches actions once detaching starts.
            chain.dispose();
            chain = null;
        }
        state.detach();
        view = null;
    }
}
