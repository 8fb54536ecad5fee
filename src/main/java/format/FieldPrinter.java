/*
 * Writes a message's fields to a StringSink as a comma-separated "name=value" list. Every public
 * method funnels into the private field method, which drops null or hidden fields, writes the
 * separator and then prints the value according to the field's FieldStatus. The first flag is
 * shared by all calls and never reset, so one printer serves exactly one run of fields.
 */
package format;

import java.util.List;
import printing.FieldStatus;
import printing.PrintOptions;
import protocol.Message;
import text.StringSink;

/**
 * Prints a message's fields as "name=value" separated by ", "; an unset (null) field is left
 * out, a value too deep prints as {..}, a nested message as Name{...}, a list as [a, b], bytes as
 * bytes[length]. The callers name the same printing several ways (printValue, appendValue, ...).
 */
public final class FieldPrinter {
    private final StringSink sink;
    private final PrintOptions options;
    /**
     * Stays true until a field is written, so ", " goes only between written fields: a=1, b=null,
     * c=2 prints "a=1, c=2".
     */
    private boolean first = true;

    public FieldPrinter(StringSink sink, PrintOptions options) {
        this.sink = sink;
        this.options = options;
    }

    private void field(int tag, String name, Object value) {
        // Nulls return before the status is looked up or the separator is written, so they leave
        // no trace.
        if (value == null) {
            return;
        }
        FieldStatus status = options.fieldStatus(tag);
        // A hidden field is dropped before the separator as well, so it leaves no empty gap.
        if (status.isHidden()) {
            return;
        }
        if (!first) {
            sink.append(", ");
        }
        first = false;
        sink.append(name).append("=");
        // A collapsed field keeps its name but not its value, for example "card={..}".
        if (status.isCollapsed()) {
            sink.append("{..}");
        } else if (value instanceof List) {
            sink.append("[");
            String separator = "";
            for (Object item : (List<?>) value) {
                sink.append(separator);
                separator = ", ";
                printValue(item, status);
            }
            sink.append("]");
        } else {
            printValue(value, status);
        }
    }

    private void printValue(Object value, FieldStatus status) {
        // A nested message appends its own fields through appendFields with status.child(0); a
        // byte array shows only its length, so 16 bytes print as bytes[16]; anything else goes to
        // sink.appendValue.
        if (value instanceof Message) {
            ((Message) value).appendFields(sink, status.child(0));
        } else if (value instanceof byte[]) {
            sink.append("bytes[" + ((byte[]) value).length + "]");
        } else {
            sink.appendValue(value);
        }
    }

    // A single value (number, boolean, enum, bytes): value first, then tag and name.
    public void printValue(Object value, int tag, String name) { field(tag, name, value); }
    public void appendValue(Object value, int tag, String name) { field(tag, name, value); }
    public void printField(Object value, int tag, String name) { field(tag, name, value); }
    public void valueField(Object value, int tag, String name) { field(tag, name, value); }
    public void printEnum(Object value, int tag, String name) { field(tag, name, value); }
    public void appendEnum(Object value, int tag, String name) { field(tag, name, value); }
    /**
     * Primitive overloads box their argument, so these fields are never null and always print, for
     * example flag=false.
     */
    public void printBoolean(boolean value, int tag, String name) { field(tag, name, value); }
    public void printLong(long value, int tag, String name) { field(tag, name, value); }
    public void appendInt(int value, int tag, String name) { field(tag, name, value); }

    // A string.
    public void printString(int tag, String name, String value) { field(tag, name, value); }
    public void appendString(int tag, String name, String value) { field(tag, name, value); }
    public void stringField(int tag, String name, String value) { field(tag, name, value); }

    // A nested message.
    public void printMessage(int tag, String name, Message value) { field(tag, name, value); }
    public void appendMessage(int tag, String name, Message value) { field(tag, name, value); }
    /**
     * The cast to Object sends the call to the private field method; without it the call would
     * resolve back to this overload and recurse without end. The other Message methods reach the
     * private method through this one.
     */
    public void field(int tag, String name, Message value) { field(tag, name, (Object) value); }
    public void printMessageField(int tag, String name, Message value) { field(tag, name, value); }

    // A list of values or messages.
    public void printList(int tag, String name, List<?> value) { field(tag, name, value); }
    public void appendList(int tag, String name, List<?> value) { field(tag, name, value); }
    public void printEnumList(int tag, String name, List<?> value) { field(tag, name, value); }
    public void appendEnums(int tag, String name, List<?> value) { field(tag, name, value); }
    public void printIntList(int tag, String name, List<?> value) { field(tag, name, value); }
    public void printMessageList(int tag, String name, List<?> value) { field(tag, name, value); }
    public void appendMessages(int tag, String name, List<?> value) { field(tag, name, value); }
    public void repeatedField(int tag, String name, List<?> value) { field(tag, name, value); }
}
