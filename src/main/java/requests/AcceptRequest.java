/*
 * Carries only the job's id, fixed at construction.
 */
package requests;

import api.Identifier;

/**
 * Accepts a job by its id.
 */
public final class AcceptRequest {
    public final Identifier jobId;

    public AcceptRequest(Identifier jobId) {
        this.jobId = jobId;
    }
}
