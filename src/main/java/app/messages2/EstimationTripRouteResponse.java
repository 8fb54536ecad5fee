/*
 * Message with id 296 holding one optional route. writeTo emits the id and, when a route is set,
 * the route as nested field 2. readField fills the route back from field 2, and describeTo prints
 * it. readFrom, appendTo and toString delegate to the shared message helpers.
 */
package app.messages2;

import format.FieldPrinter;
import helpers.MessageHelpers;
import messages.Route;
import encoding.MessageWriter;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import strings.MessageStrings;
import text.StringSink;
import java.io.IOException;

public final class EstimationTripRouteResponse implements Message {
    public Route route;

    @Override
    public final boolean isValid() {
        // The route is optional, so every instance is valid, including an empty one.
        return true;
    }

    @Override
    public final void writeTo(MessageWriter writer, boolean withId, Class endType) throws IOException {
        // Only a null end type or this class is accepted; any other throws before the id is
        // written.
        if (endType != null && !endType.equals(EstimationTripRouteResponse.class)) {
            throw new RuntimeException(MessageHelpers.mismatchMessage(EstimationTripRouteResponse.class, " does not extends ", endType));
        }
        writer.writeInt(1, 296);
        if (endType != null && endType.equals(EstimationTripRouteResponse.class)) {
            endType = null;  // this class as end type counts as none
        }
        if (endType == null) {
            // A null route writes nothing after the id, and reading such a message leaves route
            // null.
            if (this.route != null) {
                writer.writeMessage(2, withId, withId ? Route.class : null, this.route);
            }
        }
    }

    @Override
    public final boolean readField(MessageReader reader, ExtensionRegistry registry, int fieldNum) throws IOException {
        switch (fieldNum) {
            case 2:
                this.route = (Route)reader.readMessage(registry);
                break;
            default:
                // Any number other than 2 returns false and is left to the caller.
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return 296;
    }

    @Override
    public final void describeTo(StringSink sb, PrintOptions opt) {
        sb.append("EstimationTripRouteResponse{");
        // Past the depth limit only a placeholder is printed, and the route is not visited.
        if (opt.isDepthExceeded()) {
            sb.append("..}");
            return;
        }
        FieldPrinter fp = new FieldPrinter(sb, opt);
        fp.printMessage(2, "route", this.route);
        sb.append("}");
    }

    @Override
    public final StringSink appendTo(StringSink sb) {
        MessageUtil.print(this, sb);
        return sb;
    }

    @Override
    public final void readFrom(MessageReader reader, ExtensionRegistry registry) throws IOException {
        MessageUtil.readFields(this, reader, registry);
    }

    @Override
    public final String toString() {
        return MessageStrings.propsToString(this::appendTo);
    }
}
