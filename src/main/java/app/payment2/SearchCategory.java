package app.payment2;

/**
 * An enumeration containing a set of search categories.
 */
public enum SearchCategory {

    /**
     * The string passed to each constant is accepted but not stored.
     */
    CARDS("CARDS"),
    STOPS("STOPS"),
    PLACES("PLACES");

    SearchCategory(String value) {
    }

}
