/*
 * Holds an update to a brand merchant: an id and a name, both required, plus optional top-up
 * payment methods, per-currency gateway entries and wallet settings. It serializes under type id
 * 1185 and writes tags 2, 3, 5, 6 and 7 in that order. readField rebuilds each tag, and
 * appendFields renders the same fields as text. The two repeated fields are written as one entry
 * per element and appended back in stream order.
 */
package app.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import registry.ExtensionRegistry;
import printing.PrintOptions;
import messages.EntityId;
import format.FieldPrinter;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import strings.TextFormatter;
import text.StringSink;
import encoding.MessageWriter;

public final class ApiUpdateBrandMerchant implements Message {
    public EntityId merchantId;
    public String merchantName;
    /**
     * Raw list of PaymentMethodType2 values, each written by its value field under tag 5.
     */
    public ArrayList availableTopUpMethods;
    /**
     * Raw list of CurrencyPaymentGatewaysEntry messages, one per tag 6 entry.
     */
    public ArrayList currencyPaymentGatewaysEntries;
    public WalletSettings walletSettings;

    public ApiUpdateBrandMerchant() {
    }

    @Override
    public final boolean isInitialized() {
        // Only merchantId and merchantName are required. The lists and walletSettings may stay
        // null.
        return this.merchantId != null && this.merchantName != null;
    }

    @Override
    public final void writeTo(MessageWriter out, boolean includeClass, Class lastKnownClass) throws IOException {
        // The class is final and has nothing to hand off to, so a different lastKnownClass is an
        // error.
        if (lastKnownClass != null && !lastKnownClass.equals(ApiUpdateBrandMerchant.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(ApiUpdateBrandMerchant.class, " does not extends ", lastKnownClass));
        } else {
            out.writeInt(1, 1185);
            // Naming this class works the same as null and lets the fields be written.
            if (lastKnownClass != null && lastKnownClass.equals(ApiUpdateBrandMerchant.class)) {
                lastKnownClass = null;
            }

            if (lastKnownClass == null) {
                // merchantName is checked only after merchantId has been written, so a missing
                // name throws with tag 2 already in out.
                if (this.merchantId == null) {
                    throw new RequiredFieldException("ApiUpdateBrandMerchant", "merchantId");
                } else {
                    out.writeMessage(2, includeClass, includeClass ? EntityId.class : null, this.merchantId);
                    if (this.merchantName == null) {
                        throw new RequiredFieldException("ApiUpdateBrandMerchant", "merchantName");
                    } else {
                        out.writeString(3, this.merchantName);
                        if (this.availableTopUpMethods != null) {
                            Iterator i$ = this.availableTopUpMethods.iterator();

                            while (i$.hasNext()) {
                                Object value = i$.next();
                                // Null entries are skipped. readField stores null for an
                                // unrecognised code, so such an entry is dropped when the message
                                // is written again.
                                if (value != null) {
                                    out.writeEnum(5, ((PaymentMethodType2) value).value);
                                }
                            }
                        }

                        if (this.currencyPaymentGatewaysEntries != null) {
                            Iterator i$ = this.currencyPaymentGatewaysEntries.iterator();

                            // Each entry is cast and written as its own tag 6 message.
                            while (i$.hasNext()) {
                                CurrencyPaymentGatewaysEntry value = (CurrencyPaymentGatewaysEntry) i$.next();
                                out.writeMessage(6, includeClass, includeClass ? CurrencyPaymentGatewaysEntry.class : null, value);
                            }
                        }

                        if (this.walletSettings != null) {
                            out.writeMessage(7, includeClass, includeClass ? WalletSettings.class : null, this.walletSettings);
                        }

                    }
                }
            }
        }
    }

    @Override
    public final boolean readField(MessageReader in, ExtensionRegistry extensions, int fieldTag) throws IOException {
        PaymentMethodType2 value;
        switch(fieldTag) {
            case 2:
                this.merchantId = (EntityId)in.readMessage(extensions);
                return true;
            case 3:
                this.merchantName = in.readString();
                return true;
            // Tag 4 is not claimed here, and neither is any unlisted tag. Returning false reports
            // the tag as not handled.
            case 4:
            default:
                return false;
            case 5:
                // The list is created before the code is read, so even an unrecognised code leaves
                // a list in place.
                if (this.availableTopUpMethods == null) {
                    this.availableTopUpMethods = new ArrayList();
                }

                value = null;
                // Codes 0 to 6 map to the payment method constants. Any other code, for example 9,
                // leaves value null, and that null is still appended.
                switch(in.readInt()) {
                    case 0:
                        value = PaymentMethodType2.BY_COUPON;
                        break;
                    case 1:
                        value = PaymentMethodType2.BY_CARD;
                        break;
                    case 2:
                        value = PaymentMethodType2.BY_NATIVE_APPLE_PAY;
                        break;
                    case 3:
                        value = PaymentMethodType2.BY_PIX;
                        break;
                    case 4:
                        value = PaymentMethodType2.BY_GOPAY;
                        break;
                    case 5:
                        value = PaymentMethodType2.BY_MTN;
                        break;
                    case 6:
                        value = PaymentMethodType2.BY_STRIPE_APPLE_PAY;
                }

                this.availableTopUpMethods.add(value);
                return true;
            case 6:
                if (this.currencyPaymentGatewaysEntries == null) {
                    this.currencyPaymentGatewaysEntries = new ArrayList();
                }

                this.currencyPaymentGatewaysEntries.add((CurrencyPaymentGatewaysEntry)in.readMessage(extensions));
                return true;
            case 7:
                this.walletSettings = (WalletSettings) in.readMessage(extensions);
                return true;
        }
    }

    @Override
    public final int getId() {
        return 1185;
    }

    @Override
    public final void appendFields(StringSink sb, PrintOptions options) {
        sb.append("ApiUpdateBrandMerchant{");
        if (options.isTruncated()) {
            sb.append("..}");
        } else {
            FieldPrinter fieldPrinter = new FieldPrinter(sb, options);
            fieldPrinter.printMessage(2, "merchantId*", this.merchantId);
            fieldPrinter.printString(3, "merchantName*", this.merchantName);
            // Starred labels mark the two fields that writeTo requires.
            fieldPrinter.printEnumList(5, "availableTopUpMethods", this.availableTopUpMethods);
            fieldPrinter.printMessageList(6, "currencyPaymentGatewaysEntries", this.currencyPaymentGatewaysEntries);
            fieldPrinter.printMessage(7, "walletSettings", this.walletSettings);
            sb.append("}");
        }

    }

    @Override
    public final StringSink encodeUnknownFields(StringSink sb) {
        MessageUtil.encodeUnknownFields(this, sb);
        return sb;
    }

    @Override
    public final void mergeFrom(MessageReader reader, ExtensionRegistry extensionRegistry) throws IOException {
        MessageUtil.mergeFrom(this, reader, extensionRegistry);
    }

    @Override
    public final String toString() {
        MessagePrinter printer = new MessagePrinter(this, 20);
        // reading the field makes sure MessageUtil is initialized
        int mode = MessageUtil.mode;
        return TextFormatter.format(printer);
    }
}
