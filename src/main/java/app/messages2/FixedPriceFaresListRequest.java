/*
 * Requests a fixed-price fare list as message 318. It carries an ordered list of geopoints plus an
 * optional company, tariff, vehicle type and tariff type. readField maps tags 2 to 6 onto these
 * fields, and write sends the id and then each non-null field in tag order. No field is required,
 * so writing never throws for missing data.
 */
package app.messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import messages.EntityId;
import messages.PointMessage;
import printing.PrintOptions;
import format.FieldPrinter;
import text.StringSink;

public final class FixedPriceFaresListRequest implements Message {
    public EntityId companyId;
    public TariffType tariffType;
    public EntityId tariffId;
    public ArrayList<PointMessage> geopoints;
    public VehicleLogo vehicleType;

    @Override // protocol.Message
    public final boolean readField(MessageReader mr, ExtensionRegistry er, int tag) throws IOException {
        // Tags may arrive in any order. Repeated tag 2 values accumulate in the list, while the
        // other tags overwrite, so the last value read wins.
        switch (tag) {
            case 2:
                if (this.geopoints == null) {
                    this.geopoints = new ArrayList<>();
                }
                this.geopoints.add((PointMessage) mr.readMessage(er));
                break;
            case 3:
                this.companyId = (EntityId) mr.readMessage(er);
                break;
            case 4:
                this.tariffId = (EntityId) mr.readMessage(er);
                break;
            case 5:
                // The raw integer is turned into an enum by VehicleLogo.fromValue, and tag 6 does
                // the same through TariffType.fromValue.
                this.vehicleType = VehicleLogo.fromValue(mr.readInt());
                break;
            case 6:
                this.tariffType = TariffType.fromValue(mr.readInt());
                break;
            default:
                return false;
        }
        return true;
    }

    @Override // protocol.Message
    public final int getId() {
        return 318;
    }

    @Override // protocol.Message
    public final void write(MessageWriter miw, boolean up, Class requiredSuperClass) throws IOException {
        // Asking for this exact class is normalised to null, and any other class throws before
        // output starts.
        if (requiredSuperClass != null) {
            if (!requiredSuperClass.equals(FixedPriceFaresListRequest.class)) {
                throw new RuntimeException(ApiUtils.mismatchMessage(FixedPriceFaresListRequest.class, " does not extends ", requiredSuperClass));
            }
            requiredSuperClass = null;
        }
        // The id goes out under tag 1, which is why the fields start at tag 2.
        miw.writeInt(1, 318);
        Class unknownClass = requiredSuperClass;
        if (unknownClass == null) {
            // Output follows tag numbers rather than declaration order, so geopoints come first
            // even though companyId is declared first.
            if (this.geopoints != null) {
                Iterator<PointMessage> it = this.geopoints.iterator();
                while (it.hasNext()) {
                    PointMessage point = it.next();
                    miw.writeMessage(2, up, up ? PointMessage.class : null, point);
                }
            }
            if (this.companyId != null) {
                miw.writeMessage(3, up, up ? EntityId.class : null, this.companyId);
            }
            if (this.tariffId != null) {
                miw.writeMessage(4, up, up ? EntityId.class : null, this.tariffId);
            }
            // The enum fields are written only when set, as their value field.
            if (this.vehicleType != null) {
                miw.writeEnum(5, this.vehicleType.value);
            }
            if (this.tariffType != null) {
                miw.writeEnum(6, this.tariffType.value);
            }
        }
    }

    @Override // protocol.Message
    public final boolean hasRequiredFields() {
        // There are no required fields, so this always returns true.
        return true;
    }

    @Override // protocol.Message
    public final void print(StringSink out, PrintOptions options) {
        out.append("FixedPriceFaresListRequest{");
        String end;
        // Past the depth limit no fields are printed, only "..}".
        if (options.isDepthExceeded()) {
            end = "..}";
        } else {
            FieldPrinter print = new FieldPrinter(out, options);
            print.printList(2, "geopoints", this.geopoints);
            print.printMessage(3, "companyId", this.companyId);
            print.printMessage(4, "tariffId", this.tariffId);
            print.printValue(this.vehicleType, 5, "vehicleType");
            print.printValue(this.tariffType, 6, "tariffType");
            end = "}";
        }
        out.append(end);
    }

    @Override
    public final String toString() {
        FixedPriceFaresToString toStringTask = new FixedPriceFaresToString(this, 12);
        // reads MessageUtil's static state before formatting
        int initFlag = MessageUtil.initFlag;
        return BaseLogger.buildMessage(toStringTask);
    }

    @Override // protocol.Message
    public final StringSink printTo(StringSink str) {
        MessageUtil.print(this, str);
        return str;
    }

    @Override // protocol.Message
    public final void readFrom(MessageReader mr, ExtensionRegistry er) throws IOException {
        MessageUtil.read(this, mr, er);
    }
}
