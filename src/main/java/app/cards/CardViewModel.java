package app.cards;

/**
 * The model of the card list's view (app.cardview.DefaultCardViewModel).
 */
public interface CardViewModel {
}
