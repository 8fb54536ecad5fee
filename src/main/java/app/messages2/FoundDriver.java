/*
 * Message 238 grouping a required DriverSession and Company, an optional Currency, and an optional
 * Order held as tariff. writeTo emits tags 2, 3, 5, 6 in that order after the header, mergeField
 * decodes one tag per call, and appendFields prints in the same order. isInitialized checks only
 * that the two required references are present, not whether the nested messages are themselves
 * complete.
 */
package app.messages2;

import app.api.ApiUtils;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import messages.Company;
import app.api.Currency;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import strings.Stringifier;
import text.StringSink;

public final class FoundDriver implements Message {

    public static final int MESSAGE_ID = 238;

    private static final int FIELD_NUMBER_company = 3;
    private static final int FIELD_NUMBER_currency = 5;
    private static final int FIELD_NUMBER_driverSession = 2;
    private static final int FIELD_NUMBER_tariff = 6;

    public Company company;
    /**
     * Optional; written as currency.value and read back through Currency.byValue, so a value
     * survives the round trip only if byValue maps it back to the same constant.
     */
    public Currency currency;
    public DriverSession driverSession;
    /**
     * Holds an Order message, written under tag 6 only when non-null.
     */
    public Order tariff;

    /**
     * True only when driverSession and company are both non-null.
     */
    @Override
    public boolean isInitialized() {
        if (this.driverSession != null && this.company != null) {
            return true;
        }
        return false;
    }

    /**
     * Rejects other upcast classes before writing. A null company throws after the header and
     * driverSession are already written. When writeAllFields is true, each nested message gets its
     * own class as target.
     */
    @Override
    public void writeTo(MessageWriter messageWriter, boolean writeAllFields, Class upcastTo) throws IOException {
        if (upcastTo != null && !upcastTo.equals(FoundDriver.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(FoundDriver.class, " does not extends ", upcastTo));
        }
        messageWriter.writeHeader(1, MESSAGE_ID);
        Class<?> class_ = upcastTo;
        if (upcastTo == null || upcastTo.equals(FoundDriver.class)) {
            class_ = null;
        }
        if (class_ == null) {
            if (this.driverSession == null) {
                throw new RequiredFieldException("FoundDriver", "driverSession");
            }
            messageWriter.writeMessage(FIELD_NUMBER_driverSession, writeAllFields, writeAllFields ? DriverSession.class : null, this.driverSession);
            if (this.company == null) {
                throw new RequiredFieldException("FoundDriver", "company");
            }
            messageWriter.writeMessage(FIELD_NUMBER_company, writeAllFields, writeAllFields ? Company.class : null, this.company);
            if (this.currency != null) {
                messageWriter.writeEnum(FIELD_NUMBER_currency, this.currency.value);
            }
            if (this.tariff != null) {
                messageWriter.writeMessage(FIELD_NUMBER_tariff, writeAllFields, writeAllFields ? Order.class : null, this.tariff);
            }
        }
    }

    /**
     * Tags 2, 3, 5 and 6 replace the matching field; any other number returns false.
     */
    @Override
    public boolean mergeField(MessageReader messageReader, ExtensionRegistry extensionRegistry, int n) throws IOException {
        switch (n) {
            case FIELD_NUMBER_driverSession:
                this.driverSession = (DriverSession) messageReader.readMessage(extensionRegistry);
                break;
            case FIELD_NUMBER_company:
                this.company = (Company) messageReader.readMessage(extensionRegistry);
                break;
            case FIELD_NUMBER_currency:
                // Whatever Currency.byValue returns for the number is stored here, including for
                // numbers it does not recognise.
                this.currency = Currency.byValue(messageReader.readInt());
                break;
            case FIELD_NUMBER_tariff:
                this.tariff = (Order) messageReader.readMessage(extensionRegistry);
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
     * Collapsed options print "FoundDriver{..}". Otherwise the fields print in write order, with
     * "*" on driverSession and company.
     */
    @Override
    public void appendFields(StringSink stringSink, PrintOptions printOptions) {
        stringSink.append("FoundDriver{");
        if (printOptions.isCollapsed()) {
            stringSink.append("..}");
        } else {
            FieldPrinter fieldPrinter = new FieldPrinter(stringSink, printOptions);
            fieldPrinter.printMessage(FIELD_NUMBER_driverSession, "driverSession*", this.driverSession);
            fieldPrinter.printMessage(FIELD_NUMBER_company, "company*", this.company);
            fieldPrinter.printValue(this.currency, FIELD_NUMBER_currency, "currency");
            fieldPrinter.printMessage(FIELD_NUMBER_tariff, "tariff", this.tariff);
            stringSink.append("}");
        }
    }

    @Override
    public StringSink appendUnknownFields(StringSink stringSink) {
        MessageUtil.printTo(this, stringSink);
        return stringSink;
    }

    @Override
    public void mergeFrom(MessageReader messageReader, ExtensionRegistry extensionRegistry) throws IOException {
        MessageUtil.mergeFrom(this, messageReader, extensionRegistry);
    }

    @Override
    public String toString() {
        return Stringifier.stringify(sink -> appendFields(sink, PrintOptions.DEFAULT));
    }
}
