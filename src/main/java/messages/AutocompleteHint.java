/*
 * AutocompleteHint is a place suggestion: placeId, displayName and isPoi are required, while
 * addressString and a nested Address2 are optional. writeTo first checks the requested type and
 * writes type id 669 in field 1. It then writes fields 2 through 6 in number order, throwing
 * RequiredFieldException at the first missing required one. readField fills the same fields by
 * number. isValid checks the same three required fields, and appendFields prints them in that
 * order with "*" marking the required names.
 */
package messages;

import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import java.io.IOException;
import registry.ExtensionRegistry;
import app.api.ApiUtils;
import app.log.BaseLogger;
import format.FieldPrinter;
import printing.PrintOptions;
import encoding.MessageWriter;
import text.StringSink;

public final class AutocompleteHint implements Message {
  public Address2 address;
  public String addressString;
  public String displayName;
  public Boolean isPoi;
  public String placeId;

  @Override
  public final boolean isValid() {
    // These are the three fields writeTo refuses to write when null. A true result therefore means
    // writeTo will not throw RequiredFieldException.
    return placeId != null && displayName != null && isPoi != null;
  }

  @Override
  public final void writeTo(MessageWriter messageWriter, boolean inSpecifiedField, Class requiredType) throws IOException {
    // Accepts only this class or null, normalising both to null. Any other class fails before the
    // type id is written.
    if (requiredType == null || requiredType.equals(AutocompleteHint.class)) {
      requiredType = null;
    } else {
      throw new RuntimeException(ApiUtils.mismatchMessage(AutocompleteHint.class, " does not extends ", requiredType));
    }
    messageWriter.writeInt32(1, 669);
    if (requiredType != null) {
      return;
    }

    // writing field 2
    if (placeId == null) {
      // The type id and any earlier fields are already in the writer when this throws. A missing
      // placeId therefore leaves partial output behind.
      throw new RequiredFieldException("AutocompleteHint", "placeId");
    }
    messageWriter.writeString(2, placeId);

    // writing field 3
    if (displayName == null) {
      throw new RequiredFieldException("AutocompleteHint", "displayName");
    }
    messageWriter.writeString(3, displayName);

    // writing field 4
    String str = addressString;
    // Optional strings are skipped when null, so absence is encoded by leaving the field out
    // entirely.
    if (str != null) {
      messageWriter.writeString(4, str);
    }

    // writing field 5
    if (isPoi == null) {
      throw new RequiredFieldException("AutocompleteHint", "isPoi");
    }
    messageWriter.writeBool(5, isPoi);

    // writing field 6
    Address2 address2 = address;
    if (address2 != null) {
      // Address2.class is passed as the nested required type only when inSpecifiedField is true;
      // otherwise null is passed.
      messageWriter.writeMessage(6, inSpecifiedField, inSpecifiedField ? Address2.class : null, address2);
    }
  }

  @Override
  public final boolean readField(MessageReader messageReader, ExtensionRegistry extensionRegistry, int fieldNumber) throws IOException {
    // The nested tests dispatch on field number. For example, 4 fails the tests for 2 and 3,
    // passes the test for 4 and sets addressString. Numbers outside 2 to 6 return false without
    // reading anything from the reader.
    if (fieldNumber != 2) {
      if (fieldNumber != 3) {
        if (fieldNumber != 4) {
          if (fieldNumber != 5) {
            if (fieldNumber != 6) {
              return false;
            }
            // The cast makes a nested message of any class other than Address2 throw
            // ClassCastException here.
            address = (Address2) messageReader.readMessage(extensionRegistry);
          } else {
            isPoi = messageReader.readBool();
          }
        } else {
          addressString = messageReader.readString();
        }
      } else {
        displayName = messageReader.readString();
      }
    } else {
      placeId = messageReader.readString();
    }
    return true;
  }

  @Override
  public final int getId() {
    return 669;
  }

  @Override
  public final void appendFields(StringSink sink, PrintOptions printOptions) {
    String str;
    sink.append("AutocompleteHint{");
    // Compact mode closes straight after the name, as "AutocompleteHint{..}", without printing any
    // field values.
    if (printOptions.isCompact()) {
      str = "..}";
    } else {
      FieldPrinter fieldPrinter = new FieldPrinter(sink, printOptions);
      fieldPrinter.printString(2, "placeId*", placeId);
      fieldPrinter.printString(3, "displayName*", displayName);
      fieldPrinter.printString(4, "addressString", addressString);
      // isPoi is a Boolean, so it goes through printValue rather than printString. The arguments
      // to printValue put the value first and the field number second.
      fieldPrinter.printValue(isPoi, 5, "isPoi*");
      fieldPrinter.printMessage(6, "address", address);
      str = "}";
    }
    sink.append(str);
  }

  @Override
  public final StringSink writeUnknownFields(StringSink sink) {
    MessageUtil.appendUnknownFields(this, sink);
    return sink;
  }

  @Override
  public final void mergeFrom(MessageReader messageReader, ExtensionRegistry extensionRegistry) throws IOException {
    MessageUtil.mergeUnknownFields(this, messageReader, extensionRegistry);
  }

  @Override
  public final String toString() {
    MessageConsumer consumer = new MessageConsumer(this, 11);
    int flags = MessageUtil.flags;
    return BaseLogger.buildMessage(consumer);
  }
}
