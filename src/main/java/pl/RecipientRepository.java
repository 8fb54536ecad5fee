package pl;

import app.source.Source;

/**
 * The source the search screen looks recipients up through (its presenter holder's source).
 */
public interface RecipientRepository extends Source {
}
