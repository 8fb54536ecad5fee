/*
 * Maps a fixed slot number to a message constructor. The slot chosen at construction picks one of
 * sixteen cases in create, and every call returns a new instance of that message. Slots 0 to 15
 * are valid, and case 10 also builds a new Money to pass to its message.
 */
package messages2;

import protocol.Message;
import protocol.MessageFactory;

/**
 * The order messages that the app's table (app.store.BaseStatementRunner) puts straight under
 * their ids (typeFactories[id] = OrderMessageFactory(n)): one case per number it passes, each
 * making the message of that id (the number beside it).
 */
public final class OrderMessageFactory implements MessageFactory {
    /**
     * Set once in the constructor and final, so one factory always builds the same message type.
     */
    public final int slot;

    public OrderMessageFactory(int slot) {
        this.slot = slot;
    }

    @Override
    public Message create() {
        switch (slot) {
            case 0: return new CorporateAccountRequest(); // 961
            case 1: return new CouponApplyRequest(); // 963
            case 2: return new protocol.TransactionsMessage(); // 265
            case 3: return new SosRequest(); // 909
            case 4: return new app.messages2.VehicleLogoRequest(); // 910
            case 5: return new SosNotification(); // 911
            case 6: return new DispatchNotification(); // 516
            case 7: return new BudgetRequest(); // 992
            case 8: return new app.messages2.WalletCreateRequest(); // 965
            case 9: return new CostCenterList(); // 987
            case 10: return new app.messages2.WalletTransactionInfo(new messages.Money()); // 263
            case 11: return new CouponListRequest(); // 264
            case 12: return new ReportRequest(); // 1010
            case 13: return new BudgetResponse(); // 1009
            case 14: return new ReportResponse(); // 1011
            case 15: return new ReportRow(); // 1012
            // Any slot outside 0 to 15, negative ones included, fails here on each create call
            // rather than at construction; for example slot 16 throws with the text "slot 16".
            default: throw new IllegalStateException("slot " + slot);
        }
    }
}
