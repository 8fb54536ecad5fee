/*
 * One Consumer class serving four unrelated callbacks: kind picks the branch, and the three
 * untyped slots are cast to whatever that branch needs, so callers must pass objects in the
 * matching order. Kind 0 updates a clock offset from a time syncer, 1 reports an error and then
 * runs an action, 2 logs a failed order status update, and any other kind handles a cancellation
 * check.
 */
package app.core;

import app.cancel.CancelController;
import app.handler.OrderChannelController;
import app.handlers.BasePresenter;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Supplier;

import messages.EntityId;

import payment.CommonCreditCardErrorType;

import app.messages2.CancellationCheck;
import app.messages2.OrderStatus;

import app.log.BaseLogger;
import app.log.CrashReporter;
import oe.LogLevel;
import app.logsettings.LogSettings;
import actions.DialogAction;
import app.session4.ListType;
import time.TimeSyncer;
import app.trip.ScheduledTripPresenter;
import app.update.OrderUpdate;
import app.wrappers.SupplierWrapper;
import locale.LocalizedStrings;

public final class ActionConsumer implements Consumer {

    /**
     * Any value other than 0, 1 or 2 falls into the cancellation branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionConsumer(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void accept(Object object) throws Throwable {
        switch (kind) {
            case 0: {
                ServerClock clock = (ServerClock) first;
                Supplier supplier = (Supplier) second;
                TimeSyncer syncer = (TimeSyncer) third;
                // Only true triggers the update; false leaves clock.offset unchanged.
                if ((Boolean) object) {
                    long localTime = (Long) supplier.get();
                    long currentTimeMillis = System.currentTimeMillis();
                    long serverTime;
                    // The initialization check and getOffset run under the syncer's lock, so both
                    // read the syncer in one locked section.
                    synchronized (syncer) {
                        // The syncer counts as initialized only once lastResponseTime has caught
                        // up with lastRequestTime; before that this callback throws.
                        if (!(syncer.lastRequestTime <= syncer.lastResponseTime)) {
                            throw new RuntimeException("TimeSyncer is not initialized");
                        }
                        serverTime = currentTimeMillis + syncer.getOffset();
                    }
                    // Example: the supplier gives 900, currentTimeMillis is 1000 and getOffset is
                    // 200, so serverTime is 1200 and clock.offset becomes 300.
                    clock.offset = serverTime - localTime;
                }
                break;
            }
            case 1: {
                CrashReporter reporter = (BaseLogger) first;
                Supplier supplier = (Supplier) second;
                Action action = (Action) third;
                Throwable error = (Throwable) object;
                int level = LogSettings.level;
                // The error is reported at ERROR level with the supplier wrapped for the message;
                // action runs only after report returns, so a throwing report skips it.
                reporter.report(LogLevel.ERROR, error, new SupplierWrapper(1, supplier));
                action.run();
                break;
            }
            case 2: {
                OrderChannelController controller = (OrderChannelController) first;
                EntityId orderId = (EntityId) second;
                OrderUpdate update = (OrderUpdate) third;
                Throwable error = (Throwable) object;
                // update must be non-null, because its status is read to build the message.
                String message = "DriverServiceActor.sendUpdateOrderStatus(): order is null, orderId = " +
                        orderId + ", status = " + update.status;
                controller.logger.error(message, error);
                break;
            }
            default: {
                CancelController controller = (CancelController) first;
                OrderStatus expectedStatus = (OrderStatus) second;
                String reason = (String) third;
                CancellationCheck check = (CancellationCheck) object;
                // The current status comes from the trip presenter that the controller's supplier
                // returns at this moment.
                OrderStatus orderStatus = ((ScheduledTripPresenter) ((Supplier) controller.tripPresenterSupplier).get()).getStatus();
                CommonCreditCardErrorType state = new CommonCreditCardErrorType(orderStatus, check.value,
                        (LocalizedStrings) controller.strings, check.label);
                // Stored before branching, so the controller holds the new state even when the
                // check ends in dismiss.
                controller.cancelState = state;
                // On a status match, a check needing a warning opens the dialog with the confirm
                // and dismiss actions, otherwise cancellation proceeds with reason; a mismatch
                // dismisses. expectedStatus must be non-null.
                if (expectedStatus.equals(state.status))
                    if (check.needsWarning)
                        ((BasePresenter) controller.dialogPresenter).showDialog("CANCELLATION_WARNING_DIALOG", ListType.ACTION_LIST,
                                ((LocalizedStrings) controller.strings).getCancellationWarning(), (String) controller.dialogTitle,
                                new ArrayList<>(Arrays.asList(
                                        (DialogAction) controller.confirmAction, (DialogAction) controller.dismissAction)),
                                (DialogAction) controller.dismissAction);
                    else
                        controller.proceedCancellation(orderStatus, reason);
                else
                    controller.dismiss();
            }
        }
    }
}
