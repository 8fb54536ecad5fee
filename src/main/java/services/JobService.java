/*
 * Bases a job service on the api that subclasses send requests through. fetch is left to them and
 * gives the server's answer as a Single.
 */
package services;

import io.reactivex.rxjava3.core.Single;

import requests.JobRequest;

/**
 * The server's job service: through its api it accepts one (the card list's: makes a card's
 * account the default), and it fetches one, giving the server's answer (the card list's: deletes
 * a card's account); app.cardrepo.CardsRepository makes the card list's.
 */
public abstract class JobService {
    public final JobApi api;

    public JobService(JobApi api) {
        this.api = api;
    }

    public abstract Single fetch(JobRequest request);
}
