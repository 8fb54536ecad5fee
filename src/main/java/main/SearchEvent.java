/*
 * Carries a VehicleAction kind and its payload, passing both unchanged to BaseAction, whatever the
 * class name suggests.
 */
package main;

import app.actions.VehicleAction;

/**
 * One vehicle info screen action (query.SwitchBiFunction(25), app.dispatch.VehicleEditor's
 * factory): its kind and a payload whose type depends on the kind.
 */
public final class SearchEvent extends action.BaseAction {

    public SearchEvent(VehicleAction type, Object payload) { super(type, payload); }
}
