/*
 * An immutable bundle handed to the menu's list builder. It keeps the strings, icons and component
 * given at construction and returns each one unchanged through the StringHelper getters.
 */
package app.components;

import locale.LocalizedStrings;

import app.state.StringHelper;

/**
 * What the side menu's list is made with: the app's texts and icons, and the distance format of
 * the driver's profile (the order channel's) as its component.
 */
public final class MenuHelper implements StringHelper {
    public final LocalizedStrings strings;
    public final Object icons;
    public final Object component;

    /**
     * No argument is checked, so a null passes straight through to whoever calls the matching
     * getter.
     */
    public MenuHelper(LocalizedStrings strings, Object icons, Object component) {
        this.strings = strings;
        this.icons = icons;
        this.component = component;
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
        return component;
    }
}
