/*
 * Supplier that defers making a child controller until get is called. create only stores the
 * owner, source and kind; get builds the controller for that kind from the source's client.
 */
package app.requests;

import java.util.function.Supplier;

import app.env.ScreenEnvironment;
import app.settings.TimeSetupPresenter;

import controllers.ControllerProvider;

/**
 * A request a presenter runs through its source (app.source.Source.execute): it makes the child
 * controller of the request, in the source's screen host, chosen by kind (1: a time that is not in
 * the list, the time input's TimeSetupPresenter).
 */
public final class Requests implements Supplier {
    public final Object owner;
    public final Object source;
    public final int kind;

    private Requests(Object owner, Object source, int kind) {
        this.owner = owner;
        this.source = source;
        this.kind = kind;
    }

    public static Requests create(Object owner, Object source, int kind) {
        return new Requests(owner, source, kind);
    }

    @Override
    public Object get() {
        // Only kind 1 is handled. Any other kind fails with an IllegalStateException naming the
        // kind, and it fails when get runs, not at create.
        switch (kind) {
            case 1:
                // The source must be a ControllerProvider whose client is a ScreenEnvironment,
                // since both are cast.
                return new TimeSetupPresenter((ScreenEnvironment) ((ControllerProvider) source).client);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
