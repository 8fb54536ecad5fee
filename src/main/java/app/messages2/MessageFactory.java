/*
 * Acts as a supplier of new message objects, where the kind number chosen at construction picks
 * which class create instantiates. One factory always produces the same class, and each call
 * returns a new object.
 */
package app.messages2;

import protocol.Message;
import protocol.MessageSupplier;

public final class MessageFactory implements MessageSupplier {
    /**
     * Fixed for the factory's life. It selects the branch in create.
     */
    public final int kind;

    public MessageFactory(int kind) {
        this.kind = kind;
    }

    @Override
    // protocol.MessageSupplier
    public final Message create() {
        // Every call returns a new instance. For example, a factory built with kind 20 gives a new
        // DriverLookupResponse each time and kind 21 a LookedUpDriver.
        switch (this.kind) {
            case 0:
                return new ToStringFactory();
            case 1:
                return new CustomErrorType();
            case 2:
                return new DetailsToggleButton();
            case 3:
                return new PaymentInfoHolder();
            case 4:
                return new Kind4Message();
            case 5:
                return new Kind5Message();
            case 6:
                return new ProfileItemHolderCreator();
            case 7:
                return new Kind7Message();
            case 8:
                return new Kind8Message();
            case 9:
                return new PaymentGatewayEntry();
            case 10:
                return new Kind10Message();
            case 11:
                return new Kind11Message();
            case 12:
                return new PaymentOrder();
            case 13:
                return new Kind13Message();
            case 14:
                return new Kind14Message();
            case 15:
                return new DriverProfile();
            case 16:
                return new DriverConfirmSummaryMessage();
            case 17:
                return new Kind17Message();
            case 18:
                return new Kind18Message();
            case 19:
                return new Kind19Message();
            case 20:
                return new DriverLookupResponse();
            case 21:
                return new LookedUpDriver();
            case 22:
                return new DriverProfile2();
            case 23:
                // 408, which the session controller reads as the account's status.
                return new protocol.AccountStatusMessage();
            case 24:
                return new DriverRecentOrdersResponse();
            case 25:
                return new DriverSession();
            case 26:
                return new ScheduledJobsMessage();
            case 27:
                return new ScheduledJobsTabsHolder();
            case 28:
                return new CancellationReason();
            // Any kind not matched above falls here, including negative values and values above
            // 29.
            default:
                // 409 (case 29), which the session controller reads as a service event.
                return new protocol.ServiceEventMessage();
        }
    }
}
