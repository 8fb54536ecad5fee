/*
 * Carries a palette as message fields. writeTo sends each list element as its own field under the
 * list's tag, then the two ints when they are non-zero, and readField rebuilds the lists one
 * element per field in arrival order. Zero ints and null or empty lists send nothing; they read
 * back as 0 or null, so the defaults come through a round trip with the same meaning.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * A colour scheme's palette (app.theme2.ColorScheme): its primary colours and its alert colours,
 * each a list filled one colour at a time (null until the first), the primary background and the
 * primary text colour (packed ARGB). The code names no id for it, so ID is -1. Tags:
 * primaryColors 2 (one field each), alertColors 3 (one field each), primaryBackground 4,
 * textColorPrimary 5.
 */
public final class ColorPalette implements Message {
    public static final int ID = -1;
    public List<Integer> primaryColors;
    public List<Integer> alertColors;
    public int primaryBackground;
    public int textColorPrimary;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(ColorPalette.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(ColorPalette.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        // A list with n colours becomes n tag-2 fields; [a, b] writes tag 2 twice, in list order.
        if (primaryColors != null) {
            for (Integer color : primaryColors) {
                writer.writeInt(2, color);
            }
        }
        if (alertColors != null) {
            for (Integer color : alertColors) {
                writer.writeInt(3, color);
            }
        }
        // Zero is the unset default and is skipped; a reader that gets no tag 4 leaves the field
        // at 0 anyway.
        if (primaryBackground != 0) {
            writer.writeInt(4, primaryBackground);
        }
        if (textColorPrimary != 0) {
            writer.writeInt(5, textColorPrimary);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                // The list is made on the first tag-2 field and later ones append to it, so
                // reading two tag-2 fields a then b ends with primaryColors = [a, b].
                if (primaryColors == null) {
                    primaryColors = new ArrayList<>();
                }
                primaryColors.add(reader.readInt());
                return true;
            case 3:
                if (alertColors == null) {
                    alertColors = new ArrayList<>();
                }
                alertColors.add(reader.readInt());
                return true;
            case 4:
                // If tag 4 arrives twice, the later value replaces the earlier.
                primaryBackground = reader.readInt();
                return true;
            case 5:
                textColorPrimary = reader.readInt();
                return true;
            default:
                // False marks the tag as not consumed by this message.
                return false;
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("ColorPalette{");
        // Collapsed printing stops at "ColorPalette{..}" without touching the fields.
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        // Fields print in tag order 2 to 5, each with its tag and name.
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printList(2, "primaryColors", primaryColors);
        printer.printList(3, "alertColors", alertColors);
        printer.printValue(primaryBackground, 4, "primaryBackground");
        printer.printValue(textColorPrimary, 5, "textColorPrimary");
        sink.append("}");
    }

    /** The palette's text with the options given, as the palette's printer (DispatchConsumer) asks. */
    public void printTo(StringSink sink, PrintOptions options) {
        appendFields(sink, options);
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
