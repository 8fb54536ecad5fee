/*
 * A single accessor for the subject whose events drive resets.
 */
package app.subscriptions;

import io.reactivex.rxjava3.subjects.h_2;

/**
 * Hands out the subject whose events reset what is built from it.
 */
public interface SubjectProvider {

    h_2 getSubject();
}
