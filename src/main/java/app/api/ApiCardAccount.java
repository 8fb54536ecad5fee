/*
 * Holds a card-type payment account on top of the fields kept by ApiPaymentAccount, and writes,
 * reads and prints them. writeTo() writes this type's id and hands off to writeFields(), which
 * lets the superclass write its part first and then adds the card fields under their own numbers.
 * readField() handles the numbers this class knows and passes every other number to the
 * superclass, so one reader loop fills both levels. Only isDefault must be set. The other card
 * fields are skipped on write when they are null or, for cvvRequired, false.
 */
package app.api;

import java.io.IOException;

import format.MessageFormatter;
import printing.PrintOptions;
import encoding.MessageWriter;
import format.FieldPrinter;
import protocol.MessageReader;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;

public final class ApiCardAccount extends ApiPaymentAccount {

    /**
     * Boxed, so that "not set" (null) can be told apart from false; both isInitialized and
     * writeFields require it to be non-null.
     */
    public Boolean isDefault;
    public String displayName;
    public String formattedName;
    /**
     * Written as its numeric code and mapped back to a brand by the switch in readField.
     */
    public CardBrand type;
    public boolean cvvRequired;
    public String holderName;
    public String expireYear;
    public String expireMonth;
    public String card3dsUrl;
    public String encrypted3dsPageBody;

    @Override
    public void writeFields(final MessageWriter writer, final boolean writerBl, final Class<?> writerCl) throws IOException {
        // A writer class naming exactly this type counts as no restriction. Any other class is
        // passed to the superclass unchanged, and the card fields below are then skipped.
        final Class<?> cl = (writerCl != null && writerCl.equals(ApiCardAccount.class)) ? null : writerCl;
        super.writeFields(writer, writerBl, cl);
        if(cl == null) {
            {
                final Boolean n = isDefault;
                if(n == null) {
                    throw new RequiredFieldException("ApiCardAccount", "isDefault");
                }
                writer.writeBool(6, n);
            }
            {
                final String n = displayName;
                if(n != null) {
                    writer.writeString(11, n);
                }
            }
            {
                final String n = formattedName;
                if(n != null) {
                    writer.writeString(12, n);
                }
            }
            {
                final CardBrand n = type;
                if(n != null) {
                    // The code written here must match the case that maps it back in readField, or
                    // the brand reads back as a different value or as null.
                    final int v = n.code;
                    writer.writeEnum(14, v);
                }
            }
            {
                final boolean v = cvvRequired;
                // False is never written, so a false value and a missing field both read back as
                // the field default, false.
                if(v) {
                    writer.writeBool(15, v);
                }
            }
            {
                final String n = holderName;
                if(n != null) {
                    writer.writeString(16, n);
                }
            }
            {
                final String n = expireYear;
                if(n != null) {
                    writer.writeString(17, n);
                }
            }
            {
                final String n = expireMonth;
                if(n != null) {
                    writer.writeString(18, n);
                }
            }
            {
                final String n = card3dsUrl;
                if(n != null) {
                    writer.writeString(19, n);
                }
            }
            {
                final String n = encrypted3dsPageBody;
                if(n != null) {
                    writer.writeString(21, n);
                }
            }
        }
    }
    
    /**
     * Both the superclass check and isDefault must pass, since isDefault is the one card field
     * whose absence makes writeFields throw.
     */
    @Override public final boolean isInitialized() { return super.isInitialized() && isDefault != null; }
    
    @Override
    public void writeTo(final MessageWriter out, boolean b, Class<?> cls) throws IOException {
        // When asked to write as some other class, this object writes nothing of its own, not even
        // its id, and lets the superclass handle it.
        if(cls != null && !cls.equals(ApiCardAccount.class)) {
            super.writeTo(out, b, cls);
        }
        else {
            out.writeId(1, ApiCardAccount.ID);
            writeFields(out, b, cls);
        }
    }
    
