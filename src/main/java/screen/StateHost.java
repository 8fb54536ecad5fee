package screen;

/**
 * What a card presenter's screen state is made in (AddCreditCardController.createScreenState).
 */
public interface StateHost {
}
