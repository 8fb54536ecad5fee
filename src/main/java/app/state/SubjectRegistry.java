/*
 * Pairs a raw HashMap of entries with one h_2 instance named changes.
 */
package app.state;

import io.reactivex.rxjava3.subjects.h_2;

import java.util.HashMap;

public final class SubjectRegistry {
    public final HashMap entries = new HashMap<>();
    public final h_2 changes = new h_2();
}
