/*
 * Keeps payout screen state and review status and forwards actions to a view consumer.
 */
package presenter;

import java.util.function.BiConsumer;

import model.PayoutReviewStatus;

/**
 * Presents the payout screen from the current profile state.
 */
public class PayoutPresenter {
    public BiConsumer<Enum, Object> view;
    public Object state;
    public PayoutReviewStatus payoutReviewStatus;

    public Object getState() {
        return state;
    }

    public void sendAction(Enum action, Object value) {
        // Actions sent before a view is set are dropped.
        if (view != null) {
            view.accept(action, value);
        }
    }
}
