/*
 * Runs one shared item action, picked by id, against the state of the view model that owns it.
 */
package mapping;

import io.reactivex.rxjava3.functions.Consumer;

import launcher.LauncherState;

import viewmodel.BaseViewModel;

/**
 * The view models' merged per-item actions, chosen by id.
 */
public final class ValueMapper implements Consumer {
    public final int id;
    public final BaseViewModel owner;

    public ValueMapper(int id, BaseViewModel owner) {
        this.id = id;
        this.owner = owner;
    }

    /**
     * Id 23: the launcher's hint flag takes the value the user switched to.
     */
    @Override
    public final void accept(Object value) {
        // Every id takes the default branch, so owner.state must be a LauncherState or the cast
        // throws a ClassCastException.
        switch (id) {
            default:
                ((LauncherState) owner.state).hintFlag.setValue(value);
        }
    }
}
