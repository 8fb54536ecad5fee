/*
 * Dispatches on kind to a fixed action run against a view that must be an Activity. What value
 * holds depends on the kind; for 26 it is a ContactItem.
 */
package payments;

import android.app.Activity;

import java.util.function.Consumer;

import contacts.ContactItem;
import links.LinkLauncher;

/**
 * The app's merged lambdas run on a screen's view (its activity), chosen by kind.
 */
public final class ViewConsumers implements Consumer {
    public final int kind;
    public final Object value;

    public ViewConsumers(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void accept(Object view) {
        switch (kind) {
            case 26:
                // The chosen contact's link opens in the app that takes it.
                LinkLauncher.openUrl((Activity) view, ((ContactItem) value).link);
                return;
            default:
                // A kind without a case fails only when the consumer runs, not when it is built.
                throw new IllegalStateException("no consumer " + kind);
        }
    }
}
