/*
 * Sends a job request whose call ends in completion or an error, with no value.
 */
package services;

import io.reactivex.rxjava3.core.Completable;

import requests.AcceptRequest;

/**
 * The job calls the server answers with no body.
 */
public interface JobApi {
    Completable execute(AcceptRequest request);
}
