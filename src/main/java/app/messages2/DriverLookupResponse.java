/*
 * Carries a list of looked-up drivers as message 413, held in one repeated tag 2 with no required
 * fields. Reading appends one driver per tag, and writing emits the id and then each driver in
 * list order.
 */
package app.messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import printing.PrintOptions;
import format.FieldPrinter;
import text.StringSink;

public final class DriverLookupResponse implements Message {
    public ArrayList<LookedUpDriver> drivers;

    @Override // protocol.Message
    public final boolean readField(MessageReader mr, ExtensionRegistry er, int tag) throws IOException {
        // Tag 2 is the only tag this message accepts; every other tag returns false unread.
        if (tag != 2) {
            return false;
        }
        // An empty response leaves drivers null, not an empty list, so callers must handle null.
        if (this.drivers == null) {
            this.drivers = new ArrayList<>();
        }
        this.drivers.add((LookedUpDriver) mr.readMessage(er));
        return true;
    }

    @Override // protocol.Message
    public final int getId() {
        return 413;
    }

    @Override // protocol.Message
    public final void write(MessageWriter miw, boolean up, Class requiredSuperClass) throws IOException {
        if (requiredSuperClass != null && !requiredSuperClass.equals(DriverLookupResponse.class)) {
            // Any class other than this one is rejected before anything is written.
            throw new RuntimeException(ApiUtils.mismatchMessage(DriverLookupResponse.class, " does not extends ", requiredSuperClass));
        }
        miw.writeInt(1, 413);
        // Past the check above, requiredSuperClass is either null or this class. The ternary
        // therefore always yields null, and drivers are written whenever the list exists.
        if (((requiredSuperClass == null || !requiredSuperClass.equals(DriverLookupResponse.class)) ? requiredSuperClass : null) == null && this.drivers != null) {
            Iterator<LookedUpDriver> it = this.drivers.iterator();
            while (it.hasNext()) {
                LookedUpDriver driver = it.next();
                miw.writeMessage(2, up, up ? LookedUpDriver.class : null, driver);
            }
        }
    }

    @Override // protocol.Message
    public final boolean hasRequiredFields() {
        // There are no required fields, so this is always true, even when drivers is null.
        return true;
    }

    @Override // protocol.Message
    public final void print(StringSink out, PrintOptions options) {
        out.append("DriverLookupResponse{");
        String end;
        if (options.isDepthExceeded()) {
            end = "..}";
        } else {
            // printList receives the list even when it is null.
            new FieldPrinter(out, options).printList(2, "drivers", this.drivers);
            end = "}";
        }
        out.append(end);
    }

    @Override
    public final String toString() {
        DriverLookupToString toStringTask = new DriverLookupToString(this, 18);
        // reads MessageUtil's static state before formatting
        int initFlag = MessageUtil.initFlag;
        return BaseLogger.buildMessage(toStringTask);
    }

    @Override // protocol.Message
    public final StringSink printTo(StringSink str) {
        MessageUtil.print(this, str);
        return str;
    }

    @Override // protocol.Message
    public final void readFrom(MessageReader mr, ExtensionRegistry er) throws IOException {
        MessageUtil.read(this, mr, er);
    }
}
