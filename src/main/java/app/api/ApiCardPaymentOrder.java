/*
 * Adds authorizedAt and an optional payment3dsUrl to the fields of PaymentOrder, using the same
 * layered pattern. writeTo() writes this type's id and calls writeFields(), which writes the
 * superclass part first and then these two fields. readField() handles numbers 12 and 16 and
 * passes the rest up. Neither field is required, so initialization depends only on the superclass.
 */
package app.api;

import java.io.IOException;

import format.MessageFormatter;
import printing.PrintOptions;
import encoding.MessageWriter;
import format.FieldPrinter;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

public final class ApiCardPaymentOrder extends PaymentOrder {

    public long authorizedAt;
    public String payment3dsUrl;

    @Override
    public void writeFields(final MessageWriter writer, final boolean writerBl, final Class<?> writerCl) throws IOException {
        // A writer class equal to this type becomes null, so the superclass writes all of its part
        // and this class adds its own fields. Any other class skips them here.
        final Class<?> cl = (writerCl != null && writerCl.equals(ApiCardPaymentOrder.class)) ? null : writerCl;
        super.writeFields(writer, writerBl, cl);
        if(cl == null) {
            {
                final long v = authorizedAt;
                // Zero is never written, so an authorizedAt of 0 and a missing field both read
                // back as 0.
                if(v != 0L) {
                    writer.writeLong(12, v);
                }
            }
            {
                final String n = payment3dsUrl;
                if(n != null) {
                    writer.writeString(16, n);
                }
            }
        }
    }
    
    @Override public final boolean isInitialized() { return super.isInitialized(); }
    
    @Override
    public void writeTo(final MessageWriter out, boolean b, Class<?> cls) throws IOException {
        // Writing as another class leaves the id and all fields to the superclass.
        if(cls != null && !cls.equals(ApiCardPaymentOrder.class)) {
            super.writeTo(out, b, cls);
        }
        else {
            out.writeId(1, ApiCardPaymentOrder.ID);
            writeFields(out, b, cls);
        }
    }
    
    @Override
    public boolean readField(final MessageReader in, ExtensionRegistry extensions, final int field) throws IOException {
        switch(field) {
        case 12: {
            authorizedAt = in.readLong();
            break;
        }
        case 16: {
            payment3dsUrl = in.readString();
            break;
        }
        default: {
            // Any number other than 12 and 16 is decided by the superclass.
            return super.readField(in, extensions, field);
        }
        }
        return true;
    }
    
    public static final int ID = 1183;
    @Override public int getId() { return ID; }
    
    @Override public final String toString() { return MessageFormatter.format(this::appendTo); }
    
    @Override
    public void appendFields(final StringSink out, final PrintOptions options) {
        out.append("ApiCardPaymentOrder{");
        if(options.isCompact()) {
            out.append("..}");
        }
        else {
            // Superclass fields print first, then these two after the separator.
            super.appendFields(out, options);
            final FieldPrinter printer = ApiUtils.startFieldsWithSeparator(out, ", ", out, options);
            printer.printValue(authorizedAt, 12, "authorizedAt");
            printer.printString(16, "payment3dsUrl", payment3dsUrl);
            out.append("}");
        }
    }
}
