/*
 * A single contract for running a RequestCommand and getting back an a_2.
 */
package data;

import app.api.RequestCommand;

/**
 * Runs requests.
 */
public interface Repository {

    io.reactivex.rxjava3.core.a_2 execute(RequestCommand command);
}
