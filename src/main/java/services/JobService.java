package services;

import io.reactivex.rxjava3.core.Single;

import requests.JobRequest;

/**
 * The server's job service: fetches a job, and through its api accepts one.
 */
public abstract class JobService {
    public final JobApi api;

    public JobService(JobApi api) {
        this.api = api;
    }

    public abstract Single fetch(JobRequest request);
}
