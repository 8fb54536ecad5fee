package registration;

import java.util.Map;
import protocol.Message;
import protocol.MessageFactory;

/**
 * Puts a message factory under a message id in a registry's table. The three families number their
 * factories each their own way: registerCreator with messages.MessageFactory's numbers,
 * registerSupplier with app.api.MessageFactory2's, registerFactory with EventFactory's (the order
 * of
 * messages.MessageDispatcher's kinds, six on).
 */
public final class MessageFactories {
    private MessageFactories() {}

    public static void registerCreator(int slot, Map factories, int id) {
        factories.put(id, new messages.MessageFactory(slot));
    }

    public static void registerSupplier(int slot, Map factories, int id) {
        factories.put(id, new app.api.MessageFactory2(slot));
    }

    public static void registerFactory(int slot, Map factories, int id) {
        factories.put(id, new EventFactory(slot));
    }

    /** Makes the payment data messages, one case per number MessageRegistry passes. */
    public static final class EventFactory implements MessageFactory {
        public final int slot;

        public EventFactory(int slot) {
            this.slot = slot;
        }

        @Override
        public Message create() {
            switch (slot) {
                case 9: return new messages.PaymentAccountRequestData();
                case 10: return new messages.PaymentAccountResponseData();
                case 11: return new messages.PaymentOrderRequestData();
                case 12: return new messages.ExtendableResponseBase();
                case 16: return new messages.ExternalAccountRequestData();
                case 17: return new messages.ExternalAccountResponseData();
                case 18: return new messages.ExternalPaymentRequestData();
                case 19: return new messages.ExternalPaymentResponseData();
                default: throw new IllegalStateException("slot " + slot);
            }
        }
    }
}
