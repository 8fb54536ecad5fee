/*
 * Gathers null-tolerant collection helpers, a lazy default, an account value builder, and a
 * text-to-message read that hands all the work to the given adapter.
 */
package util;

import app.api.MessageAdapter;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.function.Supplier;

import protocol.Message;

/**
 * Small helpers of the app: null-safe collections, lazily made values, and messages kept as text.
 */
public final class Utils {
    private Utils() {
    }

    /** An account's sign-in value: its type and token, as "type:token". */
    public static String combine(String accountType, String accountToken) {
        // String concatenation turns a null part into "null": combine("a", null) gives "a:null".
        return accountType + ":" + accountToken;
    }

    public static Collection nullToEmpty(Collection collection) {
        // Collections.emptyList is immutable, so callers must not add to the result.
        return collection != null ? collection : Collections.emptyList();
    }

    public static boolean contains(Object item, Collection collection) {
        return collection != null && collection.contains(item);
    }

    /**
     * The value itself, or a new one from the factory when there is none.
     */
    public static Object getOrCreate(Object value, Supplier factory) {
        // The factory runs only when the value is null.
        return value != null ? value : factory.get();
    }

    /**
     * Reads a message kept as text with the adapter.
     */
    public static Message parse(String data, MessageAdapter adapter) throws IOException {
        // Any IOException from the adapter passes straight to the caller.
        return adapter.fromText(data);
    }
}
