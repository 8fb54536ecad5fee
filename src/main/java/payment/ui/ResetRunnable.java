/*
 * Runnable that clears the error on one PaymentViewModel text property picked by kind: 0 currency,
 * 1 cardDetails, 2 retry, 3 refresh, 4 dismiss, 5 clear, 6 cvv, and any other value submit.
 */
package payment.ui;

import screen.ModelHolder;

public final class ResetRunnable implements Runnable {
    public final int kind;
    public final CardInputHolder owner;

    public ResetRunnable(CardInputHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = this.kind;
        // CardInputHolder is used here as a ModelHolder. Its model must be a PaymentViewModel, or
        // the casts below throw ClassCastException.
        ModelHolder holder = this.owner;
        switch (i) {
            case 0:
                ((PaymentViewModel) holder.model).currency.setError(null);
                return;
            case 1:
                ((PaymentViewModel) holder.model).cardDetails.setError(null);
                return;
            case 2:
                ((PaymentViewModel) holder.model).retry.setError(null);
                return;
            case 3:
                ((PaymentViewModel) holder.model).refresh.setError(null);
                return;
            case 4:
                ((PaymentViewModel) holder.model).dismiss.setError(null);
                return;
            case 5:
                ((PaymentViewModel) holder.model).clear.setError(null);
                return;
            case 6:
                ((PaymentViewModel) holder.model).cvv.setError(null);
                return;
            // Every kind outside 0 to 6, negative values included, lands here and clears the
            // submit error.
            default:
                ((PaymentViewModel) holder.model).submit.setError(null);
                return;
        }
    }
}
