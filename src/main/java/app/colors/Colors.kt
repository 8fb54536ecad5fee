/*
 * Wraps ContextCompat.getColor so callers turn a colour resource id into a colour int for the
 * context's theme.
 */
package app.colors

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * A colour resource resolved in the context's theme.
 */
object Colors {
    fun get(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
