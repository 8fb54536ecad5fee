/*
 * Decides, for each response with errors, whether to submit again or let the response stand. The
 * retry budget is counted in the instance across calls.
 */
package retry;

import app.api.ApiPaymentError;
import app.api.PaymentFailureReason;
import app.handlers.ResponseCallback;
import app.responses.ResponseErrorHandler;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Submits a card again, up to maxRetries times, when the server found the encryption key stale;
 * any other response is the submission's result.
 */
public final class RetryPolicy implements ResponseErrorHandler {
    public final int maxRetries;
    public final int kind;
    /**
     * Counts retries over this instance's whole life; nothing here resets it.
     */
    public int retries;

    public RetryPolicy(int maxRetries, int kind) {
        this.maxRetries = maxRetries;
        this.kind = kind;
    }

    @Override
    public ObservableSource handleErrors(List errors, ResponseCallback callback, Object response) {
        // Null errors or a spent budget skip the scan. With maxRetries 1, the first stale-key
        // response raises retries to 1 and retries; a second finds 1 not below 1 and is returned
        // as the result.
        if (errors != null && retries < maxRetries) {
            for (Object error : errors) {
                // Each error must be an ApiPaymentError. The first stale-key error decides, and
                // other errors in the list do not stop the retry.
                if (((ApiPaymentError) error).commonPaymentError == PaymentFailureReason.ENCRYPTION_KEY_STALE) {
                    retries++;
                    return callback.retry();
                }
            }
        }
        // Reached with no stale key or no budget left; the callback's current response becomes the
        // result.
        return Single.n(callback.get());
    }
}
