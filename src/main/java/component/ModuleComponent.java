/*
 * Holds the fields the concrete component fills in its constructor and exposes them through final
 * getters, so a subclass sets the values but cannot change what the getters return. The getters
 * read the fields at call time, and every field is null until the constructor assigns it.
 * scheduler() and mainScheduler() return the same field.
 */
package component;

import app.core.Clock;
import app.core.CoreComponent;
import app.processor.ProcessorContext;

import common.LocationSettingsHolder;

import inject.Provider;

import io.reactivex.rxjava3.core.u;

import modules.ServiceModule;

import navigation.CoreRouter;

import routing.PaymentRouter;

import widgets.Component;

/**
 * The bindings of the app's component that its providers read: the settings holder and the
 * module it was built with, the app's single instances, and providers of the rest.
 */
public abstract class ModuleComponent extends CoreComponent {
    public LocationSettingsHolder settingsHolder;
    public ServiceModule module;
    public PaymentRouter router;
    public u scheduler;
    public Component componentState;
    public CoreRouter coreRouter;
    public Provider preferencesProvider;
    public Provider dependencyProvider;
    public Provider uiProvider;
    public Provider storeProvider;
    public Provider documentSource;
    public Provider groupSource;
    /** The app's settings (the chat checks they are there). */
    public Provider settingsProvider;
    /**
     * Created with the object, unlike the other fields, so coreService never returns null.
     */
    public final Clock clock = new Clock();

    /** The app's clock (the chat's messages take their time from it). */
    public final Clock coreService() {
        return clock;
    }

    public final PaymentRouter router() {
        return router;
    }

    public final u scheduler() {
        return scheduler;
    }

    @Override
    public final u mainScheduler() {
        return scheduler;
    }

    public final Component componentState() {
        return componentState;
    }

    public final CoreRouter coreRouter() {
        return coreRouter;
    }

    /** The screen host the app made (the processor context the top-up's screen is made in). */
    public abstract ProcessorContext processorContext();
}
