/*
 * A DependencyProvider whose switchId picks which dependency get returns from the app component,
 * which must be a ModuleComponent in every case. Several ids share a source: 0, 3 and 7 give the
 * settings holder, and 1, 5 and 8 give the payment router. Any id not listed, including negative
 * ones, falls to the store. ServiceGraph uses ids 0, 1 and 2.
 */
package di;

import io.reactivex.rxjava3.core.u;

import routing.DefaultRouter;

import routing.PaymentRouter;

import navigation.CoreRouter;

import component.AppComponent;

import component.ModuleComponent;

import common.LocationSettingsHolder;

import prefs.Preferences;

import widgets.Component;

import deps.Dependency;

import holders.EmptyHolder;

import ui.UiHandler;

import storage.Store;

import checks.Preconditions;

import provision.DependencyProvider;

public final class SwitchingProvider implements DependencyProvider {
    public final AppComponent component;
    public final int switchId;

    public SwitchingProvider(AppComponent appComponent, int switchId) {
        this.switchId = switchId;
        this.component = appComponent;
    }

    public final LocationSettingsHolder createTokenProvider() {
        AppComponent appComponent = this.component;
        LocationSettingsHolder locationSettingsHolder = ((ModuleComponent) appComponent).settingsHolder;
        // The holder read from the component is null-checked before it is handed out.
        Preconditions.checkNotNullFromComponent(locationSettingsHolder);
        return locationSettingsHolder;
    }

    public final PaymentRouter createPaymentRouter() {
        // Unlike most cases, the router is returned without a null check.
        return ((ModuleComponent) this.component).router();
    }

    @Override // inject.Provider
    public final Object get() {
        int id = this.switchId;
        AppComponent appComponent = this.component;
        switch (id) {
            case 0:
                return createTokenProvider();
            case 1:
                return createPaymentRouter();
            case 2:
                // The preferences come from their own provider and are null-checked on every get.
                Preferences preferences = (Preferences) ((ModuleComponent) appComponent).preferencesProvider.get();
                Preconditions.checkNotNullFromComponent(preferences);
                return preferences;
            case 3:
                return createTokenProvider();
            // This case only checks, through getClass, that the module is non-null; the value
            // returned is the shared EmptyHolder instance.
            case 4:
                ((ModuleComponent) appComponent).module.getClass();
                EmptyHolder emptyHolder = EmptyHolder.INSTANCE;
                Preconditions.checkNotNullFromProvides(emptyHolder);
                return emptyHolder;
            case 5:
                return createPaymentRouter();
            case 6:
                // The dependency is fetched from its provider, but each call returns a new
                // DefaultRouter.
                Dependency dependency = (Dependency) ((ModuleComponent) appComponent).dependencyProvider.get();
                return new DefaultRouter();
            case 7:
                return createTokenProvider();
            case 8:
                return createPaymentRouter();
            case 9:
                UiHandler uiHandler = (UiHandler) ((ModuleComponent) appComponent).uiProvider.get();
                Preconditions.checkNotNullFromComponent(uiHandler);
                return uiHandler;
            case 10:
                // The value of scheduler() is null-checked before it is returned.
                u scheduler = ((ModuleComponent) appComponent).scheduler();
                Preconditions.checkNotNullFromComponent(scheduler);
                return scheduler;
            case 11:
                Component componentState = ((ModuleComponent) appComponent).componentState();
                Preconditions.checkNotNullFromComponent(componentState);
                return componentState;
            case 12:
                CoreRouter coreRouter = ((ModuleComponent) appComponent).coreRouter();
                Preconditions.checkNotNullFromComponent(coreRouter);
                return coreRouter;
            // Any id not matched above returns the store from storeProvider, null-checked.
            default:
                Store store = (Store) ((ModuleComponent) appComponent).storeProvider.get();
                Preconditions.checkNotNullFromComponent(store);
                return store;
        }
    }
}
