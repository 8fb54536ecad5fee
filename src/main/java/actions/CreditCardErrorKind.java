package actions;

/**
 * The kinds of credit card error. The code names none of them.
 */
public enum CreditCardErrorKind {
}
