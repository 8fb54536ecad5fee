package app.dispatch;

import app.di.ServiceLocator;

import app.distance.DistanceFormatProvider;

import app.handler.OrderChannelController;

import app.handlers.BasePresenter;

import app.handlers.CallbackDispatcher;

import app.locale.LocalizedStrings;

import app.messages2.DriverProfile2;

import app.session4.AbstractSessionController;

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

    public BaseScreen(ScreenContext id) {
        super(id);
        OrderChannelController orderChannelController = (OrderChannelController) session();
        // Called from the constructor, so subclass overrides run before their own field
        // initialisers.
        initRoutes(orderChannelController.settingsAux);
        this.presenterComponent = (DistanceFormatProvider) orderChannelController.distanceProvider;
        this.sessionState = (DriverProfile2) orderChannelController.profile;
        this.services = orderChannelController;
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
