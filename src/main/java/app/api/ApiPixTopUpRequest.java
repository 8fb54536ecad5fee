/*
 * A top-up request that adds no fields to TopUpRequest. Every field is written, read, checked and
 * printed by the superclass, and this class contributes only its own id, 1199, and its name in
 * printed output.
 */
package app.api;

import java.io.IOException;

import format.MessageFormatter;
import printing.PrintOptions;
import encoding.MessageWriter;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

public final class ApiPixTopUpRequest extends TopUpRequest {
    
    @Override
    public void writeFields(final MessageWriter writer, final boolean writerBl, final Class<?> writerCl) throws IOException {
        // Mapping this exact class to null lets the superclass write all of its fields; any other
        // class passes through unchanged.
        super.writeFields(writer, writerBl, (writerCl != null && writerCl.equals(ApiPixTopUpRequest.class)) ? null : writerCl);
    }

    @Override public final boolean hasRequiredFields() { return super.hasRequiredFields(); }
    
    @Override
    public void writeTo(final MessageWriter out, boolean b, Class<?> cls) throws IOException {
        // For any other target class, the superclass writes its own id and fields instead of id
        // 1199.
        if(cls != null && !cls.equals(ApiPixTopUpRequest.class)) {
            super.writeTo(out, b, cls);
        }
        else {
            out.writeId(1, ApiPixTopUpRequest.ID);
            writeFields(out, b, cls);
        }
    }

    @Override
    public boolean readField(MessageReader in, ExtensionRegistry extensions, int field) throws IOException {
        // With no fields of its own, this class sends every field number to the superclass.
        return super.readField(in, extensions, field);
    }
    
    public static final int ID = 1199;
    @Override public int getId() { return ID; }
    
    @Override public final String toString() { return MessageFormatter.format(this::appendTo); }

    @Override
    public void appendFields(StringSink out, PrintOptions options) {
        out.append("ApiPixTopUpRequest{");
        if(options.isCompact()) {
            out.append("..}");
        }
        else {
            super.appendFields(out, options);
            out.append(", ");
            out.append("}");
        }
    }
}
