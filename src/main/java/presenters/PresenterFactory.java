/*
 * Holds a settings source, preference and router providers and a case handler; get hands back the
 * factory itself, so callers read these fields from the returned object.
 */
package presenters;

import cases.CaseHandler;

import data.DataSource;

import inject.Provider;

/**
 * Provides the presenter of ServiceGraph from its settings, preferences and router.
 */
public final class PresenterFactory implements Provider {
    public final DataSource settings;
    public final Provider preferences;
    public final Provider router;
    public final CaseHandler caseHandler;

    public PresenterFactory(DataSource settings, Provider preferences, Provider router, CaseHandler caseHandler) {
        this.settings = settings;
        this.preferences = preferences;
        this.router = router;
        this.caseHandler = caseHandler;
    }

    @Override
    public final Object get() {
        // Each call returns this same instance, never a new one.
        return this;
    }
}
