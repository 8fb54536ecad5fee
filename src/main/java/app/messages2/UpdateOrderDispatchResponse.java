/*
 * Extends BaseResponse with a search id and an optional dispatch error, sent as message 505. The
 * base fields are written and read first by the parent, and this class adds tags 10 and 11 on top.
 * Tags this class does not recognise are passed to the parent's readField. Neither added field is
 * required.
 */
package app.messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import protocol.MessageReader;
import protocol.MessageUtil;
import java.io.IOException;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import messages.EntityId;
import messages.BaseResponse;
import printing.PrintOptions;
import format.FieldPrinter;
import text.StringSink;

public final class UpdateOrderDispatchResponse extends BaseResponse {
    public DispatchError error = null;
    public EntityId searchId;

    @Override // messages.BaseResponse
    public final void writeFields(MessageWriter miw, boolean up, Class unknownClass) throws IOException {
        // Passing this class is treated as passing null. For example, writeTo(miw, up, null) and
        // writeTo(miw, up, UpdateOrderDispatchResponse.class) both write the base fields and then
        // tags 10 and 11.
        boolean z = unknownClass != null && unknownClass.equals(UpdateOrderDispatchResponse.class);
        Class unknownClass2 = unknownClass;
        if (z) {
            unknownClass2 = null;
        }
        // The parent writes first, so base fields come before tags 10 and 11. A class other than
        // this one is passed through, and the own fields are skipped.
        super.writeFields(miw, up, unknownClass2);
        if (unknownClass2 == null) {
            if (this.searchId != null) {
                miw.writeMessage(10, up, up ? EntityId.class : null, this.searchId);
            }
            if (this.error != null) {
                miw.writeEnum(11, this.error.value);
            }
        }
    }

    @Override // protocol.Message
    public final boolean readField(MessageReader mr, ExtensionRegistry er, int tag) throws IOException {
        switch (tag) {
            case 10:
                this.searchId = (EntityId) mr.readMessage(er);
                break;
            case 11:
                // Wire values 0 to 2 map to errors, and any other value sets error to null.
                // Because error is optional, a null error is simply left out on write.
                int tmp = mr.readInt();
                switch (tmp) {
                    case 0:
                        this.error = DispatchError.UNKNOWN_ERROR;
                        break;
                    case 1:
                        this.error = DispatchError.DRIVER_NOT_AVAILABLE;
                        break;
                    case 2:
                        this.error = DispatchError.DRIVER_HAS_CANCELLED_ORDER;
                        break;
                    default:
                        this.error = null;
                        break;
                }
                break;
            default:
                // Any tag besides 10 and 11 is left to the base response.
                return super.readField(mr, er, tag);
        }
        return true;
    }

    @Override // protocol.Message
    public final int getId() {
        return 505;
    }

    @Override // messages.BaseResponse, protocol.Message
    public final void writeTo(MessageWriter miw, boolean up, Class requiredSuperClass) throws IOException {
        // A foreign target class is handed to the parent instead of raising an error here. Null or
        // this class writes id 505 and then the fields.
        if (requiredSuperClass != null && !requiredSuperClass.equals(UpdateOrderDispatchResponse.class)) {
            super.writeTo(miw, up, requiredSuperClass);
        } else {
            miw.writeInt(1, 505);
            writeFields(miw, up, requiredSuperClass);
        }
    }

    @Override // messages.BaseResponse, protocol.Message
    public final boolean isInitialized() {
        // No own field is required, so readiness depends only on the base response.
        return super.isInitialized();
    }

    @Override // messages.BaseResponse, protocol.Message
    public final void appendFields(StringSink out, PrintOptions options) {
        out.append("UpdateOrderDispatchResponse{");
        String end;
        if (options.isDepthExceeded()) {
            end = "..}";
        } else {
            // Base fields are printed first inside this class's braces, and the helper then joins
            // this class's fields with ", ".
            super.appendFields(out, options);
            FieldPrinter print = ApiUtils.startFieldsWithSeparator(out, ", ", out, options);
            print.printMessage(10, "searchId", this.searchId);
            print.printValue(this.error, 11, "error");
            end = "}";
        }
        out.append(end);
    }

    @Override
    public final String toString() {
        UpdateOrderToString toStringTask = new UpdateOrderToString(this, 14);
        // reads MessageUtil's static state before formatting
        int initFlag = MessageUtil.initFlag;
        return BaseLogger.buildMessage(toStringTask);
    }
}
