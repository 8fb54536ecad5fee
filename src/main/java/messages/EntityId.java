/*
 * Wraps one nullable Long as a message whose single field is required: isInitialized and
 * writeFields both demand it, and readField fills it from tag 2. Equality, hashing and compare all
 * go by that value, so two instances with the same id, or both unset, are interchangeable as keys.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * The id of an entity (profile, company, order, account ...), compared and hashed by value. Like
 * Ack and TimePUID it is made by every registry (see ExtensionRegistry). The code shows neither its
 * message id nor its field's tag: it takes id 1, which no registry uses, and the value is tag 2.
 */
public final class EntityId implements Message {
    public static final int ID = 1;
    /** The id of no entity (a company check that found none). */
    public static final EntityId EMPTY = new EntityId();

    public Long id;

    public EntityId() {
    }

    /**
     * Copies the other's id; the Long itself is shared, not duplicated.
     */
    public EntityId(EntityId other) {
        this.id = other.id;
    }

    /** Orders ids by value; an unset id comes first. */
    public int compare(EntityId other) {
        // Example: null against 5 gives -1, 5 against null gives 1, and 3 against 5 gives
        // Long.compareTo's negative result.
        return id == null ? (other.id == null ? 0 : -1) : other.id == null ? 1 : id.compareTo(other.id);
    }

    @Override
    public boolean equals(Object other) {
        // Two unset ids are equal, which matches hashCode giving 0 for null.
        return other instanceof EntityId && java.util.Objects.equals(id, ((EntityId) other).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }

    @Override
    public boolean isInitialized() {
        // False until id is set, so a freshly built instance reports uninitialized.
        return id != null;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(EntityId.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(EntityId.class, " does not extends ", target));
        }
        // A null target means writeFields always writes the id. The header goes out before the id
        // check, so for an unset id the exception comes after the header is already on the writer.
        writer.writeHeader(1, ID);
        writeFields(writer, nested, null);
    }

    /** Writes this class's fields after the header. */
    public void writeFields(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // A target naming another class writes nothing here.
        if (target == null || target.equals(EntityId.class)) {
            if (id == null) {
                throw new RequiredFieldException("EntityId", "id");
            }
            writer.writeLong(2, id);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                id = reader.readLong();
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("EntityId{");
        if (options.isCollapsed()) {
            sink.append("..}");
        } else {
            FieldPrinter printer = new FieldPrinter(sink, options);
            printer.printValue(id, 2, "id*");
            sink.append("}");
        }
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
