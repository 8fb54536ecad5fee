/*
 * Combines a key and a value into a BaseAction for the kind chosen at construction. Only kind 4 is
 * handled, and it needs the key to be a TimeZoneCommand.
 */
package app.config;

import action.BaseAction;

import app.timezonemodel.TimeZoneCommand;

import java.util.function.BiFunction;

/**
 * Makes a presenter's property for its view from a key and its value, chosen by kind: 4 is the time
 * zone page's (app.timezone.TimeZoneMismatchPresenter), keyed by a TimeZoneCommand.
 */
public final class ScreenConfigurator implements BiFunction {
    public final int kind;

    public ScreenConfigurator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object key, Object value) {
        switch (kind) {
            case 4:
                return new BaseAction((TimeZoneCommand) key, value);
            default:
                // Other kinds fail fast rather than build a property of the wrong shape.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
