/*
 * Holds brand-level app settings as message 262 and moves them between object fields, the
 * MessageWriter/MessageReader wire form and a printable text form. writeTo emits a header and then
 * each field under its tag number. mergeField decodes one tag per call and reports whether it knew
 * the tag. appendFields prints through FieldPrinter. Four fields are required: creditCardSignUp,
 * serviceSpace, confirmBookingShowETA and confirmBookingShowCostEstimation; isInitialized checks
 * them and writeTo throws RequiredFieldException when one is missing, while mode is neither
 * written, read nor printed.
 */
package app.messages2;

import app.api.ApiUtils;
import config.BrandMode;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import messages.EntityId;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import strings.Stringifier;
import text.StringSink;

public final class BrandConfig implements Message {

    /**
     * Shared by the header that writeTo emits and by getId.
     */
    public static final int MESSAGE_ID = 262;

    /**
     * The same numbers tag the fields in writeTo and mergeField and are handed to FieldPrinter in
     * appendFields. Their numeric order is not the write order (2, 3, 4, 10, 11, 12, 13, then 20
     * to 25). If a number changes, mergeField returns false for data tagged with the previous
     * number.
     */
    private static final int FIELD_NUMBER_confirm_booking_show_cost_estimation = 11;
    private static final int FIELD_NUMBER_confirm_booking_show_e_t_a = 10;
    private static final int FIELD_NUMBER_confirm_booking_show_toll_road = 12;
    private static final int FIELD_NUMBER_credit_card_sign_up = 2;
    private static final int FIELD_NUMBER_default_payment_gateway_id = 3;
    private static final int FIELD_NUMBER_only_pre_orders_mode = 13;
    private static final int FIELD_NUMBER_service_space = 4;
    private static final int FIELD_NUMBER_share_driver_app_name = 23;
    private static final int FIELD_NUMBER_share_driver_link = 22;
    private static final int FIELD_NUMBER_share_passenger_app_name = 21;
    private static final int FIELD_NUMBER_share_passenger_link = 20;
    private static final int FIELD_NUMBER_become_driver_link = 24;
    private static final int FIELD_NUMBER_become_driver_link_enabled = 25;

    /**
     * Boxed so that null can mean "not received". Because the field is required, null makes
     * isInitialized false and makes writeTo throw.
     */
    public Boolean confirmBookingShowCostEstimation;

    /**
     * Required and boxed for the same reason; writeTo unboxes it only after its null check.
     */
    public Boolean confirmBookingShowETA;

    /**
     * Primitive, so false and absent look alike. writeTo skips the field when it is false, and
     * mergeField only assigns tags it actually sees, so merging data without tag 12 leaves an
     * earlier true in place.
     */
    public boolean confirmBookingShowTollRoad;

    /**
     * Required; mergeField turns codes 1, 2 and 3 into HIDDEN, OPTIONAL and REQUIRED and any other
     * code into null.
     */
    public ConfigRequirement creditCardSignUp;

    /**
     * Optional nested id, written only when non-null.
     */
    public EntityId defaultPaymentGatewayId;

    /**
     * Like confirmBookingShowTollRoad, it is sent only when true.
     */
    public boolean onlyPreOrdersMode;

    /**
     * Required; decoded through ServiceSpaceType.forNumber and written as its code.
     */
    public ServiceSpaceType serviceSpace;

    /**
     * The four share strings and becomeDriverLink are optional. writeTo only tests them for null,
     * so an empty string is still written.
     */
    public String shareDriverAppName;
    public String shareDriverLink;
    public String sharePassengerAppName;
    public String sharePassengerLink;
    public String becomeDriverLink;
    /**
     * Sent only when true.
     */
    public boolean becomeDriverLinkEnabled;
    /** The build the app runs as; not a field of the message. */
    public BrandMode mode;

    /**
     * True only when all four required fields are non-null, which is the same set writeTo checks;
     * optional fields never change the result.
     */
    @Override
    public boolean isInitialized() {
        return this.creditCardSignUp != null
                && this.serviceSpace != null
                && this.confirmBookingShowETA != null
                && this.confirmBookingShowCostEstimation != null;
    }

