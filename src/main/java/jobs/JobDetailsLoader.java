package jobs;

import acceptance.JobAcceptor;

/**
 * Loads a job's details through the job acceptor.
 */
public final class JobDetailsLoader {
    public final JobAcceptor acceptor;

    public JobDetailsLoader(JobAcceptor acceptor) {
        this.acceptor = acceptor;
    }
}
