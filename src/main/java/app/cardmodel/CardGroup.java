/*
 * Declares the single accessor a card list row group must supply: a string id.
 */
package app.cardmodel;

/**
 * A group of payment cards shown as one row of the card list, known by its id.
 */
public interface CardGroup {
    String getId();
}
