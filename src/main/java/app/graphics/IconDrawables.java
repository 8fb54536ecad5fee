package app.graphics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import app.icons.IconKind;

/**
 * Draws an icon of a kind: a dot in the kind's colour, as wide and high as the size resource.
 */
public final class IconDrawables {
    private IconDrawables() {
    }

    /**
     * Builds an oval filled with the kind's colour, sized by a dimension resource.
     */
    public static Drawable create(IconKind kind, Context context, int sizeRes) {
        // The size resource is turned into whole pixels for this context's display.
        int size = context.getResources().getDimensionPixelSize(sizeRes);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(ContextCompat.getColor(context, kind.colorRes));
        // setSize fixes the intrinsic size, so layouts that measure the drawable get the
        // resource's size.
        drawable.setSize(size, size);
        // Bounds are set too, so the drawable draws at that size without the caller setting them.
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
