/*
 * Builds a colour state list that holds one colour for every state: the primary colour at index 2
 * of the palette instance looked up for the given context.
 */
package u3;

import android.content.Context;
import android.content.res.ColorStateList;
import app.theme.AppColors;

/**
 * The default tint's colours before API 21: the second primary colour in every state.
 */
public class ColorStatesCompat {
    public ColorStatesCompat() {
    }

    public ColorStateList getColors(Context ctx) {
        return ColorStateList.valueOf(AppColors.Companion.getPALETTE().instance(ctx).primaryColors().getColor(2));
    }
}
