/*
 * Holds the shared state and collaborators of an order cancellation check, typed as Object so
 * users cast them, and leaves going on with or dropping the cancellation to subclasses through
 * proceedCancellation and dismiss.
 */
package app.cancel;

import app.messages2.OrderStatus;
import payment.CommonCreditCardErrorType;

/**
 * Cancels an order for the driver (ActionConsumer's cancellation check): it reads the trip from
 * its supplier, keeps the check's state, warns through its dialog presenter with its confirm and
 * dismiss actions, and goes on with or drops the cancellation.
 */
public abstract class CancelController {
    public Object tripPresenterSupplier;
    public Object strings;
    public Object dialogPresenter;
    public Object dialogTitle;
    public Object confirmAction;
    public Object dismissAction;
    public CommonCreditCardErrorType cancelState;

    public abstract void proceedCancellation(OrderStatus status, String reason);

    public abstract void dismiss();
}