    /**
     * Any upcastTo other than null or BrandConfig.class throws before anything is written. A
     * missing required field throws partway through, after the header and every earlier field have
     * already gone to messageWriter. For example, a null serviceSpace throws after tag 2 and, if
     * it is set, tag 3.
     */
    @Override
    public void writeTo(MessageWriter messageWriter, boolean writeAllFields, Class upcastTo) throws IOException {
        if (upcastTo != null && !upcastTo.equals(BrandConfig.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(BrandConfig.class, " does not extends ", upcastTo));
        }
        messageWriter.writeHeader(1, MESSAGE_ID);
        // Past the check above, upcastTo can only be null or this class, so it always ends up null
        // and the field block always runs.
        if (upcastTo == null || upcastTo.equals(BrandConfig.class)) {
            upcastTo = null;
        }
        if (upcastTo == null) {
            if (this.creditCardSignUp == null) {
                throw new RequiredFieldException("BrandConfig", "creditCardSignUp");
            }
            messageWriter.writeEnum(FIELD_NUMBER_credit_card_sign_up, this.creditCardSignUp.code);
            if (this.defaultPaymentGatewayId != null) {
                // When writeAllFields is true the nested id gets EntityId.class as its target
                // class; otherwise it gets null.
                messageWriter.writeMessage(FIELD_NUMBER_default_payment_gateway_id, writeAllFields, writeAllFields ? EntityId.class : null, this.defaultPaymentGatewayId);
            }
            if (this.serviceSpace == null) {
                throw new RequiredFieldException("BrandConfig", "serviceSpace");
            }
            messageWriter.writeEnum(FIELD_NUMBER_service_space, this.serviceSpace.code);
            if (this.confirmBookingShowETA == null) {
                throw new RequiredFieldException("BrandConfig", "confirmBookingShowETA");
            }
            messageWriter.writeBool(FIELD_NUMBER_confirm_booking_show_e_t_a , this.confirmBookingShowETA);
            if (this.confirmBookingShowCostEstimation == null) {
                throw new RequiredFieldException("BrandConfig", "confirmBookingShowCostEstimation");
            }
            messageWriter.writeBool(FIELD_NUMBER_confirm_booking_show_cost_estimation, this.confirmBookingShowCostEstimation);
            // Omitted when false, so a reader keeps whatever value it already has for tag 12.
            if(this.confirmBookingShowTollRoad) {
                messageWriter.writeBool(FIELD_NUMBER_confirm_booking_show_toll_road, this.confirmBookingShowTollRoad);
            }
            if (this.onlyPreOrdersMode) {
                messageWriter.writeBool(FIELD_NUMBER_only_pre_orders_mode, this.onlyPreOrdersMode);
            }
            if(this.sharePassengerLink != null){
                messageWriter.writeString(FIELD_NUMBER_share_passenger_link, this.sharePassengerLink);
            }
            if(this.sharePassengerAppName != null){
                messageWriter.writeString(FIELD_NUMBER_share_passenger_app_name, this.sharePassengerAppName);
            }
            if(this.shareDriverLink != null){
                messageWriter.writeString(FIELD_NUMBER_share_driver_link, this.shareDriverLink);
            }
            if(this.shareDriverAppName != null){
                messageWriter.writeString(FIELD_NUMBER_share_driver_app_name, this.shareDriverAppName);
            }

            if(this.becomeDriverLink != null){
                messageWriter.writeString(FIELD_NUMBER_become_driver_link, this.becomeDriverLink);
            }

            if(this.becomeDriverLinkEnabled) {
                messageWriter.writeBool(FIELD_NUMBER_become_driver_link_enabled, this.becomeDriverLinkEnabled);
            }
        }
    }

