/*
 * Keeps loaded typefaces in one static map, shared by every caller for the life of the process.
 */
package app.fonts;

import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Typefaces loaded from the assets, by asset path, so each is read once.
 */
public final class FontCache {
    public static final HashMap<String, Typeface> typefaces = new HashMap<>();
}
