// Stand-in for Glide's LruPoolStrategy: how a bitmap pool keys, finds and measures its bitmaps.
package bitmaps;

import android.graphics.Bitmap;

public interface BitmapStrategy {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String logBitmap(Bitmap bitmap);

    String logSize(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);
}
