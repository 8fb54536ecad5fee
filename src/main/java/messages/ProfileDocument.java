/*
 * ProfileDocument describes a document in a profile. code, name, type and optional are required;
 * content, timestamps, pattern, category, capitalization style and a list of group codes are
 * optional. writeTo checks the requested type, writes type id 145 in field 1, then writes fields 2
 * through 12 in order, throwing RequiredFieldException at the first missing required field.
 * readField maps field numbers back, translating each enum code through an explicit table. copy
 * produces a duplicate whose groups list is separate from the original's.
 */
package messages;

import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import registry.ExtensionRegistry;
import app.api.ApiUtils;
import app.log.BaseLogger;
import format.FieldPrinter;
import printing.PrintOptions;
import encoding.MessageWriter;
import text.StringSink;

public final class ProfileDocument implements Message {
  public Capitalization style;
  public TransactionType category;
  public String code;
  public String content;
  /**
   * Both timestamps are primitives, and 0 is treated as unset: writeTo skips them when 0. A
   * genuine value of 0 therefore reads back the same as an absent field.
   */
  public long createdAt;
  public long deletedAt;
  public ArrayList groups;
  public String name;
  public Boolean optional;
  public String pattern;
  public DocumentType type;

  /**
   * Assigns every field directly, which shares strings, enums and Booleans with the original.
   * groups is the exception: it gets a new ArrayList, so adding or removing entries in the copy
   * leaves the original's list unchanged. A null groups stays null.
   */
  public final ProfileDocument copy() {
    ProfileDocument profileDocument = new ProfileDocument();
    profileDocument.code = this.code;
    profileDocument.name = this.name;
    profileDocument.type = this.type;
    profileDocument.optional = this.optional;
    profileDocument.content = this.content;
    profileDocument.createdAt = this.createdAt;
    profileDocument.deletedAt = this.deletedAt;
    profileDocument.pattern = this.pattern;
    profileDocument.category = this.category;
    profileDocument.style = this.style;
    if (this.groups != null) {
      profileDocument.groups = new ArrayList(this.groups);
    }
    return profileDocument;
  }

  @Override
  public final boolean isValid() {
    // This checks the same four fields writeTo rejects when null.
    return code != null && name != null && type != null && optional != null;
  }

  @Override
  public final void writeTo(MessageWriter messageWriter, boolean inSpecifiedField, Class requiredType) throws IOException {
    if (requiredType == null || requiredType.equals(ProfileDocument.class)) {
      requiredType = null;
    } else {
      throw new RuntimeException(ApiUtils.mismatchMessage(ProfileDocument.class, " does not extends ", requiredType));
    }
    messageWriter.writeInt32(1, 145);
    if (requiredType != null) {
      return;
    }

    // writing field 2
    if (code == null) {
      throw new RequiredFieldException("ProfileDocument", "code");
    }
    // A missing code throws after the type id is already written. Later required checks likewise
    // leave earlier fields in the writer.
    messageWriter.writeString(2, code);

    // writing field 3
    if (name == null) {
      throw new RequiredFieldException("ProfileDocument", "name");
    }
    messageWriter.writeString(3, name);

    // writing field 4
    if (type == null) {
      throw new RequiredFieldException("ProfileDocument", "type");
    }
    messageWriter.writeEnum(4, type.code);

    // writing field 5
    if (optional == null) {
      throw new RequiredFieldException("ProfileDocument", "optional");
    }
    messageWriter.writeBool(5, optional);

    // writing field 6
    String str = content;
    if (str != null) {
      messageWriter.writeString(6, str);
    }

    // writing field 7
    long j = createdAt;
    // Zero is omitted; see the note on the timestamp fields.
    if (j != 0) {
      messageWriter.writeInt64(7, j);
    }

    // writing field 8
    long deletedTime = deletedAt;
    if (deletedTime != 0) {
      messageWriter.writeInt64(8, deletedTime);
    }

    // writing field 9
    String patternText = pattern;
    if (patternText != null) {
      messageWriter.writeString(9, patternText);
    }

    // writing field 10
    TransactionType transactionType = category;
    if (transactionType != null) {
      messageWriter.writeEnum(10, transactionType.code);
    }

    // writing field 11
    Capitalization capitalization = style;
    if (capitalization != null) {
      messageWriter.writeEnum(11, capitalization.code);
    }

    // writing field 12 (repeated)
    ArrayList intList = groups;
    // Each group is written as its own field 12 entry in list order. Null elements are skipped,
    // and a null list writes nothing.
    if (intList != null) {
      Iterator it = intList.iterator();
      while (it.hasNext()) {
        Integer integer = (Integer) it.next();
        if (integer != null) {
          messageWriter.writeInt32(12, integer);
        }
      }
    }
  }

