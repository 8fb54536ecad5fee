/*
 * Keeps the classes of a message set and a table of factories keyed by message id, and lends out
 * statements for the registry's work. Every constructor ends in the store constructor, which puts
 * the factories for EntityId, Ack and TimePUID into the table. Subclasses therefore add theirs to
 * a table that already holds these. create looks the id up and builds a fresh message. acquire and
 * release share one lazily made statement between callers, handing out a fresh statement whenever
 * the shared one is already out.
 */
package registry;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import app.data.tasks.Statement;
import app.store.CarInfo;
import messages.Ack;
import messages.EntityId;
import messages.TimePUID;
import protocol.Message;
import protocol.MessageFactory;

/**
 * The enum and message classes of a set of messages and a factory per message id, which the
 * reader uses to make a message from the id in its header. The subclasses fill the tables under
 * the names they use (enumClasses, enumTypes and primaryClasses are one set, and so on).
 */
public class ExtensionRegistry {
    /**
     * The three class sets are one object under three names, so an add through any name shows
     * under all of them.
     */
    public final Set<Class<?>> enumClasses = new HashSet<>();
    public final Set<Class<?>> enumTypes = enumClasses;
    public final Set<Class<?>> primaryClasses = enumClasses;
    /**
     * Likewise one set under three names.
     */
    public final Set<Class<?>> messageClasses = new HashSet<>();
    public final Set<Class<?>> messageTypes = messageClasses;
    public final Set<Class<?>> secondaryClasses = messageClasses;
    /**
     * factories and typeFactories are the same map, so a put through either is seen by create.
     */
    public final Map<Integer, MessageFactory> factories = new HashMap<>();
    public final Map<Integer, MessageFactory> typeFactories = factories;
    /** The store the statements run against (null: the registry's own lock). */
    private final CarInfo database;
    /** The statement that acquire hands out while it is free, and whether it is out. */
    private Statement statement;
    /**
     * True while the shared statement is lent out; compareAndSet lets only one caller take it at a
     * time.
     */
    private final AtomicBoolean statementInUse = new AtomicBoolean();

    /** Every registry makes the messages that all others nest: EntityId, Ack and TimePUID. */
    public ExtensionRegistry() {
        // Goes through the store constructor with no store, so the three factories are registered
        // there only.
        this((CarInfo) null);
    }

    /** A registry whose statements run against the store. */
    public ExtensionRegistry(CarInfo database) {
        this.database = database;
        // A later put with the same id replaces this factory, so a subclass can register its own
        // under these ids.
        factories.put(EntityId.ID, EntityId::new);
        factories.put(3, Ack::new);
        factories.put(8, TimePUID::new);
    }

    /** The number is the registry's kind as its subclasses pass it; the tables do not depend on it. */
    public ExtensionRegistry(int kind) {
        // kind is ignored; this() registers the same three factories as the other constructors.
        this();
    }

    /**
     * The registry's statement while nobody holds it, else a new one (runInTransaction hands it back
     * through release).
     */
    public Statement acquire() {
        // For example, A takes the shared S; B, asking while S is out, gets a new T; B releasing T
        // changes nothing; A releasing S frees it for the next caller.
        if (statementInUse.compareAndSet(false, true)) {
            // The shared statement is made on first need, not in the constructor.
            if (statement == null) {
                statement = newStatement();
            }
            return statement;
        }
        // The shared statement is out, so the caller gets its own, which release will not count.
        return newStatement();
    }

    public void release(Statement released) {
        // Compared by identity, so only the shared statement frees the slot.
        if (released == statement) {
            statementInUse.set(false);
        }
    }

    private Statement newStatement() {
        return database != null ? database.newStatement() : new Statement(this);
    }

    /** A new empty message for the id; an id with no factory fails the read. */
    public Message create(int id) throws IOException {
        MessageFactory factory = factories.get(id);
        if (factory == null) {
            // An unknown id ends the read with an IOException naming the id, rather than returning
            // null.
            throw new IOException("Unknown message id " + id);
        }
        // The factories are constructor references, so each call returns a new message.
        return factory.create();
    }
}
