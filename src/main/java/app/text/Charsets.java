/*
 * Names UTF-8 as the app's text charset; the private constructor keeps the class from being
 * instantiated.
 */
package app.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset the app reads and writes text in.
 */
public final class Charsets {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
