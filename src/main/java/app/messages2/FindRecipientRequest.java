/*
 * Builds and parses the recipient search request. The two-argument constructor fills both fields
 * for sending, and the empty one serves reading. isInitialized passes only once both the query and
 * the search type are set. writeTo puts the id under tag 1 and then each set field, and readField
 * undoes the enum's offset of one.
 */
package app.messages2;

import app.log.BaseLogger;
import app.trip.SearchType;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * The credit transfer's recipient search: the phone number (or car number) typed and what it is
 * (the SearchType, its ordinal plus one on the wire); the server answers with the driver it names
 * (FindRecipientResponse, 417). No file names its id or tags: 420 (free in the app's table, whose
 * 416 is LookedUpDriver), query 2, type 3; the stand-in and the app agree on them.
 */
public final class FindRecipientRequest implements Message {
    public static final int ID = 420;
    public String query;
    public SearchType searchType;

    public FindRecipientRequest() {
    }

    public FindRecipientRequest(String query, SearchType searchType) {
        this.query = query;
        this.searchType = searchType;
    }

    @Override
    public boolean isInitialized() {
        return query != null && searchType != null;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        writer.writeHeader(1, ID);
        if (query != null) {
            writer.writeString(2, query);
        }
        if (searchType != null) {
            // The ordinal is shifted up by one, so the first SearchType goes out as 1 and the
            // second as 2. Reordering or inserting SearchType constants changes the numbers the
            // server receives.
            writer.writeEnum(3, searchType.ordinal() + 1);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2: query = reader.readString(); return true;
            // Undoes the shift: a wire value of 1 gives values()[0]. The value must lie between 1
            // and the number of constants; 0 or anything larger throws
            // ArrayIndexOutOfBoundsException.
            case 3: searchType = SearchType.values()[reader.readEnum() - 1]; return true;
            default: return false;
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("FindRecipientRequest{");
        if (options.isCollapsed()) {
            sink.append("..}");
        } else {
            FieldPrinter printer = new FieldPrinter(sink, options);
            printer.printValue(query, 2, "query");
            printer.printValue(searchType, 3, "searchType");
            sink.append("}");
        }
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
