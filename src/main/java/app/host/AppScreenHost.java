/*
 * Wires the app's shared screen services around one session controller, all in the constructor:
 * the navigator, the localized strings, the ScreenHost's navigation, environment, locale source
 * and permission requester, and the controller scope. It also stores texts, stop labels and app
 * services into the session, which it casts to OrderChannelController, and fills in the
 * environment read from the session's appContext. The interface methods then hand back these fixed
 * objects, and both close overloads finish the presenter's screens through the navigator.
 */
package app.host;

import android.app.Application;

import app.driver.icons.IconRegistry;
import app.env.ScreenEnvironment;
import app.envimpl.AppEnvironment;
import app.handlers.BasePresenter;
import app.log.BaseLogger;
import app.session4.AbstractSessionController;
import app.session4.Transition;
import app.units.LocaleSource;

import common.ScreenDeps;

import controllers.ControllerContext;

import handlers.ScreenHost;

import locale.LocalizedStrings;
import locale.ResourceStrings;

/**
 * The screen host the app's flows and their screens run in: the session controller (the order
 * channel), the navigation that opens and closes their screens, the scope their child controllers
 * run in, the app's texts (string resources), icons and environment, and the dependencies of the
 * selection presenters made in it (app.location.PresenterArgs).
 */
public final class AppScreenHost implements args.ScreenArgs, app.screens.ScreenArgs, ScreenEnvironment, ScreenDeps,
        events.ScreenHost, app.events.EventSource, app.state.StringHelper, app.processor.ProcessorContext,
        app.location.PresenterArgs {
    public final Object session;
    public final ActivityScreenNavigator navigator;
    public final ScreenHost host = new ScreenHost();
    public final ControllerContext scope;
    public final LocalizedStrings strings;
    public final IconRegistry icons = new IconRegistry();

    /**
     * The session must be an OrderChannelController whose appContext is an AppEnvironment, or the
     * casts throw ClassCastException.
     */
    public AppScreenHost(Application application, AbstractSessionController session) {
        this.session = session;
        // The navigator registers for activity callbacks as it is built, so only activities
        // created after this point are tracked.
        navigator = new ActivityScreenNavigator(application);
        strings = ResourceStrings.of(application);
        // The session's environment, whose account store the sign-in sets.
        AppEnvironment environment = (AppEnvironment) session.appContext;
        // The environment gets the same strings instance that getLocalized hands out.
        environment.strings = strings;
        environment.viewListener = navigator;
        host.navigation = navigator;
        host.environment = environment;
        host.localeSource = new LocaleSource();
        host.permissionRequester = new permissions.PermissionRequester(application);
        ((app.handler.OrderChannelController) session).distanceProvider.labels =
                ResourceStrings.of(application, app.stops.StopLabelProvider.class);
        ((app.handler.OrderChannelController) session).paymentTexts = ResourceStrings.of(application, ik.PaymentTexts.class);
        // The scope is built once the navigator exists, since it takes the navigator.
        scope = new ControllerContext(navigator, BaseLogger.forClass(getClass()));
        // The screens' location checks follow the driver's status; their dialogs run in this host.
        ((app.handler.OrderChannelController) session).appServices =
                new app.core.AppServices(application, new app.config.AppConfig((app.handler.OrderChannelController) session), this);
    }

    @Override
    public Object session() {
        return session;
    }

    @Override
    public void close(BasePresenter presenter, Transition transition) {
        navigator.close(presenter);
    }

    @Override
    public void close(app.presentation.PresenterBase presenter, app.transition.TransitionDirection direction) {
        navigator.close(presenter);
    }

    /** The selection presenters' dependencies: the session's presenter holder, their source. */
    @Override
    public app.deps.Dependencies dependencies() {
        // Makes a new Dependencies on every call, from the session's settings preferences as they
        // are at that moment.
        return new app.deps.Dependencies(((app.handler.OrderChannelController) session).settingsAux.preferences);
    }

    @Override
    public ScreenHost host() {
        return host;
    }

    @Override
    public ControllerContext scope() {
        return scope;
    }

    @Override
    public LocalizedStrings getLocalized() {
        return strings;
    }

    @Override
    public Object getIconProvider() {
        return icons;
    }

    @Override
    public Object getComponent() {
        // Returns the same session object as session().
        return session;
    }
}
