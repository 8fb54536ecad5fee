package actions;

/**
 * The kinds of credit card error.
 */
public enum CreditCardErrorKind {
    
}
