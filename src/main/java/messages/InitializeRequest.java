/*
 * Builds the initialization message, type id 10, carrying four required strings (bundle, version,
 * locale, timeZoneId) plus optional device info entries, an installation id and a keep-idle flag.
 * writeTo checks and writes the required strings as fields 2 to 5, then the optional fields 6, 7
 * and 10. mergeFrom reads the same numbers back one field at a time. isInitialized holds exactly
 * when all four required strings are set, which is what writeTo checks before writing them.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class InitializeRequest implements Message {
    public String bundle;
    public String version;
    public String locale;
    public String timeZoneId;
    public List deviceInfo;
    public EntityId installationId;
    /**
     * Written only when true, so false and absent look the same on the wire, and both read back as
     * false.
     */
    public boolean keepIdleConnection;

    public InitializeRequest() {
    }
    /**
     * Sets only the four required fields. deviceInfo and installationId stay null, and
     * keepIdleConnection stays false.
     */
    public InitializeRequest(String bundle, String version, String locale, String timeZoneId) {
        this.bundle = bundle;
        this.version = version;
        this.locale = locale;
        this.timeZoneId = timeZoneId;
    }

    @Override
    public int getId() {
        return 10;
    }

    @Override
    public boolean isInitialized() {
        return this.bundle != null && this.version != null && this.locale != null && this.timeZoneId != null;
    }

    @Override
    public void writeTo(MessageWriter $writer, boolean withType, Class $typeExpected) throws IOException {
        if ($typeExpected != null && !$typeExpected.equals(InitializeRequest.class))
            throw new RuntimeException(ApiUtils.mismatchMessage(InitializeRequest.class, " does not extends ", $typeExpected));
        // getId and the written type id are both 10.
        $writer.writeTypeId(1, 10);
        Class $typeExpectedMsg;
        if ($typeExpected == null || $typeExpected.equals(InitializeRequest.class)) {
            // Each required string is checked just before it is written. A later missing field
            // therefore throws after the earlier ones have reached the writer.
            if (this.bundle == null) {
                throw new RequiredFieldException("InitializeRequest", "bundle");
            }
            $writer.writeString(2, this.bundle);
            if (this.version == null) {
                throw new RequiredFieldException("InitializeRequest", "version");
            }
            $writer.writeString(3, this.version);
            if (this.locale == null) {
                throw new RequiredFieldException("InitializeRequest", "locale");
            }
            $writer.writeString(4, this.locale);
            if (this.timeZoneId == null) {
                throw new RequiredFieldException("InitializeRequest", "timeZoneId");
            }
            $writer.writeString(5, this.timeZoneId);
            if (this.deviceInfo != null) {
                // Each DeviceInfo becomes a separate field-6 entry, in list order.
                for (DeviceInfo regDeviceInfo : (List<DeviceInfo>) this.deviceInfo) {
                    $typeExpectedMsg = withType ? DeviceInfo.class: null;
                    $writer.writeMessage(6, withType, $typeExpectedMsg, regDeviceInfo);
                }
            }
            if (this.installationId != null) {
                $typeExpectedMsg = withType ? EntityId.class: null;
                $writer.writeMessage(7, withType, $typeExpectedMsg, this.installationId);
            }
            if (this.keepIdleConnection) {
                $writer.writeBoolean(10, this.keepIdleConnection);
            }
        }
    }

    @Override
    public boolean mergeFrom(MessageReader $reader, ExtensionRegistry $registry, int $n) throws IOException {
        // Field numbers 2 to 7 and 10 are handled here. Any other number, including 8 and 9,
        // returns false without changing the object.
        switch ($n) {
            case 2: this.bundle = $reader.readString();
                break;
            case 3: this.version = $reader.readString();
                break;
            case 4: this.locale = $reader.readString();
                break;
            case 5: this.timeZoneId = $reader.readString();
                break;
            // Device info entries are appended, so a repeated field 6 builds a list. A list
            // assigned by a caller must support add for this step to work.
            case 6: if (this.deviceInfo == null) {
                this.deviceInfo = new ArrayList(); }
                this.deviceInfo.add((DeviceInfo) $reader.readMessage($registry));
                break;
            case 7: this.installationId = (EntityId) $reader.readMessage($registry);
                break;
            case 10: this.keepIdleConnection = $reader.readBoolean();
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void appendFields(StringSink $sb, PrintOptions $poptions) {
        $sb.append("InitializeRequest{");
        String $end;
        if ($poptions.isCollapsed()) {
            $end = "..}";
        } else {
            FieldPrinter $ff = new FieldPrinter($sb,$poptions);
            $ff.appendString(1 + 1,"bundle*",this.bundle);
            $ff.appendString(1 + 2,"version*",this.version);
            $ff.appendString(1 + 3,"locale*",this.locale);
            $ff.appendString(1 + 4,"timeZoneId*",this.timeZoneId);
            $ff.appendMessages(1 + 5,"deviceInfo",this.deviceInfo);
            $ff.appendMessage(1 + 6,"installationId",this.installationId);
            // The index 1 + 9 is 10, which matches keepIdleConnection's wire field number.
            $ff.appendValue(this.keepIdleConnection,1 + 9,"keepIdleConnection");
            $end = "}";
        }
        $sb.append($end);
    }

    @Override
    public StringSink appendUnknownFields(StringSink $sb) {
        MessageUtil.appendTo(this,$sb);
        return $sb;
    }

    @Override
    public void mergeUnknownFields(MessageReader $reader, ExtensionRegistry $registry) throws IOException {
        MessageUtil.readInto(this,$reader,$registry);
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(new PrintableLoginRequest(this,1 + 10));
    }
}
