/*
 * Adapter that, used as a Consumer, prints a message's fields into a StringSink. The constructor
 * stores the message and an index, and accept casts the message to the class that index selects,
 * then calls its appendFields with PrintOptions.DEFAULT. Callers such as
 * CardPaymentResponseData.toString pass themselves with their own index (18) and hand the consumer
 * to BaseLogger.buildMessage, which supplies the sink. The index and the message's class must
 * agree, or the cast in accept throws ClassCastException.
 */
package messages;

import java.util.function.Consumer;
import printing.PrintOptions;
import protocol.Message;
import text.StringSink;

/**
 * Implements the raw Consumer, so accept takes Object and relies on the caller passing a
 * StringSink; any other argument fails on the cast.
 */
public final class MessageConsumer implements Consumer {
    /**
     * Fixed at construction and selects the cast target in accept. Values 0 to 28 name specific
     * classes; any other value falls to the default branch.
     */
    public final int index;
    public final Message delegate;

    public MessageConsumer(Message message, int index){
        this.index = index;
        this.delegate = message;
    }

    @Override
    public final void accept(Object value) {
        // Every branch prints with the default options, so any options the caller holds are
        // ignored and compactness is decided by PrintOptions.DEFAULT alone.
        PrintOptions options = PrintOptions.DEFAULT;
        // Example: index 18 with a CardPaymentResponseData delegate reaches case 18 and appends
        // CardPaymentResponseData{...} to the sink. The same index with another class throws
        // ClassCastException.
        switch(index) {
            case 0:
                ((ApplePayAccountRequestData)delegate).appendFields((StringSink)value, options);
                    break;
            case 1:
                ((ApplePayAccountResponseData)delegate).appendFields((StringSink)value, options);
                    break;
            case 2:
                ((ApplePayPaymentRequestData)delegate).appendFields((StringSink)value, options);
                    break;
            case 3:
                ((ApplePayPaymentResponseData)delegate).appendFields((StringSink)value, options);
                    break;
            case 4:
                ((PaymentExtensionData)delegate).appendFields((StringSink)value, options);
                    break;
            case 5:
                ((AuthFailedResponse)delegate).appendFields((StringSink)value, options);
                    break;
            case 6:
                ((AuthInitiateRequest)delegate).appendFields((StringSink)value, options);
                    break;
            case 7:
                ((AuthInitiateResponse)delegate).appendFields((StringSink)value, options);
                    break;
            case 8:
                ((AuthPasswordCompleteRequest)delegate).appendFields((StringSink)value, options);
                    break;
            case 9:
                ((AuthResetPasswordRequest)delegate).appendFields((StringSink)value, options);
                    break;
            case 10:
                ((AuthenticationPasswordResponse)delegate).appendFields((StringSink)value, options);
                    break;
            case 11:
                ((AutocompleteHint)delegate).appendFields((StringSink)value, options);
                    break;
            case 12:
                ((AutocompleteRequest)delegate).appendFields((StringSink)value, options);
                    break;
            case 13:
                ((AutocompleteResponse)delegate).appendFields((StringSink)value, options);
                    break;
            case 14:
                ((BlockAccountsRequest)delegate).appendFields((StringSink)value, options);
                    break;
            case 15:
                ((CardAccountRequestData)delegate).appendFields((StringSink)value, options);
                    break;
            case 16:
                ((CardAccountResponseData)delegate).appendFields((StringSink)value, options);
                    break;
            case 17:
                ((CardPaymentRequestData)delegate).appendFields((StringSink)value, options);
                    break;
            case 18:
                ((CardPaymentResponseData)delegate).appendFields((StringSink)value, options);
                    break;
            case 19:
                ((ChangeAccountIdentityRequest)delegate).appendFields((StringSink)value, options);
                    break;
            case 20:
                ((ChangeAccountPassword)delegate).appendFields((StringSink)value, options);
                    break;
            case 21:
                ((ChangeAccountPasswordCompleteRequest)delegate).appendFields((StringSink)value, options);
                    break;
            case 22:
                ((ChatUnSubscribeRequest)delegate).appendFields((StringSink)value, options);
                    break;
            case 23:
                ((Conflict)delegate).appendFields((StringSink)value, options);
                    break;
            case 24:
                ((AddAppFeedbackRequest)delegate).appendFields((StringSink)value, options);
                    break;
            case 25:
                ((GeoSpan)delegate).appendFields((StringSink)value, options);
                    break;
            case 26:
                ((ProfileInfo)delegate).appendFields((StringSink)value, options);
                    break;
            case 27:
                ((ProfileList)delegate).appendFields((StringSink)value, options);
                    break;
            case 28:
                ((Company)delegate).appendFields((StringSink)value, options);
                    break;
            // Any index outside 0 to 28, including a negative one, casts to ToStringFactory, so it
            // works only if the delegate is of that type.
            default:
                ((ToStringFactory)delegate).appendFields((StringSink)value, options);
        }

    }
}
