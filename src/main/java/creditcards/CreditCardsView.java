package creditcards;

/**
 * The card list screen as its view model sees it.
 */
public interface CreditCardsView {
}
