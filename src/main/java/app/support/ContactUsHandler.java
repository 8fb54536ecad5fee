/*
 * A Consumer that opens a controller's page by id, with behaviour chosen by kind. Only kind 18 is
 * handled; any other kind throws IllegalStateException.
 */
package app.support;

import controllers.NavigationConsumer;

import java.util.function.Consumer;

/**
 * Opens the page of a support request's controller, by the id it was started with; kind 18 is the
 * contact page (GetInTouchActivity, from the right, as NavigationConsumer 1 opens it).
 */
public final class ContactUsHandler implements Consumer {
    public final ContactUsHelper helper;
    public final int kind;

    public ContactUsHandler(ContactUsHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final void accept(Object id) {
        switch (kind) {
            case 18:
                // Delegates to a NavigationConsumer of kind 1 over the same helper and passes the
                // id on unchanged.
                new NavigationConsumer(helper, 1).accept(id);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
