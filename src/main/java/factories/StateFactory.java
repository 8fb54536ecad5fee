/*
 * Turns a property key and its value into a BaseAction for a screen's state updates.
 */
package factories;

import java.util.function.BiFunction;

import action.BaseAction;

import properties.ManagerProperty;

/**
 * Merged factories of a screen's property actions, chosen by id.
 */
public final class StateFactory implements BiFunction {
    public final int id;

    public StateFactory(int id) {
        this.id = id;
    }

    /**
     * Id 24: a property of the manager contact screen and its value.
     */
    @Override
    public final Object apply(Object key, Object value) {
        switch (id) {
            default:
                // There is only a default branch, so every id casts the key to ManagerProperty,
                // and a key of any other type throws ClassCastException.
                return new BaseAction((ManagerProperty) key, value);
        }
    }
}
