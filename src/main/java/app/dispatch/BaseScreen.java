package app.dispatch;

import app.core.AppServices;

import app.di.ServiceLocator;

import app.distance.DistanceFormatProvider;

import app.handler.OrderChannelController;

import app.handlers.BasePresenter;

import app.handlers.CallbackDispatcher;

import app.locale.LocalizedStrings;

import app.messages2.DriverProfile2;

import app.presentation.PresenterBase;

import app.session4.AbstractSessionController;

import app.session4.DialogButton;

import app.session4.Listener;

import dialogs.DialogType;

import java.util.Arrays;

import java.util.List;

import ui.ScreenContext;

import embedded.EmbeddedScreen;

import screens.NoticeTexts;

/**
 * Base presenter that reads its distance format and driver profile from the session's order
 * channel at construction.
 */
public abstract class BaseScreen extends BasePresenter {
    public final DistanceFormatProvider presenterComponent;
    public final androidx.emoji2.text.s_2 lifecycleHelper = new androidx.emoji2.text.s_2(this);
    public int mode = 1;
    public DriverProfile2 sessionState;
    /**
     * The order channel, which gives the screens their services (the stored documents).
     */
    public final OrderChannelController services;
    /**
     * What the screen's location checks and dialogs use (the app's context, the driver's status
     * and the screen host).
     */
    public final AppServices navigator;
    /** The dialog screen shown over this screen, if any (showDialog). */
    public PresenterBase currentScreen;

    public BaseScreen(ScreenContext id) {
        super(id);
        OrderChannelController orderChannelController = (OrderChannelController) session();
        // Called from the constructor, so subclass overrides run before their own field
        // initialisers.
        initRoutes(orderChannelController.settingsAux);
        this.presenterComponent = orderChannelController.distanceProvider;
        this.sessionState = (DriverProfile2) orderChannelController.profile;
        this.services = orderChannelController;
        this.navigator = orderChannelController.appServices;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the helper started in onStart; it runs even when onStart never started it.
        this.lifecycleHelper.r();
    }

    @Override
    public void onStart() {
        super.onStart();
        AbstractSessionController orderChannelController = (OrderChannelController) session();
        subscriptions.addAll(new io.reactivex.rxjava3.disposables.c_2[]{orderChannelController.connectionSubject.subscribe(new CallbackDispatcher(this, 10, orderChannelController))});
        // Embedded screens skip the loader; every other screen starts it on each start.
        if (usesLoader()) {
            this.lifecycleHelper.q();
        }
    }

    public boolean usesLoader() {
        return !(this instanceof EmbeddedScreen);
    }

    public final LocalizedStrings getStateManager() {
        return this.presenterComponent.getDistanceFormat();
    }

    /** How the screen shows amounts. */
    public final format.MoneyFormatter getMoneyFormatter() {
        return new format.MoneyFormatter();
    }

    /** The screen's texts, from its host. */
    public final locale.LocalizedStrings strings() {
        return ((events.ScreenHost) context).getLocalized();
    }

    public final PresenterBase getCurrentScreen() {
        return currentScreen;
    }

    /**
     * Shows a dialog screen over this one: it becomes the current screen and goes to the view
     * under its tag.
     */
    public final void showDialog(String tag, PresenterBase dialog) {
        this.currentScreen = dialog;
        dispatchEvent(new action.BaseAction(tag, dialog));
    }

    /** Shows an alert under its tag: its type, title, message, buttons and cancel action. */
    public final void showAlert(String tag, DialogType type, String title, String message, List buttons, Object cancelAction) {
        dispatchEvent(new action.BaseAction(tag, Arrays.asList(type, title, message, buttons, cancelAction)));
    }

    /**
     * The view's answer to a dialog shown under tag; a dialog screen closed by now is no longer
     * the current screen.
     */
    public void onDialogAction(String tag, DialogButton dialogButton, Listener listener) {
        if (this.currentScreen != null && this.currentScreen.closed) {
            this.currentScreen = null;
        }
    }

    /** Whether the view's control under key takes input: a property of the screen. */
    public final void setEnabled(Object key, boolean enabled) {
        setProperty(key, enabled);
    }

    /** A message of the screen's view (presentation.Message); a screen that takes none ignores it. */
    public void mode(presentation.Message message) {
    }

    public final NoticeTexts getRouter() {
        return new NoticeTexts();
    }

    public abstract void initRoutes(ServiceLocator componentFactory);

    /**
     * The view of the screen, built in the given context; a screen whose view is made elsewhere
     * has none.
     */
    public app.screen.ScreenView createController(app.screen.ViewContext context) {
        return null;
    }

    /**
     * The presenter of the screen a flow shows, made in the flow's context; a screen that shows no
     * flow screen has none.
     */
    public presenter.BasePresenter createPresenter(flow.FlowContext context) {
        return null;
    }
}
