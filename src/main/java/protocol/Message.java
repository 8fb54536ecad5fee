/*
 * Defines the message contract as groups of default methods that forward to one another. A class
 * overrides one member of each group, and the other members reach it through the chain. Reading a
 * whole message and printing with default options are not chained: they delegate to
 * MessageUtil.merge and MessageUtil.print.
 */
package protocol;

import encoding.MessageWriter;
import java.io.IOException;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * A message of the app's binary protocol. The message classes name each operation under one of
 * several names (isInitialized or isValid, readField or mergeField, ...); each class writes one
 * name of a group and the other names of that group lead to it.
 */
public interface Message {
    /** The message id, written first as tag 1 and used by a registry to make the class. */
    int getId();

    // Whether every required field is set.
    default boolean isInitialized() { return isValid(); }
    /**
     * isInitialized, isValid and hasRequiredFields call one another in a ring. A class that
     * overrides none of them recurses until StackOverflowError, so at least one must be
     * overridden.
     */
    default boolean isValid() { return hasRequiredFields(); }
    default boolean hasRequiredFields() { return isInitialized(); }

    // Writes the header (tag 1, the id) and the fields; a non-null target writes only that class's part.
    default void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException { write(writer, nested, target); }
    /**
     * writeTo and write call each other, so one of them must be overridden or a call ends in
     * StackOverflowError.
     */
    default void write(MessageWriter writer, boolean nested, Class<?> target) throws IOException { writeTo(writer, nested, target); }

    // Reads the value of one field; false when the tag is not one of this message's.
    default boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException { return mergeFrom(reader, registry, tag); }
    /**
     * The per-field readers form a ring of four: readField calls mergeFrom, then mergeField, then
     * mergeContent, then readField again. This four-argument mergeFrom is an overload of the
     * two-argument one below, not the same method.
     */
    default boolean mergeFrom(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException { return mergeField(reader, registry, tag); }
    default boolean mergeField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException { return mergeContent(reader, registry, tag); }
    default boolean mergeContent(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException { return readField(reader, registry, tag); }

    // Reads all fields up to the end of the message.
    default void mergeFrom(MessageReader reader, ExtensionRegistry registry) throws IOException { MessageUtil.merge(this, reader, registry); }
    /**
     * All three whole-message readers go straight to MessageUtil.merge, so overriding one of them
     * does not change the others.
     */
    default void readFrom(MessageReader reader, ExtensionRegistry registry) throws IOException { MessageUtil.merge(this, reader, registry); }
    default void mergeUnknownFields(MessageReader reader, ExtensionRegistry registry) throws IOException { MessageUtil.merge(this, reader, registry); }

    // Appends "Name{field=value, ...}".
    default void appendFields(StringSink sink, PrintOptions options) { describeTo(sink, options); }
    /**
     * appendFields, describeTo and print form a ring in the same way. AccountStatusMessage breaks
     * the ring by overriding appendFields.
     */
    default void describeTo(StringSink sink, PrintOptions options) { print(sink, options); }
    default void print(StringSink sink, PrintOptions options) { appendFields(sink, options); }

    // Appends the message's text with the default options.
    default StringSink appendTo(StringSink sink) { return MessageUtil.print(this, sink); }
    /**
     * Each of these, like appendTo, prints the message's text through MessageUtil.print and
     * returns what that call returns.
     */
    default StringSink appendUnknownFields(StringSink sink) { return MessageUtil.print(this, sink); }
    default StringSink writeUnknownFields(StringSink sink) { return MessageUtil.print(this, sink); }
    default StringSink encodeUnknownFields(StringSink sink) { return MessageUtil.print(this, sink); }
    default StringSink copyInto(StringSink sink) { return MessageUtil.print(this, sink); }
    default StringSink printTo(StringSink sink) { return MessageUtil.print(this, sink); }
}
