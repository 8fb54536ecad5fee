/*
 * Holds the single letter that heads a run of list rows.
 */
package listing;

/**
 * The header of a group of list rows: the letter they start with.
 */
public final class ListGroup {
    public final char letter;

    public ListGroup(char letter) {
        this.letter = letter;
    }
}
