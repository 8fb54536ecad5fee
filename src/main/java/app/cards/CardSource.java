package app.cards;

/**
 * Where the card list takes its cards from.
 */
public interface CardSource {
}
