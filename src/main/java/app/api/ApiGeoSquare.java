/*
 * Holds a geographic square as a point plus a span, both required nested messages. write() checks
 * that it is asked to write exactly this type, then writes the id, point as field 1 and span as
 * field 2. readField() reads both back through the registry, and isInitialized() is true only when
 * both are set.
 */
package app.api;

import java.io.IOException;

import format.MessageFormatter;
import printing.PrintOptions;
import encoding.MessageWriter;
import format.FieldPrinter;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;

public final class ApiGeoSquare implements Message {
    
    public GeoPoint point;
    public ApiGeoSpan span;
    
    @Override
    public boolean isInitialized() {
        return true && point != null && span != null;
    }
    
    @Override
    public void write(MessageWriter out, boolean b, Class<?> cls) throws IOException {
        // Any target class other than null or this one throws before output starts.
        if(cls != null && !cls.equals(ApiGeoSquare.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(ApiGeoSquare.class, " does not extends ", cls));
        }
        out.writeId(1, ApiGeoSquare.ID);
        
        cls = cls == null || cls.equals(ApiGeoSquare.class) ? null : cls;
        
        if(cls == null) {
            if(this.point == null) {
                throw new RequiredFieldException("ApiGeoSquare", "point");
            }
            // With b true, the declared class is passed along with each nested value; with b
            // false, null is passed.
            out.writeMessage(1, b, b ? GeoPoint.class : null, this.point);
            // point is already written when this throws, so out then holds the id and point but no
            // span.
            if(this.span == null) {
                throw new RequiredFieldException("ApiGeoSquare", "span");
            }
            out.writeMessage(2, b, b ? ApiGeoSpan.class : null, this.span);
        }
        
    }

    @Override
    public boolean readField(MessageReader in, ExtensionRegistry extensions, int field) throws IOException {
        switch(field) {
        case 1: {
            this.point = (GeoPoint)in.readMessage(extensions);
            break;
        }
        case 2: {
            // The cast throws ClassCastException if the registry yields a message of another type
            // for field 2.
            this.span = (ApiGeoSpan)in.readMessage(extensions);
            break;
        }
        default: {
            // Other field numbers are reported as not handled.
            return false;
        }
        }
        return true;
    }
    
    public static final int ID = 1244;
    @Override public int getId() { return ID; }
    
    @Override public final String toString() { return MessageFormatter.format(this::appendTo); }
    @Override public final StringSink appendTo(StringSink buffer) { MessageUtil.appendTo(this, buffer); return buffer; }

    @Override
    public void appendFields(StringSink out, PrintOptions options) {
        out.append("ApiGeoSquare{");
        if(options.isCompact()) {
            out.append("..}");
        }
        else {
            final FieldPrinter printer = new FieldPrinter(out, options);
            printer.printMessage(1, "point*", point);
            printer.printMessage(2, "span*", span);
            out.append("}");
        }
    }
    
    @Override public void mergeFrom(MessageReader in, ExtensionRegistry extensions) throws IOException { MessageUtil.mergeFrom(this, in, extensions); }
}
