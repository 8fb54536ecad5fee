/*
 * Saves a batch of document entries and reports completion as a Completable.
 */
package routing;

import java.util.Collection;

import io.reactivex.rxjava3.core.Completable;

/**
 * Where the documents settings screen saves its documents.
 */
public interface GroupProvider {
    Completable save(Collection entries);
}
