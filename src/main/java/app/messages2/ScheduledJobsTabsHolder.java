/*
 * Implements message 1279, which carries a list of orders. Each element is written as a repeated
 * field under tag 2, and reading appends one OrderDetails per tag 2 in the order the tags arrive.
 * The list is created on the first tag 2, so a message with no jobs reads back with tabs still
 * null. An empty list and a null list therefore produce the same bytes. The text form never lists
 * the jobs.
 */
package app.messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.ArrayList;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Message 1279, the server's answer to the scheduled jobs request (ScheduledJobsMessage, 955): the
 * driver's scheduled jobs (tabs, tag 2), each an order (OrderDetails, 403) whose status picks its
 * tab. Its readers take the list whole (MultiStepAdapter 9).
 */
public final class ScheduledJobsTabsHolder implements Message {
    public static final int ID = 1279;
    /**
     * Raw list: writeTo casts each element to Message, and readField adds OrderDetails objects.
     */
    public ArrayList tabs;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(ScheduledJobsTabsHolder.class)) {
            // Only a null target or exactly ScheduledJobsTabsHolder.class passes; anything else
            // throws.
            throw new RuntimeException(ApiUtils.mismatchMessage(ScheduledJobsTabsHolder.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        if (tabs != null) {
            // Each element becomes its own tag 2 entry, in list order. An element that is not a
            // Message throws ClassCastException partway through the write.
            for (Object job : tabs) {
                writer.writeMessage(2, nested, null, (Message) job);
            }
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // Any tag but 2 is left unclaimed.
        if (tag != 2) {
            return false;
        }
        // The list is created lazily, so an existing list keeps its contents and read jobs are
        // appended after them.
        if (tabs == null) {
            tabs = new ArrayList();
        }
        // Each tag 2 is read into a fresh OrderDetails, so three tag 2 entries give a list of
        // three, in wire order.
        tabs.add(reader.readMessage(new OrderDetails(), registry));
        return true;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        // Prints only the class name; the jobs in tabs are never printed.
        sink.append("ScheduledJobsTabsHolder{").append(options.isCollapsed() ? "..}" : "}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
