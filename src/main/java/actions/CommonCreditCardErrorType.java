package actions;

/**
 * One credit card error: its kind and a payload whose type depends on the kind.
 */
public final class CommonCreditCardErrorType extends action.BaseAction {

    public CommonCreditCardErrorType(CreditCardErrorKind type, Object payload) { super(type, payload); }
}
