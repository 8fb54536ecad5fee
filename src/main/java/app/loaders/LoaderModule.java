/*
 * Builds a CardsLoader from the screen host that the module component provides.
 */
package app.loaders;

import app.host.AppScreenHost;
import app.loading.CardsLoader;

import component.ModuleComponent;

/**
 * The loaders' module of the top-up: its cards loader runs in the screen host that the app's
 * component gives (its scope runs the picker, its navigator opens the picker's page).
 */
public final class LoaderModule {
    public final ModuleComponent component;

    public LoaderModule(ModuleComponent component) {
        this.component = component;
    }

    public final CardsLoader cardsLoader() {
        // processorContext() must return an AppScreenHost, or the cast throws. Each call builds a
        // new CardsLoader from the host's scope, its navigator and the host itself.
        AppScreenHost host = (AppScreenHost) component.processorContext();
        return new CardsLoader(host.scope, host.navigator, host);
    }
}
