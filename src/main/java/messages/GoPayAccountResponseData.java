/*
 * Adds the type id 1495 to the fields inherited from PaymentAccountResponseData and declares no
 * fields of its own. Writing as this class emits the id and then the superclass contents. Writing
 * as any other class is handed entirely to the superclass.
 */
package messages;

import encoding.MessageWriter;
import registry.ExtensionRegistry;
import printing.PrintOptions;
import protocol.MessageReader;
import render.Renderer;
import text.StringSink;

import java.io.IOException;

public final class GoPayAccountResponseData
extends PaymentAccountResponseData {
    public GoPayAccountResponseData() {
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final void writeContents(MessageWriter messageWriter, boolean typed, Class clazz) throws IOException {
        // Passes null when the target is exactly this class, so the superclass sees no narrower
        // target and writes all its fields.
        super.writeContents(messageWriter, typed, clazz != null && clazz.equals(GoPayAccountResponseData.class) ? null : clazz);
    }

    @Override
    public final void writeTo(MessageWriter messageWriter, boolean typed, Class clazz) throws IOException {
        // Writing as a supertype is handled by the superclass.
        if (clazz != null && !clazz.equals(GoPayAccountResponseData.class)) {
            // No 1495 id is written on this path; the superclass decides the whole output.
            super.writeTo(messageWriter, typed, clazz);
            return;
        }
        messageWriter.writeInt32(1, 1495);
        this.writeContents(messageWriter, typed, clazz);
    }

    @Override
    public final boolean mergeFrom(MessageReader messageReader, ExtensionRegistry extensionRegistry, int fieldNumber) {
        // Claims no field number, so every incoming field is left to the caller.
        return false;
    }

    @Override
    public final int getId() {
        return 1495;
    }

    @Override
    public final void appendFields(StringSink stringSink, PrintOptions printOptions) {
        stringSink.append("GoPayAccountResponseData{");
        if (printOptions.isCompact()) {
            stringSink.append("..}");
            return;
        }
        super.appendFields(stringSink, printOptions);
        // The result reads 'GoPayAccountResponseData{', then the superclass text, then ', }'.
        stringSink.append(", ");
        stringSink.append("}");
    }

    @Override
    public final String toString() {
        return Renderer.render(new PrintableLoginRequest(this, 7));
    }
}