    /**
     * Each known tag overwrites its field, so a repeated tag keeps the last value, and the method
     * returns true. An unknown number returns false without reading anything, which leaves that
     * field to the caller.
     */
    @Override
    public boolean mergeField(MessageReader messageReader, ExtensionRegistry extensionRegistry, int fieldId) throws IOException {
        switch (fieldId) {
            case FIELD_NUMBER_credit_card_sign_up:
                int num = messageReader.readInt();
                // Example: 2 gives OPTIONAL. 7 gives null, which also wipes a value set earlier
                // and makes isInitialized false.
                switch (num) {
                    case 1:
                        this.creditCardSignUp  = ConfigRequirement.HIDDEN;
                        break;
                    case 2:
                        this.creditCardSignUp  = ConfigRequirement.OPTIONAL;
                        break;
                    case 3:
                        this.creditCardSignUp  = ConfigRequirement.REQUIRED;
                        break;
                    default:
                        this.creditCardSignUp  = null;
                        break;
                }
                break;
            case FIELD_NUMBER_default_payment_gateway_id:
                // The cast throws ClassCastException if the nested message that was read is not an
                // EntityId.
                this.defaultPaymentGatewayId = (EntityId) messageReader.readMessage(extensionRegistry);
                break;
            case FIELD_NUMBER_service_space:
                this.serviceSpace = ServiceSpaceType.forNumber(messageReader.readInt());
                break;
            case FIELD_NUMBER_confirm_booking_show_e_t_a:
                this.confirmBookingShowETA = messageReader.readBool();
                break;
            case FIELD_NUMBER_confirm_booking_show_cost_estimation:
                this.confirmBookingShowCostEstimation = messageReader.readBool();
                break;
            case FIELD_NUMBER_confirm_booking_show_toll_road:
                this.confirmBookingShowTollRoad = messageReader.readBool();
                break;
            case FIELD_NUMBER_only_pre_orders_mode:
                this.onlyPreOrdersMode = messageReader.readBool();
                break;
            case FIELD_NUMBER_share_passenger_link:
                this.sharePassengerLink = messageReader.readString();
                break;
            case FIELD_NUMBER_share_passenger_app_name:
                this.sharePassengerAppName = messageReader.readString();
                break;
            case FIELD_NUMBER_share_driver_link:
                this.shareDriverLink = messageReader.readString();
                break;
            case FIELD_NUMBER_share_driver_app_name:
                this.shareDriverAppName = messageReader.readString();
                break;
            case FIELD_NUMBER_become_driver_link:
                this.becomeDriverLink = messageReader.readString();
                break;
            case FIELD_NUMBER_become_driver_link_enabled:
                this.becomeDriverLinkEnabled = messageReader.readBool();
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return MESSAGE_ID;
    }

    /**
     * Collapsed options print just "BrandConfig{..}". Otherwise one FieldPrinter prints every
     * field in write order and receives each field number, so per-field options can apply; a
     * trailing "*" marks the four required names.
     */
    @Override
    public void appendFields(StringSink stringSink, PrintOptions printOptions) {
        stringSink.append("BrandConfig{");
        if (printOptions.isCollapsed()) {
            stringSink.append("..}");
        } else {
            FieldPrinter fieldPrinter = new FieldPrinter(stringSink, printOptions);
            fieldPrinter.printValue(this.creditCardSignUp, FIELD_NUMBER_credit_card_sign_up, "creditCardSignUp*");
            fieldPrinter.printMessage(FIELD_NUMBER_default_payment_gateway_id, "defaultPaymentGatewayId", this.defaultPaymentGatewayId);
            fieldPrinter.printValue(this.serviceSpace, FIELD_NUMBER_service_space, "serviceSpace*");
            fieldPrinter.printValue(this.confirmBookingShowETA, FIELD_NUMBER_confirm_booking_show_e_t_a, "confirmBookingShowETA*");
            fieldPrinter.printValue(this.confirmBookingShowCostEstimation, FIELD_NUMBER_confirm_booking_show_cost_estimation, "confirmBookingShowCostEstimation*");
            fieldPrinter.printValue(this.confirmBookingShowTollRoad, FIELD_NUMBER_confirm_booking_show_toll_road, "confirmBookingShowTollRoad");
            fieldPrinter.printValue(this.onlyPreOrdersMode, FIELD_NUMBER_only_pre_orders_mode, "onlyPreOrdersMode");
            fieldPrinter.printString(FIELD_NUMBER_share_passenger_link, "sharePassengerLink", this.sharePassengerLink);
            fieldPrinter.printString(FIELD_NUMBER_share_passenger_app_name, "sharePassengerAppName", this.sharePassengerAppName);
            fieldPrinter.printString(FIELD_NUMBER_share_driver_link, "shareDriverLink", this.shareDriverLink);
            fieldPrinter.printString(FIELD_NUMBER_share_driver_app_name, "shareDriverAppName", this.shareDriverAppName);

            fieldPrinter.printString(FIELD_NUMBER_become_driver_link, "becomeDriverLink", this.becomeDriverLink);
            fieldPrinter.printValue(this.becomeDriverLinkEnabled, FIELD_NUMBER_become_driver_link_enabled, "becomeDriverLinkEnabled");

            // Closes only the expanded form, because the collapsed branch already wrote its own
            // "}".
            stringSink.append("}");
        }
    }

    /**
     * Hands this message to MessageUtil.printTo and returns the same sink so calls can be chained.
     */
    @Override
    public StringSink appendUnknownFields(StringSink stringSink) {
        MessageUtil.printTo(this, stringSink);
        return stringSink;
    }

    /**
     * Delegates the whole read to MessageUtil.mergeFrom, passing this message and the extension
     * registry.
     */
    @Override
    public void mergeFrom(MessageReader messageReader, ExtensionRegistry extensionRegistry) throws IOException {
        MessageUtil.mergeFrom(this, messageReader, extensionRegistry);
    }

    /**
     * Renders with PrintOptions.DEFAULT, so whether the output is collapsed follows that default.
     */
    @Override
    public String toString() {
        return Stringifier.stringify(sink -> appendFields(sink, PrintOptions.DEFAULT));
    }
}
