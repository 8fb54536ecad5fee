/*
 * Static helpers for lists that may be null, plus a URL query parser and a payment method label.
 */
package app.lists;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Helpers for lists that may be null.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** The list itself, or an empty list when it is null. */
    public static List orEmpty(List list) {
        // The empty list returned for null is immutable, so callers must not add to it.
        return list != null ? list : Collections.emptyList();
    }

    /** Whether the list holds at least one element; a null list holds none. */
    public static boolean isNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }

    /** A fixed-size list of the items, in their order. */
    public static List listOf(Object... items) {
        // Arrays.asList is backed by the array, so its elements can be set but none can be added
        // or removed.
        return Arrays.asList(items);
    }

    /** The value when there is one, else a new one from the factory. */
    public static Object getOrCreate(Object value, java.util.function.Supplier factory) {
        // The factory runs only when value is null.
        return value != null ? value : factory.get();
    }

    /** The list's elements to go through in order (a null list has none). */
    public static Iterable toIterable(List list) {
        return orEmpty(list);
    }

    /** The query parameters of a URL by name, decoded (the last value of a name that repeats). */
    public static java.util.Map parseQuery(String url) throws java.io.UnsupportedEncodingException {
        java.util.Map parameters = new java.util.LinkedHashMap();
        // Only the raw query is split, so an encoded & or = inside a name or value doesn't split
        // it. An unparsable URL throws IllegalArgumentException.
        String query = java.net.URI.create(url).getRawQuery();
        if (query == null) {
            return parameters;
        }
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            // A pair with no '=' becomes a name with an empty value.
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            // URLDecoder also turns '+' into a space. A repeated name keeps its first position but
            // takes its last value, so a=1&b&a=2 gives a as 2 and b as empty.
            parameters.put(java.net.URLDecoder.decode(name, "UTF-8"), java.net.URLDecoder.decode(value, "UTF-8"));
        }
        return parameters;
    }

    /** A payment's method as a detail row's label: cash or card; another method by its name. */
    public static String paymentMethodLabel(messages.PaymentType method, app.strings.CommonStrings texts) {
        if (method == messages.PaymentType.CASH) {
            return texts.cashLabel();
        }
        if (method == messages.PaymentType.CREDIT_CARD) {
            return texts.cardLabel();
        }
        // Any other method shows its enum constant's name, and null gives an empty string.
        return method == null ? "" : method.name();
    }
}
