/*
 * Renders a wrapped message into a StringSink, choosing the concrete message class by an integer
 * kind fixed at construction. accept casts its argument to StringSink and the handler to the class
 * for that kind, then calls appendFields with PrintOptions.DEFAULT. Two kinds write fixed text
 * instead. The kind and the handler must agree, because a mismatched pair fails with
 * ClassCastException when accept runs, not when the object is built.
 */
package messages;

import printing.PrintOptions;
import protocol.Message;
import text.StringSink;

import java.util.function.Consumer;

/** Prints the wrapped message to the given sink; the kind selects the message type. */
public final class MessageDispatcher implements Consumer {
    /**
     * Kinds 0 to 28 select a message class. Any other value, negatives included, falls through to
     * DeviceInfo.
     */
    public final int kind;
    /**
     * Cast on each accept to the class chosen by kind. Kinds 23 and 26 never read it, so it may be
     * null for them.
     */
    public final Message handler;

    public MessageDispatcher(Message handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0: ((OwnerInfo)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 1: ((model.PartyLocationMessage)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 2: ((Payment)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 3: ((PaymentAccountRequestData)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 4: ((PaymentAccountResponseData)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 5: ((PaymentOrderRequestData)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 6: ((ExtendableResponseBase)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 7: ((PhoneVerificationTypesRequest)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 8: ((PhoneVerificationTypesResponse)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 9: ((PhoneVerificationRequest)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 10: ((ExternalAccountRequestData)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 11: ((ExternalAccountResponseData)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 12: ((ExternalPaymentRequestData)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 13: ((ExternalPaymentResponseData)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 14: ((PointRequest)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 15: ((PointResponse)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 16: ((Pong)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 17: ((ProfileAndCompany)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 18: ((ProfileDocument)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 19: ((ProfileProperties)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 20: ((ProfileRestriction)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 21: ((ProfilesAndCompanies)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 22: ((RemoteDisconnect)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            // Writes the fixed text ResetNotification{} in two appends, without reading the
            // handler.
            case 23: {
                // message without fields
                StringSink sink = (StringSink)arg;
                sink.append("ResetNotification{");
                sink.append("}");
                return;
            }
            case 24: ((SessionInfo)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 25: ((model.ServerTextMessage)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            // Like kind 23, writes the fixed text SessionReadyMessage{} and ignores the handler.
            case 26: {
                // message without fields
                StringSink sink = (StringSink)arg;
                sink.append("SessionReadyMessage{");
                sink.append("}");
                return;
            }
            case 27: ((SessionResponse)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            case 28: ((app.messages2.DriverSettings)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
                return;
            // Any kind not listed, for example 29 or -1, treats the handler as DeviceInfo.
            default: ((DeviceInfo)handler).appendFields((StringSink)arg, PrintOptions.DEFAULT);
        }
    }

}
