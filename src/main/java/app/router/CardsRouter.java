package app.router;

/**
 * The router of a card-list presenter: the router component that the screens it starts read
 * their repository and presenter holder from.
 */
public class CardsRouter extends RouterComponent {
}
