/*
 * Pairs a TripAction kind with a payload, and BaseAction keeps both.
 */
package main;

/**
 * One trip screen action: its kind and a payload whose type depends on the kind.
 */
public final class TripEvent extends action.BaseAction {

    public TripEvent(TripAction type, Object payload) { super(type, payload); }
}
