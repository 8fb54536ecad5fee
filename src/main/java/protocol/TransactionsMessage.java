/*
 * Holds a list of wallet transactions as message 265 under repeated tag 2. Writing emits the id
 * header and then each element in list order; reading appends each tag-2 message in the order it
 * arrives, so three tag-2 fields give a three-element list.
 */
package protocol;

import encoding.MessageWriter;

import format.FieldPrinter;

import java.io.IOException;

import java.util.List;

import printing.PrintOptions;

import registry.ExtensionRegistry;

import text.StringSink;

/**
 * Message 265: the newest wallet transactions of the driver.
 */
public final class TransactionsMessage implements Message {
    /** The transactions (each a WalletTransactionInfo, 263), tag 2 each, in the order read. */
    public List transactions;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        writer.writeId(1, 265);
        // A null list writes only the header.
        if (transactions != null) {
            for (Object transaction : transactions) {
                // Each element must be a WalletTransactionInfo, or the cast throws
                // ClassCastException.
                writer.writeMessage(2, nested, null, (app.messages2.WalletTransactionInfo) transaction);
            }
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        if (tag != 2) {
            return false;
        }
        if (transactions == null) {
            // Made on the first tag 2, so a message with none reads back as null, not as an empty
            // list.
            transactions = new java.util.ArrayList();
        }
        transactions.add(reader.readMessage(registry));
        return true;
    }

    @Override
    public int getId() {
        return 265;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("TransactionsMessage{");
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printList(2, "transactions", transactions);
        sink.append("}");
    }
}
