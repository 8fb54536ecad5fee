/*
 * Lazily makes one shared AppColors. AppColors.instance is checked once without a lock, then again
 * under a lock on this holder, before one is created and stored.
 */
package mh

import android.content.Context
import app.theme.AppColors

/**
 * Holds the app's one AppColors, made from the application context on first use.
 */
class AppColorsHolder {
    fun instance(ctx: Context): AppColors =
        AppColors.instance ?: synchronized(this) {
            // When the context gives no application context, ctx itself is used.
            AppColors.instance ?: AppColors(ctx.applicationContext ?: ctx).also { AppColors.instance = it }
        }

    /** The colours for the context (Themes.current.of). */
    fun of(ctx: Context): AppColors = instance(ctx)
}
