/*
 * Turns a marker into display text, never returning null.
 */
package app.format;

import app.core.Marker;

/**
 * A place's text as the pages show it: its marker's name and address joined; empty without a
 * marker.
 */
public final class TextFormatter {
    public final String format(Marker marker) {
        if (marker == null) {
            return "";
        }
        String text = marker.join();
        // A marker whose join gives null also shows as an empty string.
        return text == null ? "" : text;
    }
}
