package payment;

import app.messages2.OrderStatus;
import locale.LocalizedStrings;

/**
 * A cancellation's state (CancelController.cancelState): the order's status when it was checked,
 * the check's value and label, and the texts it is shown with.
 */
public final class CommonCreditCardErrorType {
    public final OrderStatus status;
    public final Object value;
    public final LocalizedStrings strings;
    public final String label;

    public CommonCreditCardErrorType(OrderStatus status, Object value, LocalizedStrings strings, String label) {
        this.status = status;
        this.value = value;
        this.strings = strings;
        this.label = label;
    }
}
