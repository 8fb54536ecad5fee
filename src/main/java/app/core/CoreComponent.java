/*
 * Adds three store providers and an abstract main-thread scheduler to the menu's component view;
 * subclasses fill the provider fields and supply the scheduler.
 */
package app.core;

import component.AppComponent;

import inject.Provider;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The app component as the presenters read it: providers of the session-wide stores and the main
 * thread's scheduler.
 */
public abstract class CoreComponent extends app.components.ComponentFactory implements AppComponent {
    public Provider documentsRepositoryProvider;
    public Provider restrictionsProvider;
    public Provider settingsStoreProvider;

    public abstract Scheduler mainScheduler();
}
