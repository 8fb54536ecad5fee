/*
 * Carries only the id of the job asked for, fixed at construction.
 */
package requests;

import api.Identifier;

/**
 * Asks the server for a job by its id.
 */
public final class JobRequest {
    public final Identifier jobId;

    public JobRequest(Identifier jobId) {
        this.jobId = jobId;
    }
}
