/*
 * Base presenter that gathers what its page needs from the host at construction: the icon
 * provider, a lazy holder over the localized strings, and the app environment's UI handler and
 * clock, reached through the host's session controller. It then makes its view by calling the
 * subclass's createView, and leaves bindings and action handling to subclasses.
 */
package app.screens;

import java.text.DateFormat;

import action.Action;

import app.envimpl.AppEnvironment;
import app.handlers.BasePresenter;
import app.session4.AbstractSessionController;

import ee.LazyHolder;

import events.ScreenHost;

import io.reactivex.rxjava3.core.n_2;

import locale.LocalizedStrings;

import ui.ScreenContext;
import ui.UiHandler;

/**
 * A page's presenter that draws it (app.session2.VerificationPresenter): made in its host, it makes
 * its view (the page's screen model, createView) as it is made, binds the view's widgets into the
 * actions it sends (createBindings) and shows the actions it is given (onAction). It has the host's
 * texts and icons, its text providers, and the app's main thread handler and clock (its timers).
 * Its view models are built in it (a ScreenContext).
 */
public abstract class ScreenPresenter extends BasePresenter implements ScreenContext {
    public final ScreenHost screenHost;
    public final Object icons;
    public final LazyHolder providers;
    public final UiHandler uiHandler;
    public final app.core.Clock clock;
    public final Object view;

    public ScreenPresenter(ScreenContext context) {
        super(context);
        // The context must also be a ScreenHost, or this cast fails.
        screenHost = (ScreenHost) context;
        icons = screenHost.getIconProvider();
        providers = new LazyHolder(screenHost.getLocalized());
        // The host's component must be an AbstractSessionController whose appContext is an
        // AppEnvironment. The handler and the clock both come from that one environment.
        AppEnvironment env = (AppEnvironment) ((AbstractSessionController) screenHost.getComponent()).appContext;
        uiHandler = env.uiHandler();
        clock = env.clock;
        // createView is called last, and from inside this constructor. It therefore runs before
        // any subclass field initializer or constructor body, so an override must not rely on the
        // subclass's own fields.
        view = createView();
    }

    public final LocalizedStrings strings() {
        return screenHost.getLocalized();
    }

    /** The texts of the page's primary action (its active and inactive label). */
    public final LocalizedStrings texts() {
        // Returns the same localized strings as strings(), read from the host on every call.
        return screenHost.getLocalized();
    }

    /** Times (a code sent at) as the page shows them: the time of day, short. */
    public final DateFormat formatter() {
        // Makes a new formatter on every call, in the default locale, showing the time only. In a
        // US English locale, 15:05 formats as 3:05 PM.
        return DateFormat.getTimeInstance(DateFormat.SHORT);
    }

    public abstract Object createView();

    public abstract n_2 createBindings();

    public abstract void onAction(Action action);
}
