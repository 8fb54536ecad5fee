/*
 * Abstract holder of two providers and a helper factory; subclasses set the provider fields and
 * implement createHelper.
 */
package app.components;

import inject.Provider;

import app.state.StringHelper;

/**
 * The app component as the side menu reads it: the settings (a SettingsSource) and feature flags
 * (a FlagSource) it follows, and the helper its list is made with.
 */
public abstract class ComponentFactory {
    public Provider settingsSupplier;
    public Provider flagSupplier;

    public abstract StringHelper createHelper();
}
