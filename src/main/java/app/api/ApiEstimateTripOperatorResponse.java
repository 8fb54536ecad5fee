/*
 * Message type 1234 holding two optional repeated lists: route entries in field 1 and per-tariff
 * estimations in field 3. Nothing is required, so isInitialized always returns true and write
 * never throws for missing data. On read, each occurrence of a field appends one element to a list
 * created on first use. On write, every element is emitted as its own occurrence of the field, so
 * list order is kept in both directions.
 */
package app.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import format.FieldPrinter;
import app.log.BaseLogger;
import encoding.MessageWriter;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import registry.ExtensionRegistry;
import text.StringSink;

public final class ApiEstimateTripOperatorResponse implements Message {
    /**
     * optional message list<ApiGeoRoute>
     */
    public ArrayList estimationRoutes;

    /**
     * optional message list<ApiTripEstimation>
     */
    public ArrayList allTariffsTripEstimations;

    @Override
    public final int getId() {
        return 1234;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final void write(MessageWriter __writer, boolean __compress, Class __limit) throws IOException {
        if (__limit != null && !__limit.equals(ApiEstimateTripOperatorResponse.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(ApiEstimateTripOperatorResponse.class, " does not extends ", __limit));
        }
        __writer.writeTypeId(1, 1234);
        // This is always true at this point, because the check above has already thrown for any
        // other limit.
        if (__limit == null || __limit.equals(ApiEstimateTripOperatorResponse.class)) {
            // A null list and an empty list both write nothing, so the reader cannot tell them
            // apart and leaves the field null.
            if (this.estimationRoutes != null) {
                Iterator it = this.estimationRoutes.iterator();
                while (it.hasNext()) {
                    __writer.writeMessage(1, __compress, __compress ? ApiGeoRoute.class : null, (ApiGeoRoute) it.next());
                }
            }
            if (this.allTariffsTripEstimations != null) {
                Iterator tariffEstimations = this.allTariffsTripEstimations.iterator();
                while (tariffEstimations.hasNext()) {
                    __writer.writeMessage(3, __compress, __compress ? ApiTripEstimation.class : null, (ApiTripEstimation) tariffEstimations.next());
                }
            }
        }
    }

    @Override
    public final boolean readField(MessageReader __reader, ExtensionRegistry registry, int fieldNumber) throws IOException {
        ArrayList arrayList;
        Object item;
        // Any number other than 1 or 3 returns false without reading anything. The two branches
        // only pick the target list and read one element, then share the append below.
        if (fieldNumber != 1) {
            if (fieldNumber != 3) {
                return false;
            }
            // The list is created on first use, so a field that never arrives stays null rather
            // than becoming an empty list.
            if (this.allTariffsTripEstimations == null) {
                this.allTariffsTripEstimations = new ArrayList();
            }
            arrayList = this.allTariffsTripEstimations;
            item = (ApiTripEstimation) __reader.readMessage(registry);
        } else {
            if (this.estimationRoutes == null) {
                this.estimationRoutes = new ArrayList();
            }
            arrayList = this.estimationRoutes;
            item = (ApiGeoRoute) __reader.readMessage(registry);
        }
        arrayList.add(item);
        return true;
    }

    @Override
    public final void mergeFrom(MessageReader __reader, ExtensionRegistry registry) throws IOException {
        MessageUtil.mergeFrom(this, __reader, registry);
    }

    @Override
    public final void appendFields(StringSink __output, PrintOptions __opts) {
        __output.append("ApiEstimateTripOperatorResponse{");
        if (__opts.isDepthLimitReached()) {
            __output.append("..}");
            return;
        }

        FieldPrinter f = new FieldPrinter(__output, __opts);
        // Lists are printed through FieldPrinter under their field numbers, and neither label
        // carries the required marker.
        f.appendList(1, "estimationRoutes", this.estimationRoutes);
        f.appendList(3, "allTariffsTripEstimations", this.allTariffsTripEstimations);

        __output.append("}");
    }

    @Override
    public final String toString() {
        MessageConsumer messageConsumer = new MessageConsumer(this, 18);
        int marker = MessageUtil.marker;
        return BaseLogger.buildMessage(messageConsumer);
    }

    @Override
    public final StringSink copyInto(StringSink __output) {
        MessageUtil.print(this, __output);
        return __output;
    }
}
