/*
 * Serializes the stringsByLocale list of DeviceInfo messages under id 60, writing each element as
 * its own field 2. On read it rebuilds the list by appending one element for each field 2 it
 * meets. A null or empty list writes only the id, and reading that output leaves the list null.
 */
package messages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import app.api.ApiUtils;
import app.log.BaseLogger;

import encoding.MessageWriter;

import format.FieldPrinter;

import printing.PrintOptions;

import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;

import registry.ExtensionRegistry;

import text.StringSink;

/**
 * Resolve same content in different languages.
 */
public final class LocalizedString implements Message {

    /**
     * Null until it is set or the first field 2 is read.
     */
    public ArrayList<DeviceInfo> stringsByLocale;

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final void writeTo(MessageWriter writer, boolean z, Class cls) throws IOException {
        if (cls == null || cls.equals(LocalizedString.class)) {
            writer.writeInt(1, 60);
            if (cls != null && cls.equals(LocalizedString.class)) {
                cls = null;
            }
            // A null list and an empty list produce the same output.
            if (cls == null && this.stringsByLocale != null) {
                Iterator<DeviceInfo> it = this.stringsByLocale.iterator();
                while (it.hasNext()) {
                    // When z is true each element is written with DeviceInfo.class as its type;
                    // otherwise the type is null.
                    writer.writeMessage(2, z, z ? DeviceInfo.class : null, it.next());
                }
            }
            return;
        }
        throw new RuntimeException(ApiUtils.mismatchMessage(LocalizedString.class, " does not extends ", cls));
    }

    @Override
    public final boolean mergeContent(MessageReader reader, ExtensionRegistry registry, int i) throws IOException {
        if (i != 2) {
            return false;
        }
        // Created lazily, so input without field 2 leaves the list null.
        if (this.stringsByLocale == null) {
            this.stringsByLocale = new ArrayList<>();
        }
        // Elements are appended in read order, and a list already present is added to rather than
        // replaced; a message that is not a DeviceInfo throws ClassCastException.
        this.stringsByLocale.add((DeviceInfo) reader.readMessage(registry));
        return true;
    }

    @Override
    public final int getId() {
        return 60;
    }

    @Override
    public final void appendFields(StringSink sink, PrintOptions options) {
        sink.append("LocalizedString{");
        String str = "..}";
        if (!options.isCollapsed()) {
            // printList receives the list as it is, null included.
            new FieldPrinter(sink, options).printList(2, "stringsByLocale", this.stringsByLocale);
            str = "}";
        }
        sink.append(str);
    }

    @Override
    public final StringSink appendTo(StringSink sink) {
        MessageUtil.appendTo(this, sink);
        return sink;
    }

    @Override
    public final void mergeFrom(MessageReader reader, ExtensionRegistry registry) throws IOException {
        MessageUtil.mergeFrom(this, reader, registry);
    }

    @Override
    public final String toString() {
        PrintableLoginRequest printable = new PrintableLoginRequest(this, 13);
        int i = MessageUtil.state;
        return BaseLogger.buildMessage(printable);
    }
}