    @Override
    public boolean readField(final MessageReader in, ExtensionRegistry extensions, final int field) throws IOException {
        switch(field) {
        case 6: {
            isDefault = in.readBool();
            break;
        }
        case 11: {
            displayName = in.readString();
            break;
        }
        case 12: {
            formattedName = in.readString();
            break;
        }
        case 14: {
            // wire code to card brand; unknown codes give null
            CardBrand brand;
            switch(in.readEnum()) {
            case 1: {
                brand = CardBrand.VISA;
                break;
            }
            case 2: {
                brand = CardBrand.MASTER_CARD;
                break;
            }
            case 3: {
                brand = CardBrand.AMERICAN_EXPRESS;
                break;
            }
            case 4: {
                brand = CardBrand.DISCOVER;
                break;
            }
            case 5: {
                brand = CardBrand.JCB;
                break;
            }
            case 6: {
                brand = CardBrand.CARTE_BLANCHE;
                break;
            }
            // No case covers code 7, so that code falls to default and yields null.
            case 8: {
                brand = CardBrand.DINERS_CLUB_INTERNATIONAL;
                break;
            }
            case 9: {
                brand = CardBrand.LASER;
                break;
            }
            case 10: {
                brand = CardBrand.MAESTRO;
                break;
            }
            case 11: {
                brand = CardBrand.SOLO;
                break;
            }
            case 12: {
                brand = CardBrand.SWITCH;
                break;
            }
            case 13: {
                brand = CardBrand.UNKNOWN;
                break;
            }
            case 14: {
                brand = CardBrand.BELKART;
                break;
            }
            case 15: {
                brand = CardBrand.UATP;
                break;
            }
            case 16: {
                brand = CardBrand.RUPAY;
                break;
            }
            case 17: {
                brand = CardBrand.UNIONPAY;
                break;
            }
            case 18: {
                brand = CardBrand.ELO;
                break;
            }
            case 19: {
                brand = CardBrand.CABAL;
                break;
            }
            case 20: {
                brand = CardBrand.MADA;
                break;
            }
            case 21: {
                brand = CardBrand.HIPERCARD;
                break;
            }
            case 22: {
                brand = CardBrand.CODENSA;
                break;
            }
            default: {
                brand = null;
                break;
            }
            }
            // Assigned even when null, so an unknown code clears any brand read earlier into this
            // object.
            type = brand;
            break;
        }
        case 15: {
            cvvRequired = in.readBool();
            break;
        }
        case 16: {
            holderName = in.readString();
            break;
        }
        case 17: {
            expireYear = in.readString();
            break;
        }
        case 18: {
            expireMonth = in.readString();
            break;
        }
        case 19: {
            card3dsUrl = in.readString();
            break;
        }
        case 21: {
            encrypted3dsPageBody = in.readString();
            break;
        }
        default: {
            // Every number not listed above goes to the superclass, and its answer is returned as
            // this method's result.
            return super.readField(in, extensions, field);
        }
        }
        return true;
    }
    
    public static final int ID = 1178;
    @Override public int getId() { return ID; }
    
    @Override public final String toString() { return MessageFormatter.format(this::appendTo); }
    
    @Override
    public void appendFields(final StringSink out, final PrintOptions options) {
        out.append("ApiCardAccount{");
        if(options.isCompact()) {
            out.append("..}");
        }
        else {
            // The superclass fields print first, inside this class's opening brace, and the card
            // fields follow after the separator.
            super.appendFields(out, options);
            
            final FieldPrinter printer = ApiUtils.startFieldsWithSeparator(out, ", ", out, options);
            printer.printValue(isDefault, 6, "isDefault*");
            printer.printString(11, "displayName", displayName);
            printer.printString(12, "formattedName", formattedName);
            printer.printValue(type, 14, "type");
            printer.printValue(cvvRequired, 15, "cvvRequired");
            printer.printString(16, "holderName", holderName);
            printer.printString(17, "expireYear", expireYear);
            printer.printString(18, "expireMonth", expireMonth);
            printer.printString(19, "card3dsUrl", card3dsUrl);
            printer.printString(21, "encrypted3dsPageBody", encrypted3dsPageBody);
            out.append("}");
        }
    }
}
