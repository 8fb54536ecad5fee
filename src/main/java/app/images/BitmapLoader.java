/*
 * Builds label icons on demand and keeps each in a map keyed by label, so repeated requests for
 * one label return the same Bitmap.
 */
package app.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import iq.com.amin.karbala.driver.R;

/**
 * Draws a numbered stop's icon: its label in white on a grey dot of size_M, made once per label.
 */
public final class BitmapLoader {
    public final Context context;
    /**
     * Entries are never removed while the loader lives.
     */
    private final Map<String, Bitmap> cache = new HashMap<>();

    public BitmapLoader(Context context) {
        this.context = context;
    }

    public Bitmap load(String label) {
        Bitmap bitmap = cache.get(label);
        if (bitmap == null) {
            // The size is read only when a label is first drawn, so each bitmap keeps the size it
            // was made with.
            int size = context.getResources().getDimensionPixelSize(R.dimen.size_M);
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ContextCompat.getColor(context, R.color.accent_neutral));
            // A circle of radius size/2 centred in the square reaches all four edges.
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
            paint.setColor(ContextCompat.getColor(context, R.color.technical_9));
            paint.setTextAlign(Paint.Align.CENTER);
            // The text is 60% of the dot: a size of 50 px gives text of 30 px.
            paint.setTextSize(size * 0.6f);
            // Ascent is negative, so subtracting half of descent plus ascent centres the text:
            // with ascent -22 and descent 6 the baseline sits 8 px below the centre.
            canvas.drawText(label, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
            cache.put(label, bitmap);
        }
        return bitmap;
    }
}
