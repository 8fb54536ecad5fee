/*
 * Turns a message into text on demand. accept receives a StringSink and, based on typeId, casts
 * target to one of the message classes and appends its fields using PrintOptions.defaults.
 * GenerateFollowLinkRequest.toString, for example, hands Renderer.render an instance with id 16.
 * typeId and target are fixed at construction and must agree, because a mismatched pair fails with
 * ClassCastException at the cast. andThen gives the standard chained consumer whatever the id.
 */
package messages;

import java.util.function.Consumer;
import presets.PrintDefaults;
import printing.PrintOptions;
import protocol.Message;
import text.StringSink;

/**
 * Appends the text form of a message to a {@link StringSink}; the type id selects the message class.
 */
public final class PrinterConsumer
implements Consumer {
    /**
     * Selects the branch in accept: each of 0 to 28 names a specific class, and any other value
     * falls to the Span branch.
     */
    public final int typeId;
    /**
     * The message to print; it must be an instance of the class that typeId selects, or accept
     * throws ClassCastException.
     */
    public final Message target;

    public PrinterConsumer(Message target, int typeId) {
        this.typeId = typeId;
        this.target = target;
    }

    /**
     * The argument must be a StringSink, or the cast throws ClassCastException. Every branch that
     * delegates passes PrintOptions.defaults, so the compact setting of those defaults decides
     * whether any fields appear.
     */
    @Override
    public final void accept(Object value) {
        PrintDefaults printDefaults = PrintOptions.defaults;
        int typeId = this.typeId;
        Message target = this.target;
        StringSink stringSink = (StringSink)value;
        // Each branch casts target and calls that class's appendFields; ids 3 and 11 build their
        // text here instead.
        switch (typeId) {
            // Ids outside 0 to 28, negative ones included, are printed as Span.
            default: {
                ((Span)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 28: {
                ((RouteLeg)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 27: {
                ((Route)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 26: {
                ((Region)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 25: {
                ((Polygon)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 24: {
                ((PointMessage)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 23: {
                ((Place)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 22: {
                ((Location)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 21: {
                ((Distance)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 20: {
                ((Circle)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 19: {
                ((Area)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 18: {
                ((Address2)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 17: {
                ((GenerateFollowLinkResponse)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 16: {
                ((GenerateFollowLinkRequest)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 15: {
                ((PaymentAccountRequest)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 14: {
                ((NearbyPlacesRequest)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 13: {
                ((TransactionalFee)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 12: {
                ((GenerateCodeRequest)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 11: {
                EnvelopeMessage envelopeMessage = (EnvelopeMessage)target;
                // A null messages list counts as zero entries, so the output is just 'Envelope:
                // {', a newline, and '}'.
                int count = envelopeMessage.messages == null ? 0 : envelopeMessage.messages.size();
                stringSink.append("Envelope: {\n");
                for (int i = 0; i < count; ++i) {
                    // Entries are numbered from startIndex: startIndex 5 with two non-request
                    // messages prints lines starting 'env#5-msg: ' and 'env#6-msg: '. The number
                    // is appended to the sink's buffer field directly.
                    stringSink.buffer.append("env#").append(envelopeMessage.startIndex + i);
                    stringSink.append(envelopeMessage.isRequest ? "-req: " : "-msg: ");
                    Message message = envelopeMessage.messages.get(i);
                    // A null entry prints '<null>' in place of its fields, and the loop goes on to
                    // the next entry.
                    if (message == null) {
                        stringSink.append("<null>");
                    } else {
                        message.appendFields(stringSink, printDefaults);
                    }
                    stringSink.append("\n");
                }
                stringSink.append("}");
                return;
            }
            case 10: {
                ((DomainSettingsResponse)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 9: {
                ((DomainSettingsRequest)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 8: {
                ((DistanceMatrixResponse)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 7: {
                ((DistanceMatrixRequest)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 6: {
                ((DirectionsResponse)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 5: {
                ((DirectionsRequest)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 4: {
                ((DeleteProfileResponse)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 3: {
                // The cast still requires a DeleteProfileRequest, but the text is always
                // 'DeleteProfileRequest{}', with no fields and no compact check.
                DeleteProfileRequest deleteProfileRequest = (DeleteProfileRequest)target;
                stringSink.append("DeleteProfileRequest{");
                stringSink.append("}");
                return;
            }
            case 2: {
                ((DeleteCardResponse)target).appendFields(stringSink, printDefaults);
                return;
            }
            case 1: {
                ((CreditCardInfo)target).appendFields(stringSink, printDefaults);
                return;
            }
            // Id 0 leaves the switch and is printed below as CreditCardError.
            case 0: 
        }
        ((CreditCardError)target).appendFields(stringSink, printDefaults);
    }

    /**
     * Every branch returns Consumer.super.andThen, so typeId makes no difference here. The
     * returned consumer runs accept and then the given consumer on the same argument. Per the
     * Consumer contract, a null consumer throws NullPointerException.
     */
    public final Consumer andThen(Consumer consumer) {
        switch (this.typeId) {
            default: {
                return Consumer.super.andThen(consumer);
            }
            case 28: {
                return Consumer.super.andThen(consumer);
            }
            case 27: {
                return Consumer.super.andThen(consumer);
            }
            case 26: {
                return Consumer.super.andThen(consumer);
            }
            case 25: {
                return Consumer.super.andThen(consumer);
            }
            case 24: {
                return Consumer.super.andThen(consumer);
            }
            case 23: {
                return Consumer.super.andThen(consumer);
            }
            case 22: {
                return Consumer.super.andThen(consumer);
            }
            case 21: {
                return Consumer.super.andThen(consumer);
            }
            case 20: {
                return Consumer.super.andThen(consumer);
            }
            case 19: {
                return Consumer.super.andThen(consumer);
            }
            case 18: {
                return Consumer.super.andThen(consumer);
            }
            case 17: {
                return Consumer.super.andThen(consumer);
            }
            case 16: {
                return Consumer.super.andThen(consumer);
            }
            case 15: {
                return Consumer.super.andThen(consumer);
            }
            case 14: {
                return Consumer.super.andThen(consumer);
            }
            case 13: {
                return Consumer.super.andThen(consumer);
            }
            case 12: {
                return Consumer.super.andThen(consumer);
            }
            case 11: {
                return Consumer.super.andThen(consumer);
            }
            case 10: {
                return Consumer.super.andThen(consumer);
            }
            case 9: {
                return Consumer.super.andThen(consumer);
            }
            case 8: {
                return Consumer.super.andThen(consumer);
            }
            case 7: {
                return Consumer.super.andThen(consumer);
            }
            case 6: {
                return Consumer.super.andThen(consumer);
            }
            case 5: {
                return Consumer.super.andThen(consumer);
            }
            case 4: {
                return Consumer.super.andThen(consumer);
            }
            case 3: {
                return Consumer.super.andThen(consumer);
            }
            case 2: {
                return Consumer.super.andThen(consumer);
            }
            case 1: {
                return Consumer.super.andThen(consumer);
            }
            case 0: 
        }
        return Consumer.super.andThen(consumer);
    }
}
