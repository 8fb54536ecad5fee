/*
 * Every kind takes the single default branch. It casts the value to a list, joins the items with
 * newlines and sets the result on the documents field of the target's details view.
 */
package consumers;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

import screens.DetailsModel;

/**
 * Consumers of the details screens, chosen by kind: 19 shows the documents that need attention,
 * one a line, in the documents notice's documents field.
 */
public final class DetailsConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public DetailsConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            // The target must be an OrderPresenter whose view is a DetailsModel, or the casts
            // throw. Example: a list A, B becomes "A", a line break, then "B".
            default:
                ((DetailsModel) ((app.dispatch.OrderPresenter) target).view).documents.setValue(String.join("\n", (List) value));
        }
    }
}
