// Stand-in for Glide's AttributeStrategy.Key: a bitmap's width, height and config, equal when all
// three are.
package bitmaps;

import android.graphics.Bitmap;

import java.util.Objects;

public final class BitmapKey {
    public int width;
    public int height;
    public Bitmap.Config config;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitmapKey)) return false;
        BitmapKey other = (BitmapKey) o;
        return width == other.width && height == other.height && config == other.config;
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height, config);
    }

    @Override
    public String toString() {
        return "[" + width + "x" + height + "], " + config;
    }
}
