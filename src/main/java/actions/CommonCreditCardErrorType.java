/*
 * Any enum constant is accepted as the type, so one class carries both card error kinds and
 * navigation steps.
 */
package actions;

/**
 * A credit card error or a navigation step (EXIT): its kind and a payload whose type depends on
 * the kind.
 */
public final class CommonCreditCardErrorType extends action.BaseAction {

    public CommonCreditCardErrorType(Enum<?> type, Object payload) { super(type, payload); }
}
