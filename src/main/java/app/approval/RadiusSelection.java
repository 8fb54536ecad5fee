/*
 * Holds the picked radius value, created once per instance, alongside the StateHolder given at
 * construction; both references are final.
 */
package app.approval;

import app.dispatch2.StateHolder;

import io.reactivex.rxjava3.subjects.b_2;

/**
 * The radius the driver picks (none yet is radius 0) and the state it is sent with.
 */
public final class RadiusSelection {
    public final b_2 selectedValue = b_2.G();
    public final StateHolder stateHolder;

    public RadiusSelection(StateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }
}
