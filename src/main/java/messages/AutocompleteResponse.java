/*
 * Carries a response with type id 671 (0x29f) that adds a list of AutocompleteHint messages, sent
 * as field 2, to the fields of ResponseBase. writeTo defers to ResponseBase when another expected
 * type is requested. Otherwise it writes the type id and calls writeFields, which writes the base
 * fields before the hints. readField and appendFields likewise handle field 2 here and pass
 * everything else to the superclass.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import printing.PrintOptions;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

import java.io.IOException;
import java.util.ArrayList;

public final class AutocompleteResponse extends ResponseBase {
    public ArrayList hints;

    @Override
    public int getId() {
        return 671;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeFields(MessageWriter $writer, boolean withType, Class $typeExpected) throws IOException {
        // The superclass receives null when this class is the target, and otherwise the requested
        // type unchanged.
        super.writeFields($writer,withType,$typeExpected == null || $typeExpected.equals(AutocompleteResponse.class) ? null: $typeExpected);
        if ($typeExpected == null || $typeExpected.equals(AutocompleteResponse.class)) {
            if (this.hints != null) {
                // Each hint becomes its own field-2 entry, in list order. With withType set, each
                // one is written against AutocompleteHint.
                for (AutocompleteHint elemendoHints : (ArrayList<AutocompleteHint>) this.hints) {
                    $writer.writeMessage(2, withType, withType ? AutocompleteHint.class: null, elemendoHints);
                }
            }
        }
    }

    @Override
    public void writeTo(MessageWriter $writer, boolean withType, Class $typeExpected) throws IOException {
        if ($typeExpected != null && !$typeExpected.equals(AutocompleteResponse.class))
            super.writeTo($writer,withType,$typeExpected);
        else
        {
            $writer.writeTypeId(1, 0x29f);
            this.writeFields($writer,withType,$typeExpected);
        }
    }

    @Override
    public boolean readField(MessageReader $reader, ExtensionRegistry $registry, int $n) throws IOException {
        switch ($n) {
            // The list is created on the first hint, so it stays null when the stream carries
            // none.
            case 2: if (this.hints == null) {
                this.hints = new ArrayList(); }
                this.hints.add((AutocompleteHint)$reader.readMessage($registry));
                break;
            default: return super.readField($reader, $registry,$n);
        }
        return true;
    }

    @Override
    public void appendFields(StringSink $sb, PrintOptions $poptions) {
        $sb.append("AutocompleteResponse{");
        String $end;
        if ($poptions.isCollapsed()) {
            $end = "..}";
        } else {
            super.appendFields($sb,$poptions);
            // Base-class fields are printed first, and the returned printer places this class's
            // fields after a ", " separator.
            FieldPrinter $ff = ApiUtils.startFieldsWithSeparator($sb,", ",$sb,$poptions);
            $ff.appendMessages(1 + 1,"hints",this.hints);
            $end = "}";
        }
        $sb.append($end);
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(new MessageConsumer(this,1 + 12));
    }
}
