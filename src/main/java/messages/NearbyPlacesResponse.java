/*
 * Adds a list of nearby places, and the search provider that produced them, to the fields of
 * ResponseBase under type id 681. writeTo emits the id and then calls writeContents. writeContents
 * lets the superclass write its fields first, then writes field 2 once per place and field 3 for
 * the provider. readField handles fields 2 and 3 and passes other numbers to the superclass.
 */
package messages;

import app.api.ApiUtils;
import encoding.MessageWriter;
import registry.ExtensionRegistry;
import format.FieldPrinter;
import printing.PrintOptions;
import protocol.MessageReader;
import render.Renderer;
import text.StringSink;

import java.io.IOException;
import java.util.ArrayList;

public final class NearbyPlacesResponse
extends ResponseBase {
    public ArrayList places;
    public SearchProvider source;

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final void writeContents(MessageWriter messageWriter, boolean typed, Class clazz) throws IOException {
        // A target of exactly this class is turned into null so this class's own fields get
        // written; a target naming a supertype stops after the superclass fields.
        clazz = clazz != null && clazz.equals(NearbyPlacesResponse.class) ? null : clazz;
        super.writeContents(messageWriter, typed, clazz);
        if (clazz != null) return;
        ArrayList arrayList = this.places;
        if (arrayList != null) {
            // Repeated field 2: each place is written as a separate nested message in list order,
            // and a null list writes nothing.
            for (NearbyPlace nearbyPlace : (ArrayList<NearbyPlace>)arrayList) {
                messageWriter.writeMessage(2, typed, typed ? NearbyPlace.class : null, nearbyPlace);
            }
        }
        SearchProvider searchProvider = this.source;
        // source is optional; when it is null, field 3 is left out.
        if (searchProvider == null) return;
        messageWriter.writeEnum(3, searchProvider.value);
    }

    @Override
    public final void writeTo(MessageWriter messageWriter, boolean typed, Class clazz) throws IOException {
        // Writing as a supertype is handled by the superclass.
        if (clazz != null && !clazz.equals(NearbyPlacesResponse.class)) {
            super.writeTo(messageWriter, typed, clazz);
            return;
        }
        messageWriter.writeInt32(1, 681);
        this.writeContents(messageWriter, typed, clazz);
    }

    @Override
    public final boolean readField(MessageReader messageReader, ExtensionRegistry extensionRegistry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            // Each field 2 appends one place, and the list is created on first use.
            if (this.places == null) {
                this.places = new ArrayList();
            }
            this.places.add((NearbyPlace)messageReader.readMessage(extensionRegistry));
            return true;
        }
        if (fieldNumber == 3) {
            SearchProvider searchProvider;
            // 1 decodes to GOOGLE and 0 to FOURSQUARE; any other code sets source to null,
            // replacing any value read earlier.
            switch (messageReader.readInt32()) {
                default: {
                    searchProvider = null;
                    break;
                }
                case 1: {
                    searchProvider = SearchProvider.GOOGLE;
                    break;
                }
                case 0: {
                    searchProvider = SearchProvider.FOURSQUARE;
                }
            }
            this.source = searchProvider;
            return true;
        }
        // Numbers not claimed here go to ResponseBase, and its answer is returned.
        if (super.readField(messageReader, extensionRegistry, fieldNumber)) return true;
        return false;
    }

    @Override
    public final int getId() {
        return 681;
    }

    @Override
    public final void appendFields(StringSink stringSink, PrintOptions printOptions) {
        stringSink.append("NearbyPlacesResponse{");
        if (printOptions.isCompact()) {
            stringSink.append("..}");
            return;
        }
        super.appendFields(stringSink, printOptions);
        // The helper returns the printer used for this class's own fields, after the superclass
        // fields have been appended.
        FieldPrinter fieldPrinter = ApiUtils.startFieldsWithSeparator(stringSink, ", ", stringSink, printOptions);
        fieldPrinter.printList(2, "places", this.places);
        fieldPrinter.printField(this.source, 3, "source");
        stringSink.append("}");
    }

    @Override
    public final String toString() {
        return Renderer.render(new PrintableLoginRequest(this, 29));
    }
}
