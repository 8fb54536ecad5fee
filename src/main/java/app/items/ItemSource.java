/*
 * A contract for reading profile documents: a snapshot collection, a lookup by id, and an
 * Observable of updates.
 */
package app.items;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;

import messages.ProfileDocument;

/**
 * The driver's profile documents: all of them, one by id, and their changes.
 */
public interface ItemSource {

    Collection getAll();

    ProfileDocument findById(String id);

    Observable observeAll();
}
