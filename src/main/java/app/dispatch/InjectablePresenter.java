/*
 * Gives host presenters a one-time injection step: on the first attach, after the base attach
 * work, the subclass receives the service locator held by its session component's settingsAux.
 */
package app.dispatch;

import app.di.ServiceLocator;
import app.host.PresenterHost;

import threedsecure.ThreeDsPresenterBase;

/**
 * A host presenter that takes its services from the session's service locator: inject runs once,
 * when the screen is first attached, before the subclass's own onAttach work.
 */
public abstract class InjectablePresenter extends PresenterBase {
    public boolean injected;

    public InjectablePresenter(PresenterHost host) {
        super(host);
    }

    public abstract void inject(ServiceLocator locator);

    @Override
    public void onAttach() {
        super.onAttach();
        // The flag is set before inject runs, so every later attach skips this block.
        if (!injected) {
            injected = true;
            inject(((ThreeDsPresenterBase) getComponent()).settingsAux);
        }
    }
}
