/*
 * A single method, getCardInput, returning the card input as an untyped Object.
 */
package screen;

/**
 * What a card presenter's screen state is made in (AddCreditCardController.createScreenState): the
 * screen's form, which holds its card input.
 */
public interface StateHost {
    Object getCardInput();
}