  @Override
  public final boolean readField(MessageReader messageReader, ExtensionRegistry extensionRegistry, int fieldNumber) throws IOException {
    TransactionType transactionType;
    // These locals start as null, so an unrecognised code stores null and replaces any value read
    // earlier.
    DocumentType documentType = null;
    Capitalization capitalization = null;
    switch (fieldNumber) {
      case 2:
        code = messageReader.readString();
        return true;
      case 3:
        name = messageReader.readString();
        return true;
      case 4:
        int readEnumValue = messageReader.readEnumValue();
        // Code 1 gives IMAGE and 2 gives TEXT. Any other code leaves null, which then fails
        // isValid and makes writeTo throw for type.
        if (readEnumValue != 1) {
          if (readEnumValue == 2) {
            documentType = DocumentType.TEXT;
          }
        } else {
          documentType = DocumentType.IMAGE;
        }
        this.type = documentType;
        return true;
      case 5:
        optional = messageReader.readBool();
        return true;
      case 6:
        content = messageReader.readString();
        return true;
      case 7:
        createdAt = messageReader.readInt64();
        return true;
      case 8:
        deletedAt = messageReader.readInt64();
        return true;
      case 9:
        pattern = messageReader.readString();
        return true;
      case 10:
        int readEnumValue2 = messageReader.readEnumValue();
        // Code 2 gives PAYOUT, 3 RECEIPT and 4 PAYMENT. For example, 1 fails all three tests and
        // stores null.
        if (readEnumValue2 == 2) {
          transactionType = TransactionType.PAYOUT;
        } else if (readEnumValue2 != 3) {
          transactionType = readEnumValue2 != 4 ? null : TransactionType.PAYMENT;
        } else {
          transactionType = TransactionType.RECEIPT;
        }
        this.category = transactionType;
        return true;
      case 11:
        // Codes 1 to 4 map to NORMAL, CAPITALIZE_SENTENCE, CAPITALIZE_WORDS and CAPITALIZE_ALL in
        // turn. Any other code stores null.
        int readEnumValue3 = messageReader.readEnumValue();
        if (readEnumValue3 == 1) {
          capitalization = Capitalization.NORMAL;
        } else if (readEnumValue3 == 2) {
          capitalization = Capitalization.CAPITALIZE_SENTENCE;
        } else if (readEnumValue3 == 3) {
          capitalization = Capitalization.CAPITALIZE_WORDS;
        } else if (readEnumValue3 == 4) {
          capitalization = Capitalization.CAPITALIZE_ALL;
        }
        this.style = capitalization;
        return true;
      case 12:
        if (groups == null) {
          groups = new ArrayList();
        }
        // Group codes are read as enum values and boxed, but writeTo sends them back out with
        // writeInt32. Each occurrence appends to the list, which is created on the first entry.
        groups.add(Integer.valueOf(messageReader.readEnumValue()));
        return true;
      default:
        return false;
    }
  }

  @Override
  public final int getId() {
    return 145;
  }

  @Override
  public final void appendFields(StringSink sink, PrintOptions printOptions) {
    String str;
    sink.append("ProfileDocument{");
    // Compact mode prints "ProfileDocument{..}" without field values. The full form prints every
    // field, with required ones marked "*".
    if (printOptions.isCompact()) {
      str = "..}";
    } else {
      FieldPrinter fieldPrinter = new FieldPrinter(sink, printOptions);
      fieldPrinter.printString(2, "code*", code);
      fieldPrinter.printString(3, "name*", name);
      fieldPrinter.printValue(type, 4, "type*");
      fieldPrinter.printValue(optional, 5, "optional*");
      fieldPrinter.printString(6, "content", content);
      fieldPrinter.printValue(createdAt, 7, "createdAt");
      fieldPrinter.printValue(deletedAt, 8, "deletedAt");
      fieldPrinter.printString(9, "pattern", pattern);
      fieldPrinter.printValue(category, 10, "category");
      fieldPrinter.printValue(style, 11, "style");
      fieldPrinter.printIntList(12, "groups", groups);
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
    MessageDispatcher dispatcher = new MessageDispatcher(this, 18);
    int flags = MessageUtil.flags;
    return BaseLogger.buildMessage(dispatcher);
  }
}
