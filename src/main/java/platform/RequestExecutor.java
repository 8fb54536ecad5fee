/*
 * Holds the two RxJava schedulers and schedules nothing itself; callers apply them to their
 * requests.
 */
package platform;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Runs requests on its work scheduler and delivers their results on its result scheduler.
 */
public final class RequestExecutor {
    public final Scheduler workScheduler;
    public final Scheduler resultScheduler;

    public RequestExecutor(Scheduler workScheduler, Scheduler resultScheduler) {
        this.workScheduler = workScheduler;
        this.resultScheduler = resultScheduler;
    }
}
