package repositories;

import data.Repository;

/**
 * A repository whose requests go to the server.
 */
public interface RemoteRepository extends Repository {
}
