/*
 * Static helpers used by the message classes. They build the error text for a limit mismatch,
 * start a FieldPrinter after writing a separator, turn small integer codes into constant names,
 * and register factory objects built from an id into maps keyed by type. Most of the name lookups
 * return the literal string "null" for an unknown code, while toQueueEventName and
 * requireKnownCode throw instead. The class is abstract and all its members are static.
 */
package app.api;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import format.FieldPrinter;
import messages2.InstanceCreator;
import messages2.InstanceFactory;
import messages2.InstanceSupplier;
import messages2.MessageCreator;
import messages2.MessageProvider;
import messages2.MessageSupplier;
import printing.PrintOptions;
import text.StringSink;
import ui.Widget;

public abstract class ApiUtils {

    /**
     * Appends separator to __output and returns a printer over __output$iv. The top-up subclasses
     * pass the same sink twice, so their own fields follow the superclass fields with ", " in
     * between.
     */
    public static final FieldPrinter startFieldsWithSeparator(StringSink __output, String separator, StringSink __output$iv, PrintOptions __opts2) {
        __output.append(separator);
        return new FieldPrinter(__output$iv, __opts2);
    }

    /**
     * Codes 1 to 8 map to names. Any other code, including 0, returns the four-letter string
     * "null", not a Java null.
     */
    public static final String toAlignmentName(int value) {
        if (value == 1) {
            return "UNKNOWN";
        }
        if (value == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (value == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (value == 4) {
            return "LEFT";
        }
        if (value == 5) {
            return "RIGHT";
        }
        if (value == 6) {
            return "TOP";
        }
        if (value == 7) {
            return "BOTTOM";
        }
        if (value != 8) {
            return "null";
        }
        return "BASELINE";
    }

    public static final String toConnectionStateName(int value) {
        // Maps 1 to "Open", 2 to "Connected" and 3 to "Disconnected"; any other value gives
        // "null".
        return value != 1 ? value != 2 ? value != 3 ? "null" : "Disconnected" : "Connected" : "Open";
    }

    public static final String toDecoderStepName(int value) {
        return value != 1 ? value != 2 ? value != 3 ? "null" : "DECODE_DATA" : "SWITCH_TO_SOURCE_SERVICE" : "INITIALIZE";
    }

    public static final String toDirectionName(int value) {
        return value != 1 ? value != 2 ? "null" : "OUTBOUND" : "INBOUND";
    }

    public static final String toFrameSectionName(int value) {
        return value != 1 ? value != 2 ? "null" : "BODY" : "HEADER";
    }

    public static final String toInflaterStateName(int value) {
        // Codes 1 to 10 follow the order of the stages named; any other value gives "null".
        switch (value) {
            case 1:
                return "HEADER";
            case 2:
                return "HEADER_EXTRA_LEN";
            case 3:
                return "HEADER_EXTRA";
            case 4:
                return "HEADER_NAME";
            case 5:
                return "HEADER_COMMENT";
            case 6:
                return "HEADER_CRC";
            case 7:
                return "INITIALIZE_INFLATER";
            case 8:
                return "INFLATING";
            case 9:
                return "INFLATER_NEEDS_INPUT";
            case 10:
                return "TRAILER";
            default:
                return "null";
        }
    }

    public static final String toLoadStageName(int value) {
        // Codes 1 to 6 run from "INITIALIZE" to "FINISHED"; any other value gives "null".
        switch (value) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    /**
     * Codes 1 to 4 return a name and any other value returns "null".
     */
    public static final String toNavigatorName(int value) {
        if (value == 1) {
            return "GOOGLE_MAPS";
        }
        if (value == 2) {
            return "WAZE";
        }
        if (value == 3) {
            return "APPLE_MAPS";
        }
        if (value != 4) {
            return "null";
        }
        return "YANDEX_NAVIGATOR";
    }

    // Returns the code unchanged for 1..4; any other value throws a NullPointerException.
    public static int requireKnownCode(int value) {
        if (value == 1) {
            return 1;
        }
        if (value == 2) {
            return 2;
        }
        if (value == 3) {
            return 3;
        }
        if (value != 4) {
            throw null;
        }
        return 4;
    }

    /**
     * Unlike the other lookups, an unknown code here throws: throw null raises a
     * NullPointerException.
     */
    public static final String toQueueEventName(int value) {
        if (value == 1) {
            return "MESSAGE_CANCELLED";
        }
        if (value == 2) {
            return "NO_CONNECTION";
        }
        if (value == 3) {
            return "DISCONNECTED";
        }
        if (value != 4) {
            throw null;
        }
        return "QUEUE_IS_RESET";
    }

    public static final String toTransportName(int value) {
        return value != 1 ? value != 2 ? "null" : "PLAINTEXT" : "TLS";
    }

    /**
     * Computes (value - density) * fontScale + maxNonLinearSize. For example, value 20, density 4,
     * fontScale 1.5 and maxNonLinearSize 2 give 16 * 1.5 + 2 = 26.
     */
    public static final float sp(float value, float density, float fontScale, float maxNonLinearSize) {
        return (value - density) * fontScale + maxNonLinearSize;
    }

    /**
     * Concatenates the three parts through their string forms. The message classes pass " does not
     * extends " as the middle part, giving "class X does not extends class Y".
     */
    public static final String mismatchMessage(Class cls, String str, Class cls2) {
        return cls + str + cls2;
    }

    /**
     * Appends to the caller's builder, so sb keeps the added text after the call, and the returned
     * string is the builder's whole contents.
     */
    public static final String appendIntAndString(StringBuilder sb, int value, String str) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder concatStrings(String str, String str2) {
        // Returns a fresh builder already holding both strings, so callers can keep appending to
        // it.
        return new StringBuilder().append(str).append(str2);
    }

    public static final Context contextOf(JobInfoSchedulerService jobInfoSchedulerService) {
        return jobInfoSchedulerService.getApplicationContext();
    }

    /**
     * Throws ClassCastException for any non-null widget and returns quietly for null.
     */
    public static final void requireNull(Widget widget) {
        if (widget != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Each putTypeFactory variant stores a new factory built from id under the key type, replacing
     * any earlier entry for that key. The variants differ only in the factory class they create.
     */
    public static final void putTypeFactoryB(int id, Map messageFactories, Integer type) {
        messageFactories.put(type, new MessageFactory3(id));
    }

    public static final void putTypeFactoryD(int id, Map messageFactories, Integer type) {
        messageFactories.put(type, new MessageSupplier(id));
    }

    public static final void putTypeFactoryC(int id, Map messageFactories, Integer type) {
        messageFactories.put(type, new MessageCreator(id));
    }

    public static final void putTypeFactoryE(int id, Map map, Integer type) {
        map.put(type, new MessageProvider(id));
    }

    public static final void putTypeFactoryA(int id, Map map, Integer type) {
        map.put(type, new MessageFactory(id));
    }

    public static final void putTypeFactoryF(int id, Map messageFactories, Integer type) {
        messageFactories.put(type, new InstanceFactory(id));
    }

    public static final void putTypeFactoryG(int id, Map messageFactories, Integer type) {
        messageFactories.put(type, new InstanceCreator(id));
    }

    public static final void putTypeFactoryH(int id, Map messageFactories, Integer type) {
        messageFactories.put(type, new InstanceSupplier(id));
    }

    /**
     * Despite the parameter names, the keys are first, third, fifth and seventh, with values
     * firstValue, second, fourth and sixth in that order. A repeated key keeps the value that was
     * put last.
     */
    public static final void putFourEntries(int firstValue, HashMap map, String first, int second, String third, int fourth, String fifth, int sixth, String seventh) {
        map.put(first, firstValue);
        map.put(third, second);
        map.put(fifth, fourth);
        map.put(seventh, sixth);
    }

    /**
     * Stores list under key, then returns a new list with the given initial capacity that holds
     * only item; the stored list is not changed.
     */
    public static final ArrayList putAndCreateList(int key, HashMap map, ArrayList list, int capacity, String item) {
        map.put(key, list);
        ArrayList arrayList = new ArrayList(capacity);
        arrayList.add(item);
        return arrayList;
    }

    /**
     * Adds str to arrayList, stores list under key, and returns a new empty list with the given
     * capacity. arrayList and list need not be the same list.
     */
    public static final ArrayList addAndPutList(ArrayList arrayList, String str, int key, HashMap map, ArrayList list, int capacity) {
        arrayList.add(str);
        map.put(key, list);
        return new ArrayList(capacity);
    }
}
