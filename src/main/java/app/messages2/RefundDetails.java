/*
 * Implements message 250 with two optional nested message fields. writeTo writes the header, then
 * accountMask under tag 2 and template under tag 3, each only when non-null. readField reads them
 * back by those tags through the registry. isInitialized never requires either field, so a
 * RefundDetails with both null still writes a bare header. Printing lists both fields unless the
 * options are collapsed.
 */
package app.messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import format.FieldPrinter;
import messages.AssignedTripPremiumTemplate;
import messages.EntityId;
import encoding.MessageWriter;
import java.io.IOException;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Message 250, an order's refund (OrderController takes it): the account of the scheduled trip it
 * updates and the premium template it assigns (DeferredTask's template update, kind 9). The code does
 * not show its tags: accountMask 2, template 3.
 */
public final class RefundDetails implements Message {
    /**
     * Read as whatever the registry builds for tag 2 and cast to EntityId, so a different type
     * throws ClassCastException.
     */
    public EntityId accountMask;
    /**
     * Cast the same way for tag 3 to AssignedTripPremiumTemplate.
     */
    public AssignedTripPremiumTemplate template;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // Only a null target or exactly RefundDetails.class passes; any other class throws a
        // RuntimeException before the header.
        if (target != null && !target.equals(RefundDetails.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(RefundDetails.class, " does not extends ", target));
        }
        writer.writeHeader(1, 250);
        // Each field is written only when set. For example, a template with a null accountMask
        // emits the header and tag 3 only.
        if (accountMask != null) {
            writer.writeMessage(2, nested, null, accountMask);
        }
        if (template != null) {
            writer.writeMessage(3, nested, null, template);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                // Each tag overwrites its field, so a repeated tag keeps the last value read.
                accountMask = (EntityId) reader.readMessage(registry);
                return true;
            case 3:
                template = (AssignedTripPremiumTemplate) reader.readMessage(registry);
                return true;
            default:
                // False leaves any other tag unclaimed by this message.
                return false;
        }
    }

    @Override
    public int getId() {
        return 250;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("RefundDetails{");
        // Collapsed output is "RefundDetails{..}"; otherwise both fields are printed, even when
        // null.
        if (options.isCollapsed()) {
            sink.append("..}");
        } else {
            FieldPrinter printer = new FieldPrinter(sink, options);
            printer.printValue(accountMask, 2, "accountMask");
            printer.printValue(template, 3, "template");
            sink.append("}");
        }
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
