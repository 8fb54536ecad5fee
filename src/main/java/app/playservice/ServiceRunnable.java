/*
 * Dispatches on a case fixed at construction. The target and argument are cast differently in each
 * case, so every case needs its own argument types.
 */
package app.playservice;

import app.inappreview.StoreReviewTracker;
import app.playerrors.PlayServiceException;
import app.tasks.ResultSource;

/**
 * Runnable chosen by its case: 0 runs a request on its connection unless its result is already
 * complete; 2 is the review info request, which fails when no review service answers.
 */
public final class ServiceRunnable implements Runnable {

    private final Object target;
    private final ResultSource result;
    private final Object argument;
    private final int caseIndex;

    public ServiceRunnable(Object target, ResultSource result, Object argument, int caseIndex) {
        this.target = target;
        this.result = result;
        this.argument = argument;
        this.caseIndex = caseIndex;
    }

    @Override
    public void run() {
        switch (caseIndex) {
            case 0:
                // Case 0's argument must be a Runnable; a result that has already completed, by
                // success or by failure, skips it.
                if (!result.task.isComplete()) {
                    ((Runnable) argument).run();
                }
                break;
            default:
                // Every case other than 0 takes the review path: the target must be a
                // StoreReviewTracker, and the argument is a ResultSource that is failed with error
                // code -1 for service 2.
                StoreReviewTracker.logger.info("requestInAppReview (%s)", ((StoreReviewTracker) target).packageName);
                ((ResultSource) argument).setException(new PlayServiceException(-1, 2));
        }
    }
}
